/*
 * Builds the module body that registers the wrapped context as a root-scope singleton. When the
 * context is an Application, it declares one definition typed as Application. It adds Context as a
 * secondary type and also stores the same provider under a Context mapping key, so a request for
 * either type reaches one instance. Otherwise it declares a single definition typed only as
 * Context. When the module's createdAtStart flag is set, the provider is also added to the
 * module's eager providers.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import org.koin.core.definition.BeanDefinition;
import app.mapping.BeanKind;
import app.time2.SingletonProvider;

import br.com.fenvedor.magictool.CustomApplication;

import collections.CollectionJoiner;

import kotlin.Unit;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import modules.JsonOptions;

import app.reflect.ClassNameCache;

import ml.Key;

import reflect.PlatformTools;
import reflect.ServiceKeys;

import registry.Qualifiers;

import kotlin.jvm.internal.Intrinsics;

import types.ClassKey;

public final class ContextModule implements Function1 {
    public final Context appContext;

    public ContextModule(CustomApplication customApplication) {
        this.appContext = customApplication;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonOptions module = (JsonOptions) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Context context = this.appContext;
        // This check decides two things: which ContextFactory kind is used, and which types the
        // bean is bound to.
        boolean isApplication = context instanceof Application;
        boolean createdAtStart = module.createdAtStart;
        if (isApplication) {
            ContextFactory definition = new ContextFactory(context, 0);
            Key scopeQualifier = Qualifiers.rootQualifier;
            BeanKind kind = BeanKind.Singleton;
            ServiceKeys reflection;
            BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, (reflection = PlatformTools.reflection).getClass(Application.class), null, definition, kind);
            SingletonProvider singlePrimaryType = new SingletonProvider(beanDefinition);
            module.declare(singlePrimaryType);
            if (createdAtStart) {
                module.eagerProviders.add(singlePrimaryType);
            }
            // The Application instance is also bound to the Context type.
            ClassKey contextClass = reflection.getClass(Context.class);
            Intrinsics.checkNotNullParameter(contextClass, "clazz");
            beanDefinition.secondaryTypes = CollectionJoiner.plus((Collection) beanDefinition.secondaryTypes, contextClass);
            StringBuilder builder = new StringBuilder().append(ClassNameCache.nameOf(contextClass)).append(':');
            Key qualifier = beanDefinition.qualifier;
            String qualifierValue;
            if (qualifier == null || (qualifierValue = qualifier.value) == null) {
                qualifierValue = "";
            }
            // The key is the class name of Context, a colon, the qualifier value, a colon, and the
            // scope qualifier. A missing qualifier, or one whose value is null, leaves the middle
            // part empty, so the key then contains "::" before the scope part.
            String mappingKey = builder.append(qualifierValue).append(':').append(beanDefinition.scopeQualifier).toString();
            Intrinsics.checkNotNullExpressionValue(mappingKey, "toString(...)");
            // Storing the provider under the Context key lets a lookup of Context resolve to this
            // same Application provider instead of needing a second definition.
            module.definitions.put(mappingKey, singlePrimaryType);
        } else {
            // Without an Application, the context can only be offered as Context, so no secondary
            // type or extra mapping key is added here.
            ContextFactory definition2 = new ContextFactory(context, 1);
            Key scopeQualifier2 = Qualifiers.rootQualifier;
            BeanKind kind2 = BeanKind.Singleton;
            BeanDefinition beanDefinition2 = new BeanDefinition(scopeQualifier2, PlatformTools.reflection.getClass(Context.class), null, definition2, kind2);
            SingletonProvider singlePrimaryType2 = new SingletonProvider(beanDefinition2);
            module.declare(singlePrimaryType2);
            if (createdAtStart) {
                module.eagerProviders.add(singlePrimaryType2);
            }
        }
        return Unit.INSTANCE;
    }
}
