/*
 * Returns the stored context as the body of a singleton definition. It takes a scope and
 * definition parameters and null-checks both. Kind 0 returns the context cast to Application; any
 * other kind returns it as a plain Context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.definition.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

public final class ContextFactory implements Function2 {
    public final Context context;
    public final int kind;

    public ContextFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Context context = this.context;
        // ContextModule passes 0 only after checking that the context is an Application, so the
        // cast in case 0 holds for the shown callers. Every other kind skips the cast.
        switch (kind) {
            case 0:
                Scope single = (Scope) obj;
                DefinitionParameters it = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (Application) context;
            default:
                Scope single2 = (Scope) obj;
                DefinitionParameters it2 = (DefinitionParameters) obj2;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");
                return context;
        }
    }
}
