/*
 * Creates view models by passing kClass, qualifier and a new SavedStateViewModel, built from the
 * parameters supplier and the creation extras, to scope.d, then casts the result to e1_2.
 */
package app.viewmodel;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.g1_2;

import kotlin.jvm.functions.Function0;

import l2.f_2;

import qh.c_2;

public final class ScopedViewModelFactory implements g1_2 {
    public final c_2 kClass;
    public final Function0 parameters;
    public final ol.a_2 scope;
    public final ml.a_2 qualifier;

    public ScopedViewModelFactory(c_2 kClass, ol.a_2 scope, ml.a_2 qualifier, Function0 parameters) {
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    // The requested model class is ignored; the class given at construction is resolved.
    @Override public final e1_2 j(c_2 modelClass, f_2 extras) {
        // Each call builds a new wrapper, so a non-null parameters supplier is invoked again each
        // time, and a null one gives an empty list.
        return (e1_2) scope.d(kClass, new SavedStateViewModel(parameters, extras), qualifier);
    }
}
