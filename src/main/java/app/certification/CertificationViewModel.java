/*
 * Holds the state of one certification run: a protocol id made once per view model, the request
 * being built, the list of per-step remote responses, and one LiveData per diagnostic result for
 * the screen to observe. Work is launched as coroutines in viewModelScope, so it stops when the
 * view model is cleared. The two static helpers turn a step id into a CertRemoteResponse. They
 * look the step up in AppUtils.cachedSteps, skip steps in the "local" group, and mark the step and
 * each of its actions PASSED.
 */
package app.certification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import kotlin.collections.CollectionsKt;
import app.equality.AppUtils;
import app.time.SortComparator;

import br.com.fenvedor.magictool.data.entity.request.CertificationRequest;
import br.com.fenvedor.magictool.data.entity.response.Action;
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.Metadata;
import br.com.fenvedor.magictool.data.entity.response.RemoteAction;
import br.com.fenvedor.magictool.data.entity.response.GetInfo24GhzResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzBSResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSLanResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSWanResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoGPONResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceLanResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceWanResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoSmartHomeResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoVoipResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetSpeedTestResponseModel;
import app.resource.Resource;
import br.com.fenvedor.magictool.data.entity.response.MessageStatusResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

import app.remote.DaoRepository;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import validation.ValidationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class CertificationViewModel extends ViewModel {
    public final MutableLiveData<Resource<MessageStatusResponseModel>> actionLiveData;
    /**
     * CertificationClickListener index 2 launches RemoteCertSubmit only while this flag is true.
     */
    public boolean autoFetch;
    /**
     * This field is not final because the screen's reset click replaces it, and remoteResponses,
     * with fresh objects. Code holding an old reference will not see later changes.
     */
    public CertificationRequest certificationRequest;
    public final RemoteRepository configStore;
    /** The device's certification records, where a sent result is kept. */
    public final DaoRepository daoRepository;
    public final MutableLiveData<Resource<GetInfoDNSLanResponseModel>> dnsLanInfo;
    public final MutableLiveData<Resource<GetInfoDNSWanResponseModel>> dnsWanInfo;
    public final MutableLiveData<Resource<CertRemoteResponse>> errorLiveData;
    public final MutableLiveData<Resource<GetInfoGPONResponseModel>> gponInfo;
    public final MutableLiveData<Resource<GetInfoIfaceLanResponseModel>> ifaceLanInfo;
    public final MutableLiveData<Resource<GetInfoIfaceWanResponseModel>> ifaceWanInfo;
    public final MutableLiveData<Resource<CertRemoteResponse>> loadingLiveData;
    /**
     * The id stays fixed for the view model's life; a new id appears only when a new view model is
     * created.
     */
    public final String protocolId;
    /**
     * The list grows by appending. Each helper call adds one entry without checking whether that
     * step is already present.
     */
    public List<CertRemoteResponse> remoteResponses;
    public final PythonRemoteSource repository;
    public final MutableLiveData<Resource<GetInfoHGURequestModel>> resultLiveData;
    public final AppPreferences sessionStore;
    public final MutableLiveData<Resource<GetInfoSmartHomeResponseModel>> smartHomeInfo;
    public final MutableLiveData<Resource<GetSpeedTestResponseModel>> speedTestInfo;
    public final MutableLiveData<Boolean> statusLiveData;
    public final MutableLiveData<Resource<GetInfoHGUResponseModel>> stepsLiveData;
    public final MutableLiveData<Resource<GetInfoVoipResponseModel>> voipInfo;
    public final MutableLiveData<Resource<GetInfo24GhzResponseModel>> wifi24GhzInfo;
    public final MutableLiveData<Resource<GetInfo5GhzBSResponseModel>> wifi5GhzBsInfo;
    public final MutableLiveData<Resource<GetInfo5GhzResponseModel>> wifi5GhzInfo;

    public CertificationViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences, DaoRepository daoRepository, RemoteRepository remoteRepository) {
        this.repository = pythonRemoteSource;
        this.sessionStore = appPreferences;
        this.configStore = remoteRepository;
        this.daoRepository = daoRepository;
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // protocol id: "BL-" followed by the first 12 hex digits of a random UUID, upper-cased
        String upperCase = StringsKt.take(StringsKt.replace(string, "-", "", false), 12).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Example: UUID 123e4567-e89b-12d3-a456-426614174000 loses its dashes, keeps 123e4567e89b,
        // and becomes BL-123E4567E89B, always 15 characters. Locale.ROOT keeps the upper-casing
        // the same under every device locale.
        this.protocolId = "BL-".concat(upperCase);
        this.stepsLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.wifi5GhzInfo = new MutableLiveData();
        this.wifi24GhzInfo = new MutableLiveData();
        this.wifi5GhzBsInfo = new MutableLiveData();
        this.smartHomeInfo = new MutableLiveData();
        this.gponInfo = new MutableLiveData();
        this.ifaceWanInfo = new MutableLiveData();
        this.dnsWanInfo = new MutableLiveData();
        this.ifaceLanInfo = new MutableLiveData();
        this.dnsLanInfo = new MutableLiveData();
        this.voipInfo = new MutableLiveData();
        this.speedTestInfo = new MutableLiveData();
        this.actionLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        // Starting with an empty request and list lets the helpers append before any reset click.
        this.certificationRequest = new CertificationRequest();
        this.remoteResponses = new ArrayList();
    }

    /**
     * Appends one PASSED response to remoteResponses, built from the matching step's actions. The
     * response is appended even when nothing matches, with an empty action list.
     */
    public static final void addCertRemoteResponse(CertificationViewModel certificationViewModel, String str, Integer num, String str2) {
        List sortedSteps;
        certificationViewModel.getClass();
        ArrayList arrayList = new ArrayList();
        List list = AppUtils.cachedSteps;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : list) {
                Metadata metadata = ((CertStepsResponse) obj).getMetadata();
                // Steps with no metadata or no group are kept, since null differs from "local";
                // only the local group is dropped.
                if (!Intrinsics.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                    arrayList2.add(obj);
                }
            }
            // SortComparator(17) orders the remaining steps. The order matters only for duplicate
            // ids, because the first match in this order wins.
            sortedSteps = CollectionsKt.sortedWith(arrayList2, new SortComparator(17));
        } else {
            sortedSteps = null;
        }
        if (sortedSteps != null) {
            CertStepsResponse match = null;
            for (Object obj : sortedSteps) {
                // A null step id is compared as the empty string, and a step whose getId() is null
                // compares as "null".
                if (Intrinsics.areEqual(String.valueOf(((CertStepsResponse) obj).getId()), str != null ? str : "")) {
                    match = (CertStepsResponse) obj;
                    break;
                }
            }
            if (match != null) {
                List<Action> actions = match.getActions();
                if (actions != null) {
                    for (Action action : actions) {
                        // Example: code 200 and message "OK" give "200 | OK". A null code gives
                        // "null | OK", because Java string concatenation prints null.
                        arrayList.add(new RemoteAction(action.getId(), null, num + " | " + str2, ValidationStatus.PASSED, null));
                    }
                }
            }
        }
        // This line runs whether or not a step matched, so an id unknown to the cache still gets a
        // PASSED entry with no actions.
        certificationViewModel.remoteResponses.add(new CertRemoteResponse(str, null, ValidationStatus.PASSED, arrayList, num + " | " + str2));
    }

    /**
     * Uses the same lookup as addCertRemoteResponse, but the actions and the response carry no
     * message. Nothing is added to remoteResponses; the caller receives the built object.
     */
    public static final CertRemoteResponse buildCertRemoteResponse(CertificationViewModel certificationViewModel, String str) {
        List sortedSteps;
        certificationViewModel.getClass();
        ArrayList<RemoteAction> arrayList = new ArrayList<>();
        List list = AppUtils.cachedSteps;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : list) {
                Metadata metadata = ((CertStepsResponse) obj).getMetadata();
                if (!Intrinsics.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                    arrayList2.add(obj);
                }
            }
            sortedSteps = CollectionsKt.sortedWith(arrayList2, new SortComparator(17));
        } else {
            sortedSteps = null;
        }
        if (sortedSteps != null) {
            CertStepsResponse match = null;
            for (Object obj : sortedSteps) {
                if (Intrinsics.areEqual(String.valueOf(((CertStepsResponse) obj).getId()), str != null ? str : "")) {
                    match = (CertStepsResponse) obj;
                    break;
                }
            }
            if (match != null) {
                List<Action> actions = match.getActions();
                if (actions != null) {
                    for (Action action : actions) {
                        arrayList.add(new RemoteAction(action.getId(), null, null, ValidationStatus.PASSED, null));
                    }
                }
            }
        }
        return new CertRemoteResponse(str, null, ValidationStatus.PASSED, arrayList, null);
    }

    /**
     * Returns at once. The LanIfaceCertFetch coroutine does the work and is cancelled with the
     * view model.
     */
    public final void startCertification() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanIfaceCertFetch(this, null));
    }

    public final void checkCertification() {
        // Follows the same launch pattern, with VoipCertFetch as the coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VoipCertFetch(this, null));
    }

    public final void addNoRemoteActionsResponse() {
        // Appends a fixed entry: step 10000 with the single action 11001, both PASSED. Calling it
        // twice adds two identical entries.
        this.remoteResponses.add(new CertRemoteResponse("10000", null, ValidationStatus.PASSED, CollectionsKt.arrayListOf(new RemoteAction[]{new RemoteAction("11001", null, "003 | NO REMOTE ACTIONS", ValidationStatus.PASSED, null)}), "003 | NO REMOTE ACTIONS"));
    }

    /** Records a step the backend answered without an id, from the answer's code and message. */
    public final void addCertRemoteResponse(String stepId, Integer code, String message) {
        // Delegates to the static helper with this view model as its target.
        addCertRemoteResponse(this, stepId, code, message);
    }

    /** The response recorded for the step, as the loading state carries it. */
    public final CertRemoteResponse buildCertRemoteResponse(String stepId) {
        // Delegates to the static builder, which leaves remoteResponses untouched.
        return buildCertRemoteResponse(this, stepId);
    }
}
