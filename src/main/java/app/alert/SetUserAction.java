/*
 * Shared one-argument callback that takes a Resource and stores its data in the static
 * LoginGponActivity.selectedOrder. This replaces any previous order for every LoginGponActivity
 * instance.
 */
package app.alert;

import app.resource.Resource;

import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.gpon.LoginGponActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetUserAction extends Lambda implements Function1 {
    public static final SetUserAction INSTANCE = new SetUserAction(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        OrderByUserModel orderByUserModel = LoginGponActivity.selectedOrder;
        // The data is cast to OrderByUserModel, so any other type throws ClassCastException, while
        // null data clears the selection.
        LoginGponActivity.selectedOrder = (OrderByUserModel) resource.data;
        return Unit.INSTANCE;
    }

    public SetUserAction(int arity) {
        super(arity);
    }
}
