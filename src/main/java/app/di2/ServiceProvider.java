/*
 * Acts as a zero-argument function with two kinds, chosen by the constructor. Kind 0 holds a
 * KoinComponent and, when invoked, looks AppPreferences up in the root scope of the globally
 * started Koin application. Kind 1 holds a qualifier, parameters and a scope but returns null.
 * KoinAwareBase wraps a kind 0 instance in a synchronized lazy and reads it while it is being
 * constructed.
 */
package app.di2;

import app.auth.AppPreferences;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.KoinApplication;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
            /**
             * Selects the branch in invoke: 0 comes from the component constructor, 1 from the
             * three-argument one.
             */
            public final int kind;
            public final Object slot1;
            public final Object slot2;
            public final Object slot3;

            public ServiceProvider(KoinComponent koinComponent) {
                this.kind = 0;
                this.slot2 = koinComponent;
                this.slot3 = null;
                this.slot1 = null;
            }

            public ServiceProvider(Qualifier qualifier, ParametersHolder parametersHolder, Scope scope) {
                this.kind = 1;
                this.slot1 = qualifier;
                this.slot2 = parametersHolder;
                this.slot3 = scope;
            }

            // kind 0 resolves AppPreferences from the started Koin application; kind 1 does nothing
            @Override
            public final Object invoke() {
                Object obj = this.slot3;
                Object obj2 = this.slot2;
                Object obj3 = this.slot1;
                switch (this.kind) {
                    case 0:
                        // In kind 0, slot3 and slot1 are always null, so the lookup below uses no
                        // qualifier and no parameters and resolves the default AppPreferences
                        // definition.
                        KoinComponent koinComponent = (KoinComponent) obj2;
                        Qualifier key = (Qualifier) obj;
                        Function0 function0 = (Function0) obj3;
                        ((KoinAwareBase) koinComponent).getClass();
                        KoinApplication koinApplication = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                        if (koinApplication == null) {
                            throw new IllegalStateException("KoinApplication has not been started");
                        }
                        return koinApplication.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), key, function0);
                    default:
                        // Kind 1 was Koin's own lambda (its resolution context, internal to Koin): it
                        // does nothing here.
                        return null;
                }
            }
        }
