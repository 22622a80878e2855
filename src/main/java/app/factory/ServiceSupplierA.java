/*
 * A shared stateless zero-argument function object; each invoke call returns whatever
 * AppSession.get() returns at that moment.
 */
package app.factory;

import app.designator.AppSession;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplierA extends Lambda implements Function0 {
    public static final ServiceSupplierA INSTANCE = new ServiceSupplierA(0);

    public ServiceSupplierA(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return AppSession.get();
    }
}
