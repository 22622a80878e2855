/*
 * Holds the home screen's observable state and decides whether VoIP activation is still pending.
 * The constructor fills four MutableLiveData holders from values already saved in AppPreferences,
 * so observers get data at once; orderStatus and statusFlag start empty. The VoIP checks read
 * AppPreferences on each call, not the LiveData holders.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fenvedor.magictool.data.entity.response.DadosOrdem;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import app.remote.RemoteRepository;
import app.auth.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {
    public final AppPreferences repository;
    public final RemoteRepository source;
    public final MutableLiveData orderDetails;
    public final MutableLiveData orderStatus;
    public final MutableLiveData planInfo;
    public final MutableLiveData hguInfo;
    public final MutableLiveData userOrder;
    public final MutableLiveData statusFlag;
    /** The user order, under the name the HGU screen reads. */
    public final MutableLiveData orderByUser;

    public HomeViewModel(RemoteRepository remoteRepository, AppPreferences appPreferences) {
        this.repository = appPreferences;
        this.source = remoteRepository;
        this.orderDetails = new MutableLiveData();
        this.orderStatus = new MutableLiveData();
        this.planInfo = new MutableLiveData();
        this.hguInfo = new MutableLiveData();
        this.userOrder = new MutableLiveData();
        this.statusFlag = new MutableLiveData();
        // orderByUser is the same object as userOrder, not a copy, so a value set on either is
        // seen by observers of both.
        this.orderByUser = this.userOrder;
        this.planInfo.setValue(appPreferences.getHguInfoRequest());
        this.hguInfo.setValue(appPreferences.getHguInfo());
        this.orderDetails.setValue(appPreferences.getServiceType());
        this.userOrder.setValue(appPreferences.getOrderByUser());
    }

    public final boolean needsVoipActivation() {
        DadosOrdem dadosOrdem;
        AppPreferences appPreferences = this.repository;
        GetInfoHGUResponseModel hguInfo = appPreferences.getHguInfo();
        // Returns false as soon as any link is missing: no saved HGU info, no order data in it, or
        // VoIP not enabled for that order.
        if (hguInfo == null || (dadosOrdem = hguInfo.getDadosOrdem()) == null || !dadosOrdem.voipIsEnabled()) {
            return false;
        }
        OrderByUserModel orderByUser = appPreferences.getOrderByUser();
        // With VoIP enabled for the order, activation is still needed unless the saved user
        // order's VoIP tag equals "enabled" exactly. A null order or a null tag gives true.
        // Example: tag "disabled" gives true; tag "enabled" gives false.
        return !Intrinsics.areEqual(orderByUser != null ? orderByUser.getTagVoipML() : null, "enabled");
    }

    /** Whether the HGU screen offers the VoIP resend (see needsVoipActivation). */
    public final boolean isVoipEnabled() {
        return needsVoipActivation();
    }

    /** Whether the VoIP resend may open (see needsVoipActivation). */
    public final boolean canResendVoip() {
        return needsVoipActivation();
    }
}
