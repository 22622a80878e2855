/*
 * Drives the per-step certification. certify() launches CertStepsLoadJob. runNextStep takes the
 * step at stepIndex, chooses a pending device by its switch flag and launches StepRunJob with the
 * user info, device, order data and step id. Once stepIndex passes the last step, it signals
 * completedLive and rewinds the index. getAccessType and resolveServiceType turn the tracking
 * type, RouterSession and session data into access and service labels.
 */
package app.cert.flow;

import android.location.Location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.lp.RouterSession;
import app.designator.AppSession;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;
import app.state.TrackingState;
import app.state.CertStepType;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.B2bCertResultResponse;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.ExtraData;
import br.com.fenvedor.magictool.data.entity.response.Inventory;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsB2BModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;
import br.com.fenvedor.magictool.data.entity.response.TechModel;
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel;
import br.com.fenvedor.magictool.data.model.DeviceDataModel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * View model of the step-by-step certification. Steps load once certify() runs, and stepIndex
 * points at the next step to run.
 */
public final class CertStepViewModel extends ViewModel {
    public Location location;
    /**
     * When true, resolveServiceType returns PRE_CHECK_IP whatever the tracking type.
     */
    public boolean preCheck;
    public List steps;
    public B2bCertResultResponse b2bResult;
    public ParamsUnifiedModel paramsUnified;
    public boolean finished;
    /**
     * Index into steps. runNextStep reads it but never advances it, and resets it to 0 after the
     * last step.
     */
    public int stepIndex;
    public final TrackingRepository repository;
    public final AppPreferences userSession;
    public final PythonRemoteSource certService;
    public TrackingType trackingType;
    public final MutableLiveData loadingLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData stepIndexLive;
    public final MutableLiveData stepTitleLive;
    public final MutableLiveData stepLive;
    public final MutableLiveData resultLive;
    public final MutableLiveData serviceLive;
    public final MutableLiveData completedLive;
    public String title;

    public CertStepViewModel(TrackingRepository repository, PythonRemoteSource certService, AppPreferences userSession) {
        this.repository = repository;
        this.userSession = userSession;
        this.certService = certService;
        trackingType = TrackingType.UNKNOW;
        loadingLive = new MutableLiveData();
        errorLive = new MutableLiveData();
        stepIndexLive = new MutableLiveData();
        stepTitleLive = new MutableLiveData();
        stepLive = new MutableLiveData();
        resultLive = new MutableLiveData();
        serviceLive = new MutableLiveData();
        completedLive = new MutableLiveData();
        title = "";
    }

    /** Starts the certification: the unified params load, then the steps, and the first step runs. */
    public final void certify() {
        // steps stays null until the load job fills it.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertStepsLoadJob(this, null));
    }

    /** Runs the step at {@code stepIndex}, or reports completion when no steps are left. */
    public static final void runNextStep(CertStepViewModel certStepViewModel) {
        List list = certStepViewModel.steps;
        // A null list counts as size 0, so calling this before the steps load reports completion
        // at once. With 3 steps and stepIndex 3, completedLive gets TRUE and stepIndex returns to
        // 0.
        if (certStepViewModel.stepIndex >= (list != null ? list.size() : 0)) {
            certStepViewModel.completedLive.setValue(Boolean.TRUE);
            certStepViewModel.stepIndex = 0;
            return;
        }
        int index = certStepViewModel.stepIndex;
        MutableLiveData indexLive = certStepViewModel.stepIndexLive;
        // The index is published before the job starts, so observers know which step is running.
        indexLive.setValue(Integer.valueOf(index));
        List list2 = certStepViewModel.steps;
        CertStepsResponse step;
        // The bounds check above keeps get within range. A null step or null cert type becomes the
        // text "null" through String.valueOf before CertStepType.parse sees it.
        String certType = String.valueOf((list2 == null || (step = (CertStepsResponse) list2.get(certStepViewModel.stepIndex)) == null) ? null : step.getCert_type());
        EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
        AppPreferences appPreferences = certStepViewModel.userSession;
        UserInfoModel userInfo = appPreferences.getUserInfo();
        // Only ordinals 0 and 1 pick a device from TrackingState.pendingItems; any other ordinal
        // sends a null device to the job.
        int ordinal = CertStepType.parse(certType).ordinal();
        DeviceDataModel deviceDataModel = null;
        if (ordinal == 0) {
            // first device with the switch flag set
            Iterator it = TrackingState.pendingItems.iterator();
            while (it.hasNext()) {
                DeviceDataModel next = (DeviceDataModel) it.next();
                if (next.getSwt()) {
                    deviceDataModel = next;
                    break;
                }
            }
        } else if (ordinal == 1) {
            // first device without the switch flag
            Iterator it2 = TrackingState.pendingItems.iterator();
            while (it2.hasNext()) {
                DeviceDataModel next2 = (DeviceDataModel) it2.next();
                if (!next2.getSwt()) {
                    deviceDataModel = next2;
                    break;
                }
            }
        }
        List list3 = certStepViewModel.steps;
        CertStepsResponse current;
        Integer num = null;
        // The step id is read again from the same index, and is null when that element is null.
        if (list3 != null && (current = (CertStepsResponse) list3.get(certStepViewModel.stepIndex)) != null) {
            num = current.getId();
        }
        // User info and evbeTor are captured here, on the caller's thread, before the job is
        // launched.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(certStepViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StepRunJob(userInfo, certStepViewModel, deviceDataModel, evbeTorDataModel, num, null));
    }

    public static final String getAccessType(CertStepViewModel certStepViewModel) {
        TrackingType trackingType = certStepViewModel.trackingType;
        // Tracking types mapped to case 1 always give GPON; other types depend on RouterSession
        // and the unified params.
        switch (TrackingTypeMapping.$SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType[trackingType.ordinal()]) {
            case 1:
                return "GPON";
            default:
                // Only an explicit FALSE counts here; a null swtEnabled falls through to the
                // inventory lookup.
                if (Boolean.FALSE.equals(RouterSession.swtEnabled)) {
                    return "GPON";
                }
                // If paramsUnified, b2b or inventory is missing, the result is null. A missing
                // evbeTor only passes null as the attendance type to getAcesso.
                ParamsUnifiedModel paramsUnifiedModel = certStepViewModel.paramsUnified;
                if (paramsUnifiedModel != null) {
                    ParamsB2BModel b2b = paramsUnifiedModel.getB2b();
                    if (b2b != null) {
                        Inventory inventory = b2b.getInventory();
                        if (inventory == null) {
                            return null;
                        }
                        EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                        return inventory.getAcesso(evbeTor != null ? evbeTor.getTipoAtendimento() : null);
                    }
                    return null;
                }
                return null;
        }
    }

    public static final String resolveServiceType(CertStepViewModel certStepViewModel) {
        if (certStepViewModel.preCheck) {
            return "PRE_CHECK_IP";
        }
        TrackingType trackingType = certStepViewModel.trackingType;
        String lowerCase = null;
        switch (TrackingTypeMapping.$SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType[trackingType.ordinal()]) {
            case 1: {
                // Spaces become underscores, so a servico of "SIP Trunk GPON" gives
                // "SIP_Trunk_GPON".
                String servico = AppSession.getInstance().getServico();
                String replace = kotlin.text.StringsKt.replace(servico == null ? "" : servico, " ", "_", false);
                String servico1 = AppSession.getInstance().getServico();
                if (servico1 != null) {
                    lowerCase = servico1.toLowerCase(Locale.ROOT);
                }
                // gpon is matched on the lower-cased name, but SIP is matched case-sensitively on
                // the underscored name. So "sip gpon" comes back as "sip_gpon", while "SIP Trunk
                // GPON" gives SIP TRUNKING_GPON.
                if (kotlin.text.StringsKt.contains(lowerCase != null ? lowerCase : "", "gpon", false) && kotlin.text.StringsKt.contains(replace, "SIP", false)) {
                    return "SIP TRUNKING_GPON";
                }
                if (kotlin.text.StringsKt.contains(replace, "SIP", false)) {
                    return "SIP TRUNKING";
                }
                return replace;
            }
            default: {
                EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
                ExtraData extra;
                String produto;
                if (evbeTorDataModel != null && (extra = evbeTorDataModel.getExtra()) != null) {
                    produto = extra.getProduto();
                } else {
                    produto = null;
                }
                // Same rules as case 1, but the product comes from evbeTor.extra and the gpon test
                // uses the technology name. Product "SIP Voice" with tech "GPON" gives SIP
                // TRUNKING_GPON; with no tech name it gives SIP TRUNKING.
                String replace2 = kotlin.text.StringsKt.replace(produto == null ? "" : produto, " ", "_", false);
                EvbeTorDataModel evbeTorDataModel2 = RouterSession.evbeTor;
                if (evbeTorDataModel2 != null) {
                    TechModel tech = evbeTorDataModel2.getTech();
                    if (tech != null) {
                        String name = tech.getName();
                        if (name != null) {
                            lowerCase = name.toLowerCase(Locale.ROOT);
                        }
                    }
                }
                if (kotlin.text.StringsKt.contains(lowerCase != null ? lowerCase : "", "gpon", false) && kotlin.text.StringsKt.contains(replace2, "SIP", false)) {
                    return "SIP TRUNKING_GPON";
                }
                if (kotlin.text.StringsKt.contains(replace2, "SIP", false)) {
                    return "SIP TRUNKING";
                }
                return replace2;
            }
        }
    }

    /**
     * Instance forms of the static helpers, for callers that hold the view model.
     */
    public final String getAccessType() {
        return getAccessType(this);
    }

    public final String resolveServiceType() {
        return resolveServiceType(this);
    }

    /** Runs the step at stepIndex, or reports completion when no steps are left. */
    public final void advanceStep() {
        runNextStep(this);
    }
}
