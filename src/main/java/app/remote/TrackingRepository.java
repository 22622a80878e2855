package app.remote;

import api.MagicToolApi;

import concurrency.CoroutineUtils;
import app.net.ErrorMapper;

import br.com.fenvedor.magictool.data.entity.request.SoldeDexRequestConfig;
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each public method runs its action on the IO dispatcher through withContext. It returns whatever
 * that call returns, which may be the suspension marker rather than the final result.
 */
public final class TrackingRepository {

    @NotNull
    public final MagicToolApi api;

    @NotNull
    public final ErrorMapper storage;

    @NotNull
    public final CoroutineDispatcher dispatcher;

    public TrackingRepository(@NotNull MagicToolApi api, @NotNull ErrorMapper storage) {
        // The dispatcher is fixed to IO, as in DispatchedRepositoryBase, and is not taken from the
        // caller.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.api = api;
        this.storage  = storage;
        this.dispatcher = dispatcher;
    }

    @Nullable
    public final Object sendTracking(@NotNull TrackingType trackingType, @Nullable String str, @NotNull Continuation continuation) {
        Object withContext;
        Tmf641StateAction tmf641StateAction = new Tmf641StateAction(this, trackingType, str, null);
        withContext = CoroutineUtils.withContext(continuation, this.dispatcher, tmf641StateAction);
        return withContext;
    }

    @Nullable
    public final Object checkInternetIp(@NotNull SoldeDexRequestConfig soldeDexRequestConfig, @NotNull Continuation continuation) {
        Object withContext;
        CheckInternetIpAction checkInternetIpAction = new CheckInternetIpAction(this, soldeDexRequestConfig, null);
        withContext = CoroutineUtils.withContext(continuation, this.dispatcher, checkInternetIpAction);
        return withContext;
    }

    /**
     * trackingRequestModel may be null and is passed through unchanged, with no check here.
     */
    @Nullable
    public final Object sendTrackingModel(@NotNull TrackingType trackingType, @Nullable TrackingRequestModel trackingRequestModel, @NotNull Continuation continuation) {
        Object withContext;
        SendTrackingEvent sendTrackingEvent = new SendTrackingEvent(this, trackingType, trackingRequestModel, null);
        withContext = CoroutineUtils.withContext(continuation, this.dispatcher, sendTrackingEvent);
        return withContext;
    }
}
