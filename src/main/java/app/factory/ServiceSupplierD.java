/*
 * A shared stateless zero-argument function object; each invoke call returns whatever
 * AppSession.get() returns at that moment.
 */
package app.factory;

import app.designator.AppSession;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplierD extends Lambda implements Function0 {
    public static final ServiceSupplierD INSTANCE = new ServiceSupplierD(0);

    public ServiceSupplierD(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return AppSession.get();
    }
}
