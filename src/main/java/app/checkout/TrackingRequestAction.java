/*
 * One-argument callbacks over a tracking request, shared as static instances that differ only in
 * selector. Selector 1 checks that the request is not null and then drops it. Selectors 0, 2 and
 * any other value check it and pass it to ServiceState2.addTrackingRequest. INSTANCE refers to the
 * selector-2 instance.
 */
package app.checkout;

import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.order.ServiceState2;

public final class TrackingRequestAction extends Lambda implements Function1 {
    public static final TrackingRequestAction HANDLE_NOOP = new TrackingRequestAction(0);
    public static final TrackingRequestAction HANDLE_IGNORE = new TrackingRequestAction(1);
    public static final TrackingRequestAction HANDLE_SEND = new TrackingRequestAction(2);
    /** A task result that could not be sent is kept, to be sent again with the pending requests. */
    public static final TrackingRequestAction INSTANCE = HANDLE_SEND;
    public final int selector;

    public TrackingRequestAction(int selector) {
        super(1);
        this.selector = selector;
    }

    /**
     * Casts its argument to TrackingRequestModel, so any other type throws ClassCastException;
     * every branch then defers to handle.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.selector;
        switch (i) {
            case 0:
                handle((TrackingRequestModel) obj);
                return unit;
            case 1:
                handle((TrackingRequestModel) obj);
                return unit;
            default:
                handle((TrackingRequestModel) obj);
                return unit;
        }
    }

    public final void handle(TrackingRequestModel trackingRequestModel) {
        int i = this.selector;
        switch (i) {
            case 0:
                // A null request throws before anything is added. Selector 0 behaves the same as
                // the default branch.
                Intrinsics.checkNotNullParameter(trackingRequestModel, "requestParams");
                ServiceState2.addTrackingRequest(trackingRequestModel);
                return;
            case 1:
                // The request is checked and then dropped.
                Intrinsics.checkNotNullParameter(trackingRequestModel, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(trackingRequestModel, "requestParams");
                ServiceState2.addTrackingRequest(trackingRequestModel);
                return;
        }
    }
}
