/*
 * Holds the state of a step-by-step certification run and launches its remote work in the view
 * model scope. A list of steps and a cursor into it drive sendCurrentStep, which hands a coroutine
 * task the step's id, the pending device matching the step type, the session's router data and the
 * stored user. Separate entry points load the unified params, start the duplicate-IP check and
 * request the final result. Outcomes are exposed through five LiveData fields read via typed
 * getters, while the process id, tracking type and unified params are kept as shared state.
 * extractAccessType derives the access type from the tracking type, the session SWT flag and the
 * B2B inventory.
 */
package app.cert.flow;

import android.location.Location;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.state.CertStepType;
import app.lp.RouterSession;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;
import app.state.CertStepType;
import app.state.TrackingState;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.Inventory;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsB2BModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel;
import br.com.fenvedor.magictool.data.model.DeviceDataModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CertStepsViewModel extends ViewModel {
    /**
     * Backing fields for the five observable states; the meaning of each is given on its typed
     * getter further down.
     */
    public final androidx.lifecycle.MutableLiveData firstLiveData;
    public final androidx.lifecycle.MutableLiveData secondLiveData;
    public final androidx.lifecycle.MutableLiveData thirdLiveData;
    public final androidx.lifecycle.MutableLiveData fourthLiveData;

    public final androidx.lifecycle.MutableLiveData fifthLiveData;

    public final PythonRemoteSource pythonRemoteSource;

    public final AppPreferences appPreferences;

    public final TrackingRepository trackingRepository;

    /**
     * Steps from the backend, null until set; sendCurrentStep treats null as an empty list.
     */
    public List steps;

    /**
     * Cursor into steps, written by setStepIndex and by sendCurrentStep, which resets it to 0 once
     * it reaches the end of the list.
     */
    public int currentStepIndex;

    /**
     * Backing field for the process id exposed by getProcessId; the constructor starts it as the
     * empty string, not null.
     */
    public String message;

    /**
     * Starts as UNKNOW; a VIVO2 value makes extractAccessType answer GPON without looking at the
     * params.
     */
    public TrackingType trackingType;

    public Location location;

    /**
     * Unified params whose B2B inventory maps the access type; while this is null,
     * extractAccessType returns null unless the GPON rule applies.
     */
    public ParamsUnifiedModel paramsUnified;

    /**
     * Repositories and preferences are injected and kept for the tasks; nothing is loaded here, so
     * steps and params start null.
     */
    public CertStepsViewModel(TrackingRepository trackingRepository, PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.trackingRepository = trackingRepository;
        this.pythonRemoteSource = pythonRemoteSource;
        this.appPreferences = appPreferences;
        this.message = "";
        this.trackingType = TrackingType.UNKNOW;
        this.firstLiveData = new androidx.lifecycle.MutableLiveData();
        this.secondLiveData = new androidx.lifecycle.MutableLiveData();
        this.thirdLiveData = new androidx.lifecycle.MutableLiveData();
        this.fourthLiveData = new androidx.lifecycle.MutableLiveData();
        new androidx.lifecycle.MutableLiveData();
        this.fifthLiveData = new androidx.lifecycle.MutableLiveData();
    }

    /** Loads the unified params (the duplicate-IP timeout with them), then runs {@code handler}. */
    public final void setParams(kotlin.jvm.functions.Function0<kotlin.Unit> handler) {
        // The launch returns at once, so the params are not yet loaded when setParams returns; the
        // handler goes to the task together with this view model.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallParamsUnifiedTask(this, handler, null));
    }

    public static final void sendCurrentStep(CertStepsViewModel viewModel) {
        int index = viewModel.currentStepIndex;
        List steps = viewModel.steps;
        // Once every step was sent the index starts over
        if (index >= ((Collection) (steps == null ? kotlin.collections.EmptyList.INSTANCE : steps)).size()) {
            viewModel.currentStepIndex = 0;
        } else {
            List stepsForId = viewModel.steps;
            CertStepsResponse step;
            Integer id;
            // The id and the cert type come from the same current step; a null list or a null
            // element gives null for both.
            if (stepsForId != null && (step = (CertStepsResponse) stepsForId.get(viewModel.currentStepIndex)) != null) {
                id = step.getId();
            } else {
                id = null;
            }
            List stepsForType = viewModel.steps;
            CertStepsResponse typeStep;
            String certType;
            if (stepsForType != null && (typeStep = (CertStepsResponse) stepsForType.get(viewModel.currentStepIndex)) != null) {
                certType = typeStep.getCert_type();
            } else {
                certType = null;
            }
            EvbeTorDataModel evbeTor = RouterSession.evbeTor;
            UserInfoModel userInfo = viewModel.appPreferences.getUserInfo();
            CertStepType.Companion stepTypeCompanion = CertStepType.Companion;
            // String.valueOf turns a null cert type into the text "null", so fromValue always gets
            // a non-null argument.
            String certTypeText = String.valueOf(certType);
            stepTypeCompanion.getClass();
            int ordinal = CertStepType.fromValue(certTypeText).ordinal();
            // The first step type takes the first SWT device, the second one the first non-SWT device
            DeviceDataModel device;
            // Example: with pending items [A(swt=false), B(swt=true)], type ordinal 0 picks B,
            // ordinal 1 picks A, and any other ordinal sends no device; when nothing matches, the
            // device is null.
            if (ordinal == 0) {
                Iterator iterator = TrackingState.pendingItems.iterator();
                Object item = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((DeviceDataModel) next).getSwt()) {
                        item = next;
                        break;
                    }
                }
                device = (DeviceDataModel) item;
            } else if (ordinal == 1) {
                Iterator iterator = TrackingState.pendingItems.iterator();
                Object item;
                // Skips items while their SWT flag is true and stops at the first false one, or
                // yields null when the iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                } while (((DeviceDataModel) item).getSwt());
                device = (DeviceDataModel) item;
            } else {
                device = null;
            }
            // The task receives the user info, device, router data and step id read above; this
            // method does not advance the cursor.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCurrentStepTask(userInfo, viewModel, device, evbeTor, id, null));
        }
    }

    public static final String extractAccessType(CertStepsViewModel viewModel) {
        Inventory inventory;
        ParamsB2BModel b2b;
        // VIVO2 tracking, or an SWT flag that is false, always means GPON
        if (viewModel.trackingType == TrackingType.VIVO2 || kotlin.jvm.internal.Intrinsics.areEqual(RouterSession.swtEnabled, Boolean.FALSE)) {
            return "GPON";
        }
        ParamsUnifiedModel params = viewModel.paramsUnified;
        // A missing params object, B2B section or inventory each yield null instead of an access
        // type.
        if (params != null && (b2b = params.getB2b()) != null) {
            inventory = b2b.getInventory();
        } else {
            inventory = null;
        }
        if (inventory == null) {
            return null;
        }
        EvbeTorDataModel evbeTor = RouterSession.evbeTor;
        String accessType = null;
        if (evbeTor != null) {
            // Without router session data, the inventory is asked with a null service type, and
            // getAcesso decides what that returns.
            accessType = evbeTor.getTipoAtendimento();
        }
        return inventory.getAcesso(accessType);
    }

    public final TrackingRepository getRepository() {
        return trackingRepository;
    }

    public final PythonRemoteSource getDeviceRepository() {
        return pythonRemoteSource;
    }

    public final List getCertSteps() {
        return steps;
    }

    public final void setCertSteps(List certSteps) {
        steps = certSteps;
    }

    public final int getStepIndex() {
        return currentStepIndex;
    }

    /**
     * Callers must keep the index non-negative, because sendCurrentStep guards only the upper end
     * by resetting values at or past the list size to 0.
     */
    public final void setStepIndex(int stepIndex) {
        currentStepIndex = stepIndex;
    }

    /** The certification's process id: empty until the first remote request answers with one. */
    public final String getProcessId() {
        return message;
    }

    public final void setProcessId(String processId) {
        message = processId;
    }

    /**
     * Delegates to the static form, with this view model as the source of the steps, the cursor
     * and the preferences.
     */
    public final void sendCurrentStep() {
        sendCurrentStep(this);
    }

    /**
     * Gives the same result as extractAccessType, including its GPON and null cases.
     */
    public static final String resolveAccessType(CertStepsViewModel viewModel) {
        return extractAccessType(viewModel);
    }

    /** The product the certification was opened for ("product_args"), when given. */
    public product.ProductType productType;

    /** "" while a request runs, null once it answered. */
    public final androidx.lifecycle.MutableLiveData<String> getResultState() {
        return firstLiveData;
    }

    /** The duplicate-IP verdict: true when the certification came back "Aprovado". */
    public final androidx.lifecycle.MutableLiveData<Boolean> getStatusState() {
        return secondLiveData;
    }

    /** The message of a duplicate-IP check that failed. */
    public final androidx.lifecycle.MutableLiveData<String> getDeviceState() {
        return thirdLiveData;
    }

    /** True when the backend has no duplicate-IP steps for this access (404). */
    public final androidx.lifecycle.MutableLiveData<Boolean> getErrorState() {
        return fourthLiveData;
    }

    /** The duplicate-IP check's timeout in milliseconds, null when the params hold none. */
    public final androidx.lifecycle.MutableLiveData<Long> getStepsState() {
        return fifthLiveData;
    }

    /** Starts the duplicate-IP check: the PRE_CHECK_IP steps are fetched and sent one by one. */
    public final void checkDuplicateIp() {
        // The job is launched in the view model scope and this call returns at once, so the check
        // keeps running until the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertLoaderJob(this, null));
    }

    /** Asks for the certification's result once the backend announced the process (push). */
    public final void triggerCertifyRequest() {
        // Like checkDuplicateIp, this only launches the job; each call starts its own independent
        // request.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertResultRequestJob(this, null));
    }
}
