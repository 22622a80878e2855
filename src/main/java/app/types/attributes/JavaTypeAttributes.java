/*
 * Immutable bundle describing how a Java type is being used: its usage, flexibility, rawness,
 * whether it is an annotation parameter, the type parameters already visited and a default type. A
 * mask-driven constructor and copyOf emulate default arguments and copying, with one bit per
 * field. Equality and hashing cover every field except visitedTypeParameters.
 */
package app.types.attributes;

import runtime.Intrinsics;

import java.util.Set;

import typesystem.KotlinType;
import typesystem.TypeAttributes;
import typesystem.TypeUsage;

public final class JavaTypeAttributes
        extends TypeAttributes {

    public final TypeUsage howThisTypeIsUsed;

    public final Flexibility flexibility;

    public final boolean isRaw;

    public final boolean isForAnnotationParameter;

    public final Set visitedTypeParameters;

    public final KotlinType defaultType;

    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed,
                              Flexibility flexibility,
                              boolean isRaw,
                              boolean isForAnnotationParameter,
                              Set visitedTypeParameters,
                              KotlinType defaultType) {
        // Only flexibility is checked here, not howThisTypeIsUsed. hashCode dereferences
        // howThisTypeIsUsed, so it must be non-null before hashing.
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    // each set bit in mask replaces the matching argument with its default
    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed,
                              boolean isRaw,
                              boolean isForAnnotationParameter,
                              Set visitedTypeParameters,
                              int mask) {
        // Setting bit 2 is the only way to get a non-null flexibility; without it the checked
        // constructor throws. defaultType is always null here. Example: mask 0x1E yields
        // INFLEXIBLE, isRaw false, isForAnnotationParameter false and no visited set.
        this(
                howThisTypeIsUsed,
                (mask & 2) != 0
                        ? Flexibility.INFLEXIBLE
                        : null,
                (mask & 4) != 0
                        ? false
                        : isRaw,
                (mask & 8) != 0
                        ? false
                        : isForAnnotationParameter,
                (mask & 0x10) != 0
                        ? null
                        : visitedTypeParameters,
                null
        );
    }

    // each set bit in mask keeps the source's value instead of the argument
    public static JavaTypeAttributes copyOf(JavaTypeAttributes source,
                                            Flexibility flexibility,
                                            boolean isRaw,
                                            Set visitedTypeParameters,
                                            KotlinType defaultType,
                                            int mask) {
        // Bit 1 must be set, because a cleared bit gives a null usage that fails the check below.
        // A cleared bit 8 gives false rather than an argument value. Example: mask 59 (bits 1, 2,
        // 8, 0x10 and 0x20) keeps everything from the source except isRaw, which comes from the
        // argument.
        TypeUsage howThisTypeIsUsed =
                (mask & 1) != 0 ? source.howThisTypeIsUsed : null;
        Flexibility newFlexibility =
                (mask & 2) != 0 ? source.flexibility : flexibility;
        boolean newIsRaw =
                (mask & 4) != 0 ? source.isRaw : isRaw;
        boolean newIsForAnnotationParameter =
                (mask & 8) != 0 ? source.isForAnnotationParameter : false;
        Set newVisitedTypeParameters =
                (mask & 0x10) != 0 ? source.visitedTypeParameters : visitedTypeParameters;
        KotlinType newDefaultType =
                (mask & 0x20) != 0 ? source.defaultType : defaultType;

        // The checks run after selection, so a null flexibility argument is fine when bit 2 keeps
        // the source's value.
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(newFlexibility, "flexibility");
        return new JavaTypeAttributes(
                howThisTypeIsUsed,
                newFlexibility,
                newIsRaw,
                newIsForAnnotationParameter,
                newVisitedTypeParameters,
                newDefaultType
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes other = (JavaTypeAttributes) obj;
        // visitedTypeParameters is left out, so attributes that differ only in their visited set
        // are equal. Usage and flexibility are compared by reference.
        return (Intrinsics.areEqual(other.defaultType, defaultType))
                && (other.howThisTypeIsUsed == howThisTypeIsUsed)
                && (other.flexibility == flexibility)
                && (other.isRaw == isRaw)
                && (other.isForAnnotationParameter == isForAnnotationParameter);
    }

    @Override
    public final int hashCode() {
        // Each step computes result * 31 + term + result, which is 32 * result + term. Example: a
        // null defaultType gives 0, so the first value is just the usage hash. The next is 32
        // times that plus the flexibility hash, and so on through both flags.
        int hash = defaultType != null ? defaultType.hashCode() : 0;
        int result = howThisTypeIsUsed.hashCode() + hash * 31 + hash;
        result = flexibility.hashCode() + result * 31 + result;
        result = result * 31 + (isRaw ? 1 : 0) + result;
        return result * 31 + (isForAnnotationParameter ? 1 : 0) + result;
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed
                + ", flexibility=" + flexibility
                + ", isRaw=" + isRaw
                + ", isForAnnotationParameter=" + isForAnnotationParameter
                + ", visitedTypeParameters=" + visitedTypeParameters
                + ", defaultType=" + defaultType + ")";
    }
}
