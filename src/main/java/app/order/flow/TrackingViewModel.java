package app.order.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.lp.RouterSession;
import app.order.ServiceState2;
import app.text.TextUtils2;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel;
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.UrbanPropertyAddress;

import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Holds the tracking screen state. trackingType is always HPSD.
 */
public final class TrackingViewModel extends ViewModel {

    @NotNull
    public final AppPreferences config;

    @NotNull
    public final PythonRemoteSource facade;

    @NotNull
    public final TrackingType trackingType;

    @NotNull
    public final MutableLiveData facilitiesLiveData;

    @NotNull
    public final MutableLiveData specificationLiveData;

    @NotNull
    public final MutableLiveData placeLiveData;

    @NotNull
    public final MutableLiveData ownerLiveData;

    @NotNull
    public final MutableLiveData accessLiveData;

    @NotNull
    public final MutableLiveData bandLiveData;

    @NotNull
    public final MutableLiveData<OrderByUserResponseModel> statusLiveData;

    @NotNull
    public final MutableLiveData resultLiveData;

    @NotNull
    public final TrackingRepository repository;

    public List<B2BVendor> items;
    
    public int position;

    public TrackingViewModel(@NotNull TrackingRepository trackingRepository, @NotNull PythonRemoteSource facade, @NotNull AppPreferences config) {
        this.repository = trackingRepository;
        this.config = config;
        this.facade = facade;
        this.trackingType = TrackingType.HPSD;
        this.facilitiesLiveData = new MutableLiveData();
        this.specificationLiveData = new MutableLiveData();
        this.placeLiveData = new MutableLiveData();
        this.ownerLiveData = new MutableLiveData();
        this.accessLiveData = new MutableLiveData();
        this.bandLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        // bandLiveData receives the Keycloak user before LoadParams (the vendor list) is launched. The initial
        // load starts as soon as the view model is built and ends with viewModelScope when the
        // view model is cleared.
        this.bandLiveData.setValue(config.getKeyCloakUser());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadParams(this).invoke(continuation));
    }

    // The screen reads the order-status signal ("OK" once the order detail is in) under this name.
    public final MutableLiveData getOrderStatusLiveData() {
        return specificationLiveData;
    }

    public final void loadOrderDetails() {
        String str;
        OrderDetailData orderDetailData = RouterSession.orderDetail;
        // A missing order detail, a null id and an empty id all end the same way, with nothing
        // launched.
        if (orderDetailData == null || (str = orderDetailData.get_id()) == null) {
            str = "";
        }
        if (str.length() == 0) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadOrderDetail(this).invoke(continuation));
    }

    public final boolean isVivo2Network() {
        String network_owner;
        UrbanPropertyAddress place_RESERVED;
        JSONSpecification specification = ServiceState2.findSpecification("GERAL");
        // Returns true only when the GERAL specification's network owner, after orDash, equals
        // "VIVO2" exactly and the access type is not ERB. Any missing link in the chain passes
        // null to orDash.
        return Intrinsics.areEqual(TextUtils2.orDash((specification == null || (place_RESERVED = specification.getPLACE_RESERVED()) == null || (network_owner = place_RESERVED.getNetwork_owner()) == null) ? null : network_owner), "VIVO2") && !isErbAccess();
    }

    // The client's equipment serial goes with the configuration on a VIVO2 network.
    public final boolean isSerialNumberRequired() {
        return isVivo2Network();
    }

    /**
     * This method is static and reads ServiceState2.facilities, not view model state. It returns
     * false when facilities or category is null.
     */
    public static boolean isLightFacility() {
        String category;
        FacilitiesResponseModel facilitiesResponseModel = ServiceState2.facilities;
        return Intrinsics.areEqual((facilitiesResponseModel == null || (category = facilitiesResponseModel.getCategory()) == null) ? null : category, "LIGHT");
    }

    public final boolean isErbAccess() {
        String tipo_acesso;
        JSONSpecification specification = ServiceState2.findSpecification("GERAL");
        // Returns false when the GERAL specification or its access type is missing. The match
        // against "ERB" is case-sensitive.
        return Intrinsics.areEqual((specification == null || (tipo_acesso = specification.getTIPO_ACESSO()) == null) ? null : tipo_acesso, "ERB");
    }

    /**
     * Bit 1 of mask drops text and bit 2 drops launchAction. For example, mask 3 launches with
     * both null, mask 2 keeps only text, and mask 0 passes both.
     */
    public static void startTracking$default(TrackingViewModel trackingViewModel, String text, LaunchAction launchAction, int mask) {
        String resolvedText = (mask & 1) != 0 ? null : text;
        LaunchAction resolvedAction = (mask & 2) != 0 ? null : launchAction;
        trackingViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(trackingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CpeConfigCoroutine(trackingViewModel, resolvedAction, resolvedText).configure(continuation));
    }
}
