/*
 * Deferred zero-argument computation that builds the attributes for one type parameter and hands
 * them to the owner's substitutor. It makes a masked copy of the base attributes to fill in the
 * default type of the type constructor's declaration. A second masked copy then takes the rawness
 * from the rawness source.
 */
package app.types.attributes;

import device.DeviceState;

import app.levels.ClassifierDescriptor;
import app.levels.TypeParameterDescriptor;

import flags.RawnessFlags;

import lambdas.Lambda;

import kotlin.jvm.functions.Function0;

import sources.RawnessSource;

import typesystem.KotlinType;
import typesystem.TypeConstructor;
import typesystem.TypeSubstitutor;

public final class TypeAttributesInvoker
        extends Lambda
        implements Function0 {

    public final DeviceState owner;
    public final JavaTypeAttributes baseAttributes;
    public final RawnessSource rawnessSource;
    public final TypeParameterDescriptor typeParameter;
    public final TypeConstructor typeConstructor;

    public TypeAttributesInvoker(DeviceState owner,
                                 TypeParameterDescriptor typeParameter,
                                 JavaTypeAttributes baseAttributes,
                                 TypeConstructor typeConstructor,
                                 RawnessSource rawnessSource) {
        super(0);
        this.owner = owner;
        this.typeParameter = typeParameter;
        this.baseAttributes = baseAttributes;
        this.typeConstructor = typeConstructor;
        this.rawnessSource = rawnessSource;
    }

    @Override
    public final Object invoke() {
        // owner.substitutor must be a TypeSubstitutor, or the cast throws.
        TypeSubstitutor substitutor =
                (TypeSubstitutor) owner.substitutor;

        ClassifierDescriptor classifier = typeConstructor.declaration();
        // A constructor with no declaration leaves defaultType null.
        KotlinType defaultType = classifier != null
                ? classifier.defaultType()
                : null;

        // Mask 31 keeps the base's usage, flexibility, rawness, annotation flag and visited set,
        // replacing only defaultType.
        JavaTypeAttributes updated = JavaTypeAttributes.copyOf(
                baseAttributes,
                null,
                false,
                null,
                defaultType,
                31
        );

        // Mask 59 keeps everything from the first copy except isRaw, which comes from the rawness
        // source.
        JavaTypeAttributes withRaw = JavaTypeAttributes.copyOf(
                updated,
                null,
                ((RawnessFlags) rawnessSource).isRaw(),
                null,
                null,
                59
        );

        return substitutor.substitute(typeParameter, withRaw);
    }
}
