package app.viewmodel;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kh.x_2;

import kotlin.jvm.functions.Function0;

import l2.c_2;
import l2.f_2;

import yg.p_2;

public final class SavedStateViewModel extends ll.a_2 {
    public final c_2 handle;

    public SavedStateViewModel(Function0 parametersSupplier, f_2 extras) {
        super(initialList(parametersSupplier), 2);
        handle = extras;
    }

    // Copies the supplied parameter values, or starts with an empty list when there are none.
    private static ArrayList initialList(Function0 parametersSupplier) {
        List<Object> list;
        ll.a_2 parameters;

        // Any null along the chain (the supplier, what it returns, or its list) yields a new empty
        // list instead of an exception.
        return parametersSupplier == null || (parameters = (ll.a_2) parametersSupplier.invoke()) == null ||
                (list = parameters.a) == null ? new ArrayList<Object>() :
                p_2.S0((Collection) list);
    }

    // Requests for the v0_2 type are answered from the creation extras.
    @Override public final Object b(qh.c_2 clazz) {
        // Every other class falls through to the superclass lookup.
        return bf.a_2.h(clazz, x_2.a.b(v0_2.class))
                ? y0_2.c(handle) : super.b(clazz);
    }
}
