package app.certification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.collect.ListUtils;
import app.equality.AppUtils;
import app.time.SortComparator;

import br.com.fenvedor.magictool.data.entity.request.CertificationRequest;
import br.com.fenvedor.magictool.data.entity.response.Action;
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.Metadata;
import br.com.fenvedor.magictool.data.entity.response.RemoteAction;

import checks.Checks;

import collections.CollectionJoiner;

import coroutines.CoroutineUtils;

import app.remote.DaoRepository;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

import strings.StringUtils;
import strings.StringUtils2;

import validation.ValidationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Holds one certification run: a LiveData per checked section, plus the request, the collected
 * remote responses and a fixed protocol id.
 */
public final class CertificationViewModel extends ViewModel {
    public final MutableLiveData actionLiveData;
    public boolean autoFetch;
    public CertificationRequest certificationRequest;
    public final RemoteRepository configStore;
    public final MutableLiveData dnsLanInfo;
    public final MutableLiveData dnsWanInfo;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData gponInfo;
    public final MutableLiveData ifaceLanInfo;
    public final MutableLiveData ifaceWanInfo;
    public final MutableLiveData loadingLiveData;
    public final String protocolId;
    public List remoteResponses;
    public final PythonRemoteSource repository;
    public final MutableLiveData resultLiveData;
    public final AppPreferences sessionStore;
    public final MutableLiveData smartHomeInfo;
    public final MutableLiveData speedTestInfo;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData stepsLiveData;
    public final MutableLiveData voipInfo;
    public final MutableLiveData wifi24GhzInfo;
    public final MutableLiveData wifi5GhzBsInfo;
    public final MutableLiveData wifi5GhzInfo;

    public CertificationViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences, DaoRepository daoRepository, RemoteRepository remoteRepository) {
        this.repository = pythonRemoteSource;
        this.sessionStore = appPreferences;
        this.configStore = remoteRepository;
        String string = UUID.randomUUID().toString();
        Checks.checkExpression(string, "toString(...)");
        // protocol id: "BL-" followed by the first 12 hex digits of a random UUID, upper-cased
        String upperCase = StringUtils2.take(12, StringUtils.replace(string, "-", "")).toUpperCase(Locale.ROOT);
        Checks.checkExpression(upperCase, "toUpperCase(...)");
        // Fixed for the ViewModel's lifetime. For example, 123e4567-e89b-12d3-a456-426614174000
        // gives BL-123E4567E89B.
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
        // The reset click in CertificationClickListener replaces these two fields the same way
        // before reloading.
        this.certificationRequest = new CertificationRequest(null, null, null, 7, null);
        this.remoteResponses = new ArrayList();
    }

    /**
     * Appends a passed response for step id str. Each action of the matching cached step becomes a
     * passed RemoteAction with text "num | str2". With no cache, no match or no actions, the
     * response is still added with an empty action list.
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
                // Only steps in group "local" are dropped. Steps with null metadata are kept.
                if (!Checks.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                    arrayList2.add(obj);
                }
            }
            sortedSteps = CollectionJoiner.sortedWith(arrayList2, new SortComparator(17));
        } else {
            sortedSteps = null;
        }
        if (sortedSteps != null) {
            CertStepsResponse match = null;
            // Ids are compared as text through String.valueOf. When several steps share an id, the
            // first in sorted order wins.
            for (Object obj : sortedSteps) {
                if (Checks.areEqual(String.valueOf(((CertStepsResponse) obj).getId()), str != null ? str : "")) {
                    match = (CertStepsResponse) obj;
                    break;
                }
            }
            if (match != null) {
                List<Action> actions = match.getActions();
                if (actions != null) {
                    for (Action action : actions) {
                        // A null num prints as "null". For example, num 7 and str2 "OK" give "7 |
                        // OK".
                        arrayList.add(new RemoteAction(action.getId(), null, num + " | " + str2, ValidationStatus.PASSED, null));
                    }
                }
            }
        }
        certificationViewModel.remoteResponses.add(new CertRemoteResponse(str, null, ValidationStatus.PASSED, arrayList, num + " | " + str2));
    }

    /**
     * Same step lookup as addCertRemoteResponse, but the actions carry no text. The response is
     * returned and never added to remoteResponses.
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
                if (!Checks.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                    arrayList2.add(obj);
                }
            }
            sortedSteps = CollectionJoiner.sortedWith(arrayList2, new SortComparator(17));
        } else {
            sortedSteps = null;
        }
        if (sortedSteps != null) {
            CertStepsResponse match = null;
            for (Object obj : sortedSteps) {
                if (Checks.areEqual(String.valueOf(((CertStepsResponse) obj).getId()), str != null ? str : "")) {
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
     * Both fetches run in viewModelScope, so they are cancelled when this ViewModel is cleared.
     */
    public final void startCertification() {
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, new LanIfaceCertFetch(this, null), 3);
    }

    public final void checkCertification() {
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, new VoipCertFetch(this, null), 3);
    }

    /**
     * Appends a fixed passed response with a single action. Its text follows the "num | text" form
     * used by addCertRemoteResponse.
     */
    public final void addNoRemoteActionsResponse() {
        this.remoteResponses.add(new CertRemoteResponse("10000", null, ValidationStatus.PASSED, ListUtils.arrayListOf(new RemoteAction[]{new RemoteAction("11001", null, "003 | NO REMOTE ACTIONS", ValidationStatus.PASSED, null)}), "003 | NO REMOTE ACTIONS"));
    }
}
