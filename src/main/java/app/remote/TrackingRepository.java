/*
 * Repository that runs three tracking-related jobs on the IO dispatcher. Each suspend method hands
 * its work to withContext, which switches to Dispatchers.IO, suspends the caller until the job
 * finishes and returns the job's Resource result. The Object return type carries either that
 * result or the Kotlin suspension marker. The work itself is done by OrderDetailFetch,
 * Tmf641StateAction and SendTrackingEventKt, each of which is given this repository.
 */
package app.remote;

import api.MagicToolApi;

import kotlinx.coroutines.BuildersKt;
import app.net.ErrorMapper;

import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig;
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel;
import br.com.fenvedor.magictool.data.entity.response.TrackingResponseModel;
import app.resource.Resource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackingRepository {

    @NotNull
    public final MagicToolApi api;

    @NotNull
    public final ErrorMapper storage;

    @NotNull
    public final CoroutineDispatcher dispatcher;

    public TrackingRepository(@NotNull MagicToolApi api, @NotNull ErrorMapper storage) {
        // Fixed to Dispatchers.IO; it is not a constructor argument.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.api = api;
        this.storage  = storage;
        this.dispatcher = dispatcher;
    }

    /** The mapper, under the name the fetch functions read. */
    @NotNull
    public final ErrorMapper getErrorMapper() {
        return this.storage;
    }

    @NotNull
    public final Object sendTracking(@NotNull TrackingType trackingType, @Nullable String str, @NotNull Continuation<? super Resource<OrderDetailResponseModel>> continuation) {
        // The variable holds an OrderDetailFetch built for this call's tracking type and optional
        // text.
        OrderDetailFetch tmf641StateAction = new OrderDetailFetch(this, trackingType, str);
        return BuildersKt.withContext(this.dispatcher, (scope, c) -> tmf641StateAction.invoke(c), continuation);
    }

    @NotNull
    public final Object checkInternetIp(@NotNull SoldeDexRequestConfig soldeDexRequestConfig, @NotNull Continuation<? super Resource<String>> continuation) {
        // The job is a Tmf641StateAction built from the request config.
        Tmf641StateAction checkInternetIpAction = new Tmf641StateAction(this, soldeDexRequestConfig);
        return BuildersKt.withContext(this.dispatcher, (scope, c) -> checkInternetIpAction.invoke((Continuation) c), continuation);
    }

    @NotNull
    public final Object sendTrackingModel(@NotNull TrackingType trackingType, @Nullable TrackingRequestModel trackingRequestModel, @NotNull Continuation<? super Resource<TrackingResponseModel>> continuation) {
        // No job object is built here; sendTrackingEvent is called directly inside the IO context,
        // with a request that may be null.
        return BuildersKt.withContext(this.dispatcher, (scope, c) -> SendTrackingEventKt.sendTrackingEvent(this, trackingType, trackingRequestModel, (Continuation) c), continuation);
    }
}
