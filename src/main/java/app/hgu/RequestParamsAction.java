/*
 * Takes a TrackingRequestModel, adds it to ServiceState2 through addTrackingRequest and returns
 * Unit. Every branch of the nested switches makes the same call, so FIRST, SECOND and any other
 * kind behave alike, and only instance identity tells them apart.
 */
package app.hgu;

import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel;

import app.order.ServiceState2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RequestParamsAction extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Shared instances for kinds 0 and 1, so callers can pass them without allocating.
     */
    public static final RequestParamsAction FIRST = new RequestParamsAction(0);
    public static final RequestParamsAction SECOND = new RequestParamsAction(1);

    public final int kind;

    public RequestParamsAction(int kind) {
        // Arity 1 matches Function1: the single argument is the request to record.
        super(1);

        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        // Kind 0 goes through case 0 of both switches. Any other value goes through both defaults,
        // and each path returns, so none falls through.
        switch (this.kind) {
            case 0: {
                switch (this.kind) {
                    case 0:

                        final TrackingRequestModel requestParams = (TrackingRequestModel) param;

                        // A null argument throws here before anything is added. An argument of
                        // another type throws ClassCastException one line earlier.
                        Intrinsics.checkNotNullParameter(requestParams, "requestParams");

                        // Each call adds another request, so invoking twice with the same model
                        // passes it to addTrackingRequest twice.
                        ServiceState2.addTrackingRequest(requestParams);

                        return Unit.INSTANCE;

                    default:

                        final TrackingRequestModel requestParams1 = (TrackingRequestModel) param;

                        Intrinsics.checkNotNullParameter(requestParams1, "requestParams");

                        ServiceState2.addTrackingRequest(requestParams1);

                        return Unit.INSTANCE;
                }
            }
            default: {
                switch (this.kind) {
                    case 0:

                        final TrackingRequestModel requestParams2 = (TrackingRequestModel) param;

                        Intrinsics.checkNotNullParameter(requestParams2, "requestParams");

                        ServiceState2.addTrackingRequest(requestParams2);

                        return Unit.INSTANCE;

                    default:

                        final TrackingRequestModel requestParams3 = (TrackingRequestModel) param;

                        Intrinsics.checkNotNullParameter(requestParams3, "requestParams");

                        ServiceState2.addTrackingRequest(requestParams3);

                        return Unit.INSTANCE;
                }
            }
        }

    }
}
