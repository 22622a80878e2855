/*
 * Turns each asynchronous certification result, delivered as a Resource, into updates on the
 * certification screen and then starts the next piece of work. A StepResultHandler is a
 * one-argument Kotlin function bound to one CertificationFragment and one stepIndex. invoke
 * dispatches on that index: it runs the index-7 logic itself and forwards every other index to
 * handleResult, which switches on the same index. In most branches the status ordinal picks the
 * path: in-progress marks a stage as loading, error hides the scroll-view loader, and success
 * casts result.data to that branch's response model, writes its validations to the binding, sets
 * the stage status and then starts the next work. That next work is either a coroutine in the view
 * model's scope or a view model or fragment call. The branches share mutable fragment state
 * (currentStepIndex, lastMessage, stepRegistry, certInetStatus) and read the static
 * AppUtils.cachedSteps list.
 */
package app.certification;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.Action;
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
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
import br.com.fenvedor.magictool.data.entity.response.Metadata;
import br.com.fenvedor.magictool.data.entity.response.RemoteAction;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.widget.steppers.StepperSubItem;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.binding.StepperScreenBinding;

import app.equality.AppUtils;
import app.loading.LoadingHelper;
import app.resource.Resource;
import app.resource.ResultStatus;

import validation.ValidationStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback observed by the certification screen; {@code stepIndex} selects which result is handled.
 */
public final class StepResultHandler extends Lambda implements Function1 {

    /**
     * Fixed at construction and read by both invoke and handleResult, so one instance always
     * handles a single kind of result. Values 0 to 14 have their own cases in invoke; any other
     * value takes the default branches, which in handleResult treat the data as a WAN interface
     * response.
     */
    public final int stepIndex;

    /**
     * Fragment whose binding, view model and step-tracking fields every branch reads or writes.
     */
    public final CertificationFragment fragment;

    /**
     * Binds the handler to a fragment and a branch index; both fields are final, so neither can
     * change for the life of the instance.
     */
    public StepResultHandler(CertificationFragment certificationFragment, int index) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes exactly one
        // argument, which matches Function1.
        super(1);
        this.stepIndex = index;
        this.fragment = certificationFragment;
    }

    /**
     * Handles one result for every stepIndex except 7, which invoke handles without calling here.
     * The caller must pass a non-null Resource, since result.status is read without a check. Each
     * branch either updates the UI and starts follow-up work, or returns early without side
     * effects.
     */
    public final void handleResult(Resource result) {
        int index = this.stepIndex;
        // Holds the joined recommendation text built by cases 5 and 6. It stays null when a
        // response has no action list, and in that case null is what gets stored.
        String str = null;
        // Local alias only; binding is still read from the fragment at every use, so a cleared
        // binding is caught even partway through a branch.
        CertificationFragment certificationFragment = this.fragment;
        // Status ordinal 0 is SUCCESS, 1 the error state, 2 the in-progress state.
        switch (index) {
            // Handles a DNS-over-WAN result and reports on STEP6, the same stage that case 14 and
            // the default branch show as loading.
            case 0: {
                // Ordinals above 2 fall through every test and return without any UI change.
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // Marks STEP6 as loading through the fragment's static helper, then
                            // returns and waits for the next emission.
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP6);
                            return;
                        }
                        return;
                    } else {
                        // The binding must be set here; otherwise the Kotlin runtime throws
                        // UninitializedPropertyAccessException naming "binding". The throw null
                        // after that call is never reached, because the call always throws.
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On error only the scroll-view loader is hidden. No step status changes
                        // and nothing further is started, so the sequence does not advance from
                        // this result.
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                // A success that carries null data returns at the end of this case without
                // touching the UI or starting the next stage.
                GetInfoDNSWanResponseModel getInfoDNSWanResponseModel = (GetInfoDNSWanResponseModel) result.data;
                if (getInfoDNSWanResponseModel != null) {
                    // isOk gates the detailed update. When it is false, only the stage is reset
                    // and the related displays get null, but the sequence still continues below.
                    if (getInfoDNSWanResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Each sub-item row receives its own ValidationStatus straight from the
                        // response, and the binding is fetched again before each write.
                        binding.stepItem29.setStatus(getInfoDNSWanResponseModel.getStatusCertIpDns());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem34.setStatus(getInfoDNSWanResponseModel.getTestGoogleIpv4Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem35.setStatus(getInfoDNSWanResponseModel.getTestGoogleIpv6Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem35.setStatus(getInfoDNSWanResponseModel.getTestGoogleIpv6Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem32.setStatus(getInfoDNSWanResponseModel.getTestGloboIpv4Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem33.setStatus(getInfoDNSWanResponseModel.getTestGloboIpv6Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem30.setStatus(getInfoDNSWanResponseModel.getTestFacebookIpv4Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem31.setStatus(getInfoDNSWanResponseModel.getTestFacebookIpv6Validation());
                        // A PASSED response never overwrites certInetStatus, while any other value
                        // replaces it. For example, if the field already holds WARNING and this
                        // response reports PASSED, STEP6 below still shows WARNING; a FAILED
                        // response would replace the stored value with FAILED.
                        ValidationStatus statusCertInet = getInfoDNSWanResponseModel.getStatusCertInet();
                        ValidationStatus validationStatus = ValidationStatus.PASSED;
                        if (statusCertInet != validationStatus) {
                            certificationFragment.certInetStatus = getInfoDNSWanResponseModel.getStatusCertInet();
                        }
                        // STEP6 takes the fragment field, not the response value, so its result
                        // depends on what certInetStatus held before this call as well as on this
                        // response.
                        certificationFragment.applyStepStatus(CertificationStep.STEP6, certificationFragment.certInetStatus);
                    } else {
                        // A not-ok response leaves the sub-items as they were, marks STEP6 as
                        // NONE, and passes null to both the GPON and the WAN display methods.
                        certificationFragment.applyStepStatus(CertificationStep.STEP6, ValidationStatus.NONE);
                        certificationFragment.applyGponStatus(null);
                        certificationFragment.applyWanStatus(null);
                    }
                    // Runs for both ok and not-ok responses, so an unusable DNS result does not
                    // stop the sequence.
                    certificationFragment.getViewModel().startCertification();
                    return;
                }
                return;
            }
            // Handles a LAN interface result for STEP7; case 2 later reports on the same stage.
            case 1: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP7);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                // When success carries no data, STEP7 becomes NONE and checkCertification runs.
                // The cast below then yields null and the case returns at its end, so this path
                // calls checkCertification exactly once.
                Object obj = result.data;
                if (obj == null) {
                    certificationFragment.applyStepStatus(CertificationStep.STEP7, ValidationStatus.NONE);
                    certificationFragment.getViewModel().checkCertification();
                }
                GetInfoIfaceLanResponseModel getInfoIfaceLanResponseModel = (GetInfoIfaceLanResponseModel) obj;
                if (getInfoIfaceLanResponseModel != null) {
                    if (getInfoIfaceLanResponseModel.isOk()) {
                        // Passes the whole response to the fragment, which fills the LAN details
                        // itself; unlike most branches, no per-item writes happen here.
                        certificationFragment.applyLanStatus(getInfoIfaceLanResponseModel);
                        CertificationViewModel viewModel = certificationFragment.getViewModel();
                        // launch returns at once. With EmptyCoroutineContext the coroutine runs in
                        // viewModelScope's own context and is cancelled when the view model is
                        // cleared.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanDnsCertFetch(viewModel, null));
                    } else {
                        // A not-ok LAN response skips the LAN DNS fetch and goes straight to
                        // checkCertification, the same end as the null-data path above.
                        certificationFragment.applyStepStatus(CertificationStep.STEP7, ValidationStatus.NONE);
                        certificationFragment.getViewModel().checkCertification();
                    }
                    return;
                }
                return;
            }
            // Handles a DNS-over-LAN result; both its loading state and its final status target
            // STEP7.
            case 2: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP7);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                // Null data on success returns at the end of this case, so neither STEP7 nor
                // checkCertification is updated from this result.
                GetInfoDNSLanResponseModel getInfoDNSLanResponseModel = (GetInfoDNSLanResponseModel) result.data;
                if (getInfoDNSLanResponseModel != null) {
                    if (getInfoDNSLanResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The six DNS test validations map to stepItem43 to stepItem48, with the
                        // IPv4 and IPv6 results of each test on adjacent items.
                        binding.stepItem47.setStatus(getInfoDNSLanResponseModel.getTestGoogleIpv4Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem48.setStatus(getInfoDNSLanResponseModel.getTestGoogleIpv6Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem45.setStatus(getInfoDNSLanResponseModel.getTestGloboIpv4Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem46.setStatus(getInfoDNSLanResponseModel.getTestGloboIpv6Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem43.setStatus(getInfoDNSLanResponseModel.getTestFacebookIpv4Validation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem44.setStatus(getInfoDNSLanResponseModel.getTestFacebookIpv6Validation());
                        // STEP7 takes the overall LAN value straight from this response, unlike
                        // case 0, which goes through a fragment field.
                        certificationFragment.applyStepStatus(CertificationStep.STEP7, getInfoDNSLanResponseModel.getStatusCertLan());
                    } else {
                        // On a not-ok response STEP7 is set to NONE and null is passed to
                        // applyLanStatus.
                        certificationFragment.applyStepStatus(CertificationStep.STEP7, ValidationStatus.NONE);
                        certificationFragment.applyLanStatus(null);
                    }
                    // Reached for ok and not-ok responses alike, so the sequence continues past a
                    // failed LAN DNS check.
                    certificationFragment.getViewModel().checkCertification();
                    return;
                }
                return;
            }
            // Handles a VoIP result for STEP8, following the same loading, error and success
            // pattern as the cases around it.
            case 3: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP8);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                // Null data on success returns at the end of this case, and the speed test below
                // is not started.
                GetInfoVoipResponseModel getInfoVoipResponseModel = (GetInfoVoipResponseModel) result.data;
                if (getInfoVoipResponseModel != null) {
                    if (getInfoVoipResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Three VoIP validations go to stepItem51 to stepItem53: interface to 53,
                        // configuration to 51, and registration to 52.
                        binding.stepItem53.setStatus(getInfoVoipResponseModel.getStatusInterfaceValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem51.setStatus(getInfoVoipResponseModel.getStatusConfigValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem52.setStatus(getInfoVoipResponseModel.getStatusRegisterValidation());
                        // STEP8 uses the response's overall VoIP value rather than a combination
                        // of the three items above.
                        certificationFragment.applyStepStatus(CertificationStep.STEP8, getInfoVoipResponseModel.getStatusCertVoip());
                    } else {
                        // A not-ok response only resets STEP8 to NONE; the three item rows keep
                        // whatever they showed before.
                        certificationFragment.applyStepStatus(CertificationStep.STEP8, ValidationStatus.NONE);
                    }
                    CertificationViewModel viewModel = certificationFragment.getViewModel();
                    // LocalCertSpeedTest is launched whether or not the VoIP response was ok, so
                    // every non-null VoIP result leads to the speed test.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocalCertSpeedTest(viewModel, null));
                    return;
                }
                return;
            }
            // Handles a speed test result for STEP9, then decides whether the local IPTV step, the
            // remote steps or the final result comes next.
            case 4: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP9);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                // A success with null data returns at the end of this case without hiding the
                // loader or choosing the next stage.
                GetSpeedTestResponseModel getSpeedTestResponseModel = (GetSpeedTestResponseModel) result.data;
                if (getSpeedTestResponseModel != null) {
                    if (getSpeedTestResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The download and upload validations feed stepItem54 and stepItem55.
                        binding.stepItem54.setStatus(getSpeedTestResponseModel.getDownloadSpeedValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem55.setStatus(getSpeedTestResponseModel.getUploadSpeedSpeedValidation());
                        // STEP9 takes the response's overall speed status.
                        certificationFragment.applyStepStatus(CertificationStep.STEP9, getSpeedTestResponseModel.getStatusCertSpeed());
                    } else {
                        certificationFragment.applyStepStatus(CertificationStep.STEP9, ValidationStatus.NONE);
                    }
                    // Passing or not, the speed test result hides the loader and moves on.
                    certificationFragment.hideLoading();
                    // Looks up the local step with sequence 10.
                    List<CertStepsResponse> list = AppUtils.cachedSteps;
                    CertStepsResponse certStepsResponse;
                    if (list != null) {
                        Iterator<CertStepsResponse> iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                // certStepsResponse is null when cachedSteps holds no step
                                // with metadata group "local" and seq 10.
                                certStepsResponse = null;
                                break;
                            }
                            certStepsResponse = iterator.next();
                            Metadata metadata = certStepsResponse.getMetadata();
                            // A match needs the metadata group to equal "local" and seq to be
                            // exactly 10. areEqual treats a null metadata or group as no match,
                            // and the loop stops at the first match, so when duplicates exist the
                            // earliest one wins.
                            if (Intrinsics.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                                Integer seq = certStepsResponse.getSeq();
                                if (seq != null && seq.intValue() == 10) {
                                    break;
                                }
                            }
                        }
                    } else {
                        certStepsResponse = null;
                    }
                    // This branch runs only when the search above found the step. Otherwise
                    // the remote-step path below runs.
                    if (certStepsResponse != null) {
                        CertificationViewModel viewModel = certificationFragment.getViewModel();
                        // The order comes from the session store. A null order, or any iptvService
                        // value other than exactly "enable", counts as not enabled.
                        OrderByUserModel orderByUser = viewModel.sessionStore.getOrderByUser();
                        if (!Intrinsics.areEqual(orderByUser != null ? orderByUser.getIptvService() : null, "enable")) {
                            // For a client without IPTV, setting statusLiveData to TRUE is the
                            // only action. setValue must run on the main thread and delivers to
                            // active observers before it returns.
                            viewModel.statusLiveData.setValue(Boolean.TRUE);
                            return;
                        } else {
                            // With IPTV enabled, CertIptvCoroutine runs in viewModelScope instead,
                            // and nothing else happens here.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertIptvCoroutine(viewModel, null));
                            return;
                        }
                    }
                    // Only reached when cachedSteps is null or holds no local step with seq 10.
                    List nonLocalSteps = AppUtils.getNonLocalSteps();
                    // true ^ x is a logical NOT, so this branch runs when the list is non-null and
                    // has at least one element.
                    if (true ^ (nonLocalSteps == null || nonLocalSteps.isEmpty())) {
                        // Resets the cursor to 0 before requestNextStep, so the remote sequence
                        // starts from its first index.
                        certificationFragment.currentStepIndex = 0;
                        certificationFragment.requestNextStep();
                        return;
                    } else {
                        // With neither the local seq-10 step nor any non-local steps, the view
                        // model records the no-remote-actions response and the final result is
                        // shown at once.
                        certificationFragment.getViewModel().addNoRemoteActionsResponse();
                        certificationFragment.showFinalResult();
                        return;
                    }
                }
                return;
            }
            // Handles the result of one remote step. currentStepIndex and the local-step lookup
            // are both read before the status, and before the increments below.
            case 5: {
                int currentIndex = certificationFragment.currentStepIndex;
                List<CertStepsResponse> list = AppUtils.cachedSteps;
                CertStepsResponse certStepsResponse;
                if (list != null) {
                    Iterator<CertStepsResponse> iterator = list.iterator();
                    while (true) {
                        // This search runs before the status is read. certStepsResponse is null
                        // when cachedSteps lacks the local seq-10 step.
                        if (!iterator.hasNext()) {
                            certStepsResponse = null;
                            break;
                        }
                        certStepsResponse = iterator.next();
                        Metadata metadata = certStepsResponse.getMetadata();
                        if (Intrinsics.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                            Integer seq = certStepsResponse.getSeq();
                            if (seq != null && seq.intValue() == 10) {
                                break;
                            }
                        }
                    }
                } else {
                    certStepsResponse = null;
                }
                // The local IPTV step, when present, comes before the remote steps.
                int remoteStepIndex = currentIndex + (certStepsResponse != null ? 1 : 0);
                // For example, with currentStepIndex 2 and the local step present, remoteStepIndex
                // is 3; without that step it stays 2. An in-progress status or any other
                // non-error, non-success ordinal returns without a change.
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    // On error the step shows WARNING rather than FAILED, and the sequence still
                    // advances, so one remote step that cannot load does not block the rest.
                    if (ordinal == 1) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        // The increment comes before requestNextStep, and that order is what moves
                        // the fragment on. remoteStepIndex was computed from the old value, so the
                        // WARNING lands on the step this result belongs to.
                        certificationFragment.currentStepIndex++;
                        certificationFragment.applyRemoteStep(remoteStepIndex, ValidationStatus.WARNING, null);
                        certificationFragment.requestNextStep();
                        return;
                    }
                    return;
                }
                // A success with null data skips every UI change but still advances the index
                // below.
                CertRemoteResponse certRemoteResponse = (CertRemoteResponse) result.data;
                if (certRemoteResponse != null) {
                    // A response without an id is shown as FAILED and is not recorded in
                    // stepRegistry.
                    if (certRemoteResponse.getId() == null) {
                        certificationFragment.applyRemoteStep(remoteStepIndex, ValidationStatus.FAILED, certRemoteResponse);
                    } else {
                        // Actions whose recommendation is null or empty are dropped. For example,
                        // recommendations "A", null, "" and "B" give the text "A\nB".
                        List<RemoteAction> actions = certRemoteResponse.getActions();
                        if (actions != null) {
                            ArrayList<RemoteAction> withRecommendation = new ArrayList<>();
                            for (RemoteAction action : actions) {
                                String recommendation = action.getRecommendation();
                                if (recommendation == null) {
                                    recommendation = "";
                                }
                                if (recommendation.length() > 0) {
                                    withRecommendation.add(action);
                                }
                            }
                            // The second pass maps the kept actions to their text, and the list's
                            // initial capacity equals the number of kept actions.
                            ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(withRecommendation, 10));
                            for (RemoteAction action : withRecommendation) {
                                String recommendation = action.getRecommendation();
                                if (recommendation == null) {
                                    recommendation = "";
                                }
                                arrayList.add(recommendation);
                            }
                            // A limit of -1 means no truncation, so the "..." marker is never
                            // appended. An empty list yields an empty string, not null.
                            str = kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null);
                        }
                        // Keyed by the response id. When the response has no action list, str is
                        // still null and null is what gets stored.
                        certificationFragment.stepRegistry.put(certRemoteResponse.getId(), str);
                        // Applies the status reported by the response, together with the response
                        // itself, to the remote step at the offset index.
                        certificationFragment.applyRemoteStep(remoteStepIndex, certRemoteResponse.getStatus(), certRemoteResponse);
                    }
                }
                // Every success path advances one remote step and requests the next, including
                // null data and a missing id.
                certificationFragment.currentStepIndex++;
                certificationFragment.requestNextStep();
                return;
            }
            // Handles a remote response. Unlike case 5, it neither reads nor changes
            // currentStepIndex, and it keeps the text in lastMessage rather than in stepRegistry.
            case 6: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    // Only error and success act here; an in-progress status returns without
                    // showing any loader.
                    if (ordinal != 1) {
                        return;
                    }
                    // An error is reported as FAILED with no response object, and the next step is
                    // then requested just as on success.
                    CertificationFragment.applyRemoteResponse(certificationFragment, ValidationStatus.FAILED, null);
                    certificationFragment.requestNextStep();
                    return;
                }
                CertRemoteResponse certRemoteResponse = (CertRemoteResponse) result.data;
                if (certRemoteResponse != null) {
                    // The response's own status is applied before the recommendation text is
                    // built.
                    CertificationFragment.applyRemoteResponse(certificationFragment, certRemoteResponse.getStatus(), certRemoteResponse);
                    List<RemoteAction> actions = certRemoteResponse.getActions();
                    if (actions != null) {
                        ArrayList<RemoteAction> withRecommendation = new ArrayList<>();
                        for (RemoteAction action : actions) {
                            String recommendation = action.getRecommendation();
                            if (recommendation == null) {
                                recommendation = "";
                            }
                            if (recommendation.length() > 0) {
                                withRecommendation.add(action);
                            }
                        }
                        ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(withRecommendation, 10));
                        for (RemoteAction action : withRecommendation) {
                            String recommendation = action.getRecommendation();
                            if (recommendation == null) {
                                recommendation = "";
                            }
                            arrayList.add(recommendation);
                        }
                        // Same filter and join as case 5: null or empty recommendations are
                        // dropped, and the rest are joined with newlines.
                        str = kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null);
                    }
                    // Overwrites lastMessage, with null when the response has no action list. A
                    // null response skips this block and leaves lastMessage unchanged.
                    certificationFragment.lastMessage = str;
                }
                // Runs for null and non-null data alike, so this branch always moves the sequence
                // on after success or error.
                certificationFragment.requestNextStep();
                return;
            }
            // On success the view model's stepsLiveData receives a fresh successful Resource that
            // wraps sessionStore.getHguInfo(). Every other status, in-progress included, hides the
            // loader.
            case 8: {
                if (result.status == ResultStatus.SUCCESS) {
                    CertificationViewModel viewModel = certificationFragment.getViewModel();
                    // setValue delivers to active observers before it returns and must be called
                    // on the main thread.
                    viewModel.stepsLiveData.setValue(Resource.success(viewModel.sessionStore.getHguInfo()));
                    return;
                }
                StepperScreenBinding binding = certificationFragment.binding;
                if (binding != null) {
                    LoadingHelper.of(binding.scrollView).hide();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Only the error ordinal acts here, by hiding the loader; success and in-progress
            // results are ignored.
            case 9: {
                if (result.status.ordinal() == 1) {
                    StepperScreenBinding binding = certificationFragment.binding;
                    if (binding != null) {
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Handles a 5 GHz Wi-Fi result for STEP2, following the same status pattern as the
            // cases around it.
            case 10: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP2);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                // Null data on success returns at the end of this case, and Wifi24GhzCoroutine is
                // not launched.
                GetInfo5GhzResponseModel getInfo5GhzResponseModel = (GetInfo5GhzResponseModel) result.data;
                if (getInfo5GhzResponseModel != null) {
                    if (getInfo5GhzResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The SSID from the response becomes the caption text. captionTwo,
                        // captionThree and captionFour are set by cases 10, 11 and 12.
                        binding.captionTwo.setText(getInfo5GhzResponseModel.getSsid());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Six validations fill stepItem3 to stepItem8, and getStatusValidation
                        // goes to item 8.
                        binding.stepItem8.setStatus(getInfo5GhzResponseModel.getStatusValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem4.setStatus(getInfo5GhzResponseModel.getBandwidthValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem3.setStatus(getInfo5GhzResponseModel.getAuthValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem6.setStatus(getInfo5GhzResponseModel.getScsValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem5.setStatus(getInfo5GhzResponseModel.getChannelModeValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem7.setStatus(getInfo5GhzResponseModel.getSsidHideValidation());
                        // STEP2 takes the response's overall 5 GHz value.
                        certificationFragment.applyStepStatus(CertificationStep.STEP2, getInfo5GhzResponseModel.getStatusCertWifi5GHz());
                    } else {
                        // A not-ok response only sets STEP2 to NONE; the caption and the item rows
                        // are left as they were.
                        certificationFragment.applyStepStatus(CertificationStep.STEP2, ValidationStatus.NONE);
                    }
                    CertificationViewModel viewModel = certificationFragment.getViewModel();
                    // Launched for ok and not-ok responses alike, so Wifi24GhzCoroutine runs after
                    // every non-null result in this branch.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Wifi24GhzCoroutine(viewModel, null));
                    return;
                }
                return;
            }
            // Handles a 2.4 GHz result for STEP3. It has the same shape as case 10, with five
            // items on stepItem9 to stepItem13 and the SSID on captionThree.
            case 11: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP3);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                GetInfo24GhzResponseModel getInfo24GhzResponseModel = (GetInfo24GhzResponseModel) result.data;
                if (getInfo24GhzResponseModel != null) {
                    if (getInfo24GhzResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.captionThree.setText(getInfo24GhzResponseModel.getSsid());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem13.setStatus(getInfo24GhzResponseModel.getStatusValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem10.setStatus(getInfo24GhzResponseModel.getBandwidthValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem9.setStatus(getInfo24GhzResponseModel.getAuthValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem11.setStatus(getInfo24GhzResponseModel.getChannelModeValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem12.setStatus(getInfo24GhzResponseModel.getSsidHideValidation());
                        // STEP3 takes the response's overall 2.4 GHz value.
                        certificationFragment.applyStepStatus(CertificationStep.STEP3, getInfo24GhzResponseModel.getStatusCertWifi24GHz());
                    } else {
                        certificationFragment.applyStepStatus(CertificationStep.STEP3, ValidationStatus.NONE);
                    }
                    CertificationViewModel viewModel = certificationFragment.getViewModel();
                    // Wifi5GhzBsCoroutine follows every non-null result, whether or not isOk held.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Wifi5GhzBsCoroutine(viewModel, null));
                    return;
                }
                return;
            }
            // Handles the GetInfo5GhzBSResponseModel result for STEP4, with the SSID on
            // captionFour and three items on stepItem14 to stepItem16.
            case 12: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP4);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                GetInfo5GhzBSResponseModel getInfo5GhzBSResponseModel = (GetInfo5GhzBSResponseModel) result.data;
                if (getInfo5GhzBSResponseModel != null) {
                    if (getInfo5GhzBSResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.captionFour.setText(getInfo5GhzBSResponseModel.getSsid());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem16.setStatus(getInfo5GhzBSResponseModel.getStatusValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem15.setStatus(getInfo5GhzBSResponseModel.getBandwidthValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem14.setStatus(getInfo5GhzBSResponseModel.getAuthValidation());
                        // STEP4 takes getStatusCertWifi5GhzBs from the response.
                        certificationFragment.applyStepStatus(CertificationStep.STEP4, getInfo5GhzBSResponseModel.getStatusCertWifi5GhzBs());
                    } else {
                        certificationFragment.applyStepStatus(CertificationStep.STEP4, ValidationStatus.NONE);
                    }
                    CertificationViewModel viewModel = certificationFragment.getViewModel();
                    // SmartHomeCertFetch follows every non-null result, whether or not isOk held.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SmartHomeCertFetch(viewModel, null));
                    return;
                }
                return;
            }
            // Handles a smart-home result for STEP5, which fills all twelve rows from stepItem17
            // to stepItem28.
            case 13: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP5);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                GetInfoSmartHomeResponseModel getInfoSmartHomeResponseModel = (GetInfoSmartHomeResponseModel) result.data;
                if (getInfoSmartHomeResponseModel != null) {
                    if (getInfoSmartHomeResponseModel.isOk()) {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The item numbers are not in the order the getters are called. Each
                        // getter is wired to one fixed row, so moving a row in the layout means
                        // changing its pair here.
                        binding.stepItem24.setStatus(getInfoSmartHomeResponseModel.getQhopValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem27.setStatus(getInfoSmartHomeResponseModel.getRoamingValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem25.setStatus(getInfoSmartHomeResponseModel.getDomain5GBsBpValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem19.setStatus(getInfoSmartHomeResponseModel.getBsValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem18.setStatus(getInfoSmartHomeResponseModel.getAirfairValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem20.setStatus(getInfoSmartHomeResponseModel.getBeamformingValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem23.setStatus(getInfoSmartHomeResponseModel.getAgentValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem26.setStatus(getInfoSmartHomeResponseModel.getRepeaterValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem17.setStatus(getInfoSmartHomeResponseModel.getAccessValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem28.setStatus(getInfoSmartHomeResponseModel.getRssiBpValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem22.setStatus(getInfoSmartHomeResponseModel.getDomain5gBpValidation());
                        binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.stepItem21.setStatus(getInfoSmartHomeResponseModel.getDomain24gBpValidation());
                        // STEP5 takes getStatusCertSmartWifi from the response.
                        certificationFragment.applyStepStatus(CertificationStep.STEP5, getInfoSmartHomeResponseModel.getStatusCertSmartWifi());
                    } else {
                        certificationFragment.applyStepStatus(CertificationStep.STEP5, ValidationStatus.NONE);
                    }
                    CertificationViewModel viewModel = certificationFragment.getViewModel();
                    // GponInfoCertFetch follows every non-null result, whether or not isOk held.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GponInfoCertFetch(viewModel, null));
                    return;
                }
                return;
            }
            // Handles a GPON result, and the loading state shows on STEP6.
            case 14: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP6);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                GetInfoGPONResponseModel getInfoGPONResponseModel = (GetInfoGPONResponseModel) result.data;
                if (getInfoGPONResponseModel != null) {
                    if (getInfoGPONResponseModel.isOk()) {
                        // A good GPON response is handed to the fragment whole, and the chain
                        // continues with WanIfaceCertFetch.
                        certificationFragment.applyGponStatus(getInfoGPONResponseModel);
                        CertificationViewModel viewModel = certificationFragment.getViewModel();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WanIfaceCertFetch(viewModel, null));
                    } else {
                        // A not-ok GPON response skips both WAN fetches, marks STEP6 as NONE and
                        // calls startCertification directly.
                        certificationFragment.applyStepStatus(CertificationStep.STEP6, ValidationStatus.NONE);
                        certificationFragment.getViewModel().startCertification();
                    }
                    return;
                }
                return;
            }
            // Handles a WAN interface result on STEP6. This branch is reached for stepIndex 7 and
            // for any index outside 0 to 14, although invoke never sends 7 here.
            default: {
                int ordinal = result.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CertificationFragment.showLoadingStep(certificationFragment, CertificationStep.STEP6);
                            return;
                        }
                        return;
                    } else {
                        StepperScreenBinding binding = certificationFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.of(binding.scrollView).hide();
                        return;
                    }
                }
                GetInfoIfaceWanResponseModel getInfoIfaceWanResponseModel = (GetInfoIfaceWanResponseModel) result.data;
                if (getInfoIfaceWanResponseModel != null) {
                    if (getInfoIfaceWanResponseModel.isOk()) {
                        // A good WAN response is handed to the fragment whole, and WanDnsCertFetch
                        // runs next.
                        certificationFragment.applyWanStatus(getInfoIfaceWanResponseModel);
                        CertificationViewModel viewModel = certificationFragment.getViewModel();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WanDnsCertFetch(viewModel, null));
                    } else {
                        // A not-ok WAN response sets STEP6 to NONE, passes null to the GPON
                        // display and calls startCertification, skipping the WAN DNS fetch.
                        certificationFragment.applyStepStatus(CertificationStep.STEP6, ValidationStatus.NONE);
                        certificationFragment.applyGponStatus(null);
                        certificationFragment.getViewModel().startCertification();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Called by Kotlin with each emitted value, and returns Unit for every index. For every index
     * except 7 the argument must be a Resource, or the cast throws ClassCastException; index 7
     * never reads the argument.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Same index switch as handleResult, except that 7 is handled inline here instead of being
        // forwarded.
        switch (this.stepIndex) {
            case 0:
                handleResult((Resource) obj);
                return unit;
            case 1:
                handleResult((Resource) obj);
                return unit;
            case 2:
                handleResult((Resource) obj);
                return unit;
            case 3:
                handleResult((Resource) obj);
                return unit;
            case 4:
                handleResult((Resource) obj);
                return unit;
            case 5:
                handleResult((Resource) obj);
                return unit;
            case 6:
                handleResult((Resource) obj);
                return unit;
            // Runs without reading obj. It marks the local IPTV step and its sub-items as WARNING
            // and moves on, but only when cachedSteps contains the local seq-10 step.
            case 7: {
                // Looks up the local step with sequence 10.
                List<CertStepsResponse> list = AppUtils.cachedSteps;
                CertStepsResponse certStepsResponse;
                if (list != null) {
                    Iterator<CertStepsResponse> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Same lookup as in handleResult. When the step is missing or
                            // cachedSteps is null, nothing happens, and no next step is requested.
                            certStepsResponse = null;
                            break;
                        }
                        certStepsResponse = iterator.next();
                        Metadata metadata = certStepsResponse.getMetadata();
                        if (Intrinsics.areEqual(metadata != null ? metadata.getCertification_group() : null, "local")) {
                            Integer seq = certStepsResponse.getSeq();
                            if (seq != null && seq.intValue() == 10) {
                                break;
                            }
                        }
                    }
                } else {
                    certStepsResponse = null;
                }
                if (certStepsResponse != null) {
                    CertificationFragment certificationFragment = this.fragment;
                    // Index 0 is used because the local step, when present, comes before the
                    // remote ones; that is why case 5 of handleResult adds 1 to its offset.
                    certificationFragment.applyRemoteStep(0, ValidationStatus.WARNING, null);
                    StepperScreenBinding binding = certificationFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Takes the first child of footerRow and looks up the fb_sub_items
                    // FlexboxLayout inside it. If no such layout is found, the null check below
                    // skips every per-action update.
                    View childAt = binding.footerRow.getChildAt(0);
                    FlexboxLayout flexboxLayout = (FlexboxLayout) childAt.findViewById(R.id.fb_sub_items);
                    List<Action> actions = certStepsResponse.getActions();
                    if (actions != null) {
                        for (Action action : actions) {
                            String id = action.getId();
                            if (id != null) {
                                // Action ids must be decimal integer strings, because each is
                                // parsed and used as a view id. For example, "12" finds the view
                                // with id 12, and non-numeric text throws NumberFormatException.
                                int parseInt = Integer.parseInt(id);
                                StepperSubItem stepperSubItem = flexboxLayout != null ? (StepperSubItem) flexboxLayout.findViewById(parseInt) : null;
                                if (stepperSubItem != null) {
                                    // Sub-items without a matching view are skipped with no error.
                                    stepperSubItem.setStatus(ValidationStatus.WARNING);
                                }
                            }
                        }
                    }
                    // Stores a fixed Portuguese text saying IPTV is not available to the client.
                    certificationFragment.lastMessage = "IPTV não disponível para o cliente!";
                    // requestNextStep is called only inside the found branch, after the WARNING
                    // marks and the message are in place.
                    certificationFragment.requestNextStep();
                }
                return unit;
            }
            case 8:
                handleResult((Resource) obj);
                return unit;
            case 9:
                handleResult((Resource) obj);
                return unit;
            case 10:
                handleResult((Resource) obj);
                return unit;
            case 11:
                handleResult((Resource) obj);
                return unit;
            case 12:
                handleResult((Resource) obj);
                return unit;
            case 13:
                handleResult((Resource) obj);
                return unit;
            case 14:
                handleResult((Resource) obj);
                return unit;
            // Any index outside 0 to 14 is forwarded to the default WAN interface branch of
            // handleResult.
            default:
                handleResult((Resource) obj);
                return unit;
        }
    }
}
