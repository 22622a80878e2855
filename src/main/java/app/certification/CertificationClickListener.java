/*
 * Routes clicks on the certification screen to the owning CertificationFragment, and the index
 * given at construction picks the action. Index 0 finishes the host activity. Index 1 resets the
 * view model's request and collected remote responses, then reloads. Index 2 submits the
 * certification while auto-fetch is on. Indexes 3 to 10 show the alerts of one or more diagnostic
 * results held in the view model's LiveData. Any other index shows the fragment's last message.
 * Each branch reads the current LiveData value at click time, so a result not yet posted shows
 * nothing.
 */
package app.certification;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import app.ui.binding.StepperScreenBinding;

import br.com.fenvedor.magictool.data.entity.request.CertificationRequest;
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

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

import app.view.ViewUtils;

import app.resource.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The index is fixed for the object's life, so a listener always runs the same branch. Setting one
 * instance on several views gives them all the same action.
 */
public final class CertificationClickListener implements View.OnClickListener {
    public final int index;
    public final CertificationFragment owner;

    public CertificationClickListener(CertificationFragment certificationFragment, int i) {
        this.index = i;
        this.owner = certificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<String> alerts;
        List<String> alerts2;
        List<String> alerts3;
        List<String> alerts4;
        List<String> alerts5;
        List<String> alerts6;
        List<String> plus;
        List<String> alerts7;
        List<String> alerts8;
        CertificationFragment certificationFragment = this.owner;
        switch (this.index) {
            case 0:
                int i = CertificationFragment.$stable;
                // Throws a Kotlin null-check error if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                Activity k = certificationFragment.getHostActivity();
                // When getHostActivity yields null, the click is ignored.
                if (k != null) {
                    k.finish();
                    return;
                }
                return;
            case 1:
                int i2 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                StepperScreenBinding stepperScreenBinding = certificationFragment.binding;
                // binding behaves as a Kotlin lateinit property. Reading it before it is set
                // throws UninitializedPropertyAccessException, and the throw null after that call
                // is never reached.
                if (stepperScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat linearLayoutCompat = stepperScreenBinding.footerOptions;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "footerOptions");
                ViewUtils.updateVisibility(linearLayoutCompat);
                CertificationViewModel Z = certificationFragment.getViewModel();
                // A fresh request and an empty response list discard everything gathered in the
                // previous run, so the reload starts from nothing. Each getClass() call throws if
                // the view model is null, before any field is written.
                CertificationRequest certificationRequest = new CertificationRequest();
                Z.getClass();
                Z.certificationRequest = certificationRequest;
                CertificationViewModel Z2 = certificationFragment.getViewModel();
                ArrayList arrayList = new ArrayList();
                Z2.getClass();
                Z2.remoteResponses = arrayList;
                StepperScreenBinding stepperScreenBinding2 = certificationFragment.binding;
                if (stepperScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is re-enabled before reload, and reload is called last so it sees the
                // new request and the empty response list.
                stepperScreenBinding2.secondaryButton.setEnabled(true);
                certificationFragment.reload();
                return;
            case 2:
                int i3 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                CertificationViewModel Z3 = certificationFragment.getViewModel();
                String str = certificationFragment.getViewModel().protocolId;
                Z3.getClass();
                // protocolId is assigned a non-null value in the view model's constructor, so this
                // check passes for any view model built there.
                Intrinsics.checkNotNullParameter(str, "protocolId");
                // With autoFetch false the click is ignored. Otherwise RemoteCertSubmit runs in
                // viewModelScope, which is cancelled when the view model is cleared, and the click
                // returns at once without waiting for it.
                if (Z3.autoFetch) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(Z3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoteCertSubmit(Z3, null));
                    return;
                }
                return;
            case 3:
                int i4 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                // If there is no current value, no data or no alerts list, the click ends
                // silently. An empty alerts list still reaches showErrors.
                Resource resource = (Resource) certificationFragment.getViewModel().wifi5GhzInfo.getValue();
                if (resource != null) {
                    GetInfo5GhzResponseModel getInfo5GhzResponseModel = (GetInfo5GhzResponseModel) resource.data;
                    if (getInfo5GhzResponseModel != null && (alerts = getInfo5GhzResponseModel.getAlerts()) != null) {
                        certificationFragment.showErrors(alerts);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                int i5 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                // Index 4 applies the same three null checks to the 2.4 GHz result.
                Resource resource2 = (Resource) certificationFragment.getViewModel().wifi24GhzInfo.getValue();
                if (resource2 != null) {
                    GetInfo24GhzResponseModel getInfo24GhzResponseModel = (GetInfo24GhzResponseModel) resource2.data;
                    if (getInfo24GhzResponseModel != null && (alerts2 = getInfo24GhzResponseModel.getAlerts()) != null) {
                        certificationFragment.showErrors(alerts2);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                int i6 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                // Index 5 reads wifi5GhzBsInfo, which is separate from the wifi5GhzInfo result
                // that index 3 shows.
                Resource resource3 = (Resource) certificationFragment.getViewModel().wifi5GhzBsInfo.getValue();
                if (resource3 != null) {
                    GetInfo5GhzBSResponseModel getInfo5GhzBSResponseModel = (GetInfo5GhzBSResponseModel) resource3.data;
                    if (getInfo5GhzBSResponseModel != null && (alerts3 = getInfo5GhzBSResponseModel.getAlerts()) != null) {
                        certificationFragment.showErrors(alerts3);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                int i7 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                Resource resource4 = (Resource) certificationFragment.getViewModel().smartHomeInfo.getValue();
                if (resource4 != null) {
                    GetInfoSmartHomeResponseModel getInfoSmartHomeResponseModel = (GetInfoSmartHomeResponseModel) resource4.data;
                    if (getInfoSmartHomeResponseModel != null && (alerts4 = getInfoSmartHomeResponseModel.getAlerts()) != null) {
                        certificationFragment.showErrors(alerts4);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                int i8 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                Resource resource5 = (Resource) certificationFragment.getViewModel().gponInfo.getValue();
                GetInfoGPONResponseModel getInfoGPONResponseModel;
                // Each of the three WAN-side results can yield null: no Resource, no data, or no
                // alerts list.
                List<String> alerts9 = (resource5 == null || (getInfoGPONResponseModel = (GetInfoGPONResponseModel) resource5.data) == null) ? null : getInfoGPONResponseModel.getAlerts();
                Resource resource6 = (Resource) certificationFragment.getViewModel().ifaceWanInfo.getValue();
                GetInfoIfaceWanResponseModel getInfoIfaceWanResponseModel;
                List<String> alerts10 = (resource6 == null || (getInfoIfaceWanResponseModel = (GetInfoIfaceWanResponseModel) resource6.data) == null) ? null : getInfoIfaceWanResponseModel.getAlerts();
                Resource resource7 = (Resource) certificationFragment.getViewModel().dnsWanInfo.getValue();
                GetInfoDNSWanResponseModel getInfoDNSWanResponseModel;
                if (resource7 == null || (getInfoDNSWanResponseModel = (GetInfoDNSWanResponseModel) resource7.data) == null) {
                    alerts5 = null;
                } else {
                    alerts5 = getInfoDNSWanResponseModel.getAlerts();
                }
                // Alerts appear only when all three lists exist, so one missing result hides the
                // others' alerts too. plus builds new lists in the order DNS WAN, interface WAN,
                // GPON. For example, DNS ["a"], WAN ["b","c"] and GPON ["d"] give
                // ["a","b","c","d"].
                if (alerts9 != null && alerts10 != null && alerts5 != null) {
                    certificationFragment.showErrors(CollectionsKt.plus((Collection) alerts5, (Iterable) CollectionsKt.plus((Collection) alerts10, (Iterable) alerts9)));
                    return;
                }
                return;
            case 8:
                int i9 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                // Index 8 mirrors index 7 for the LAN side and reuses the 2.4 GHz result that
                // index 4 shows on its own.
                Resource resource8 = (Resource) certificationFragment.getViewModel().wifi24GhzInfo.getValue();
                GetInfo24GhzResponseModel getInfo24GhzResponseModel2;
                List<String> alerts11 = (resource8 == null || (getInfo24GhzResponseModel2 = (GetInfo24GhzResponseModel) resource8.data) == null) ? null : getInfo24GhzResponseModel2.getAlerts();
                Resource resource9 = (Resource) certificationFragment.getViewModel().ifaceLanInfo.getValue();
                GetInfoIfaceLanResponseModel getInfoIfaceLanResponseModel;
                if (resource9 == null || (getInfoIfaceLanResponseModel = (GetInfoIfaceLanResponseModel) resource9.data) == null) {
                    plus = null;
                } else {
                    plus = getInfoIfaceLanResponseModel.getAlerts();
                }
                Resource resource10 = (Resource) certificationFragment.getViewModel().dnsLanInfo.getValue();
                GetInfoDNSLanResponseModel getInfoDNSLanResponseModel;
                if (resource10 == null || (getInfoDNSLanResponseModel = (GetInfoDNSLanResponseModel) resource10.data) == null) {
                    alerts6 = null;
                } else {
                    alerts6 = getInfoDNSLanResponseModel.getAlerts();
                }
                // The same all-three rule applies; the merged order is DNS LAN, interface LAN,
                // then 2.4 GHz.
                if (alerts11 != null && plus != null && alerts6 != null) {
                    certificationFragment.showErrors(CollectionsKt.plus((Collection) alerts6, (Iterable) CollectionsKt.plus((Collection) plus, (Iterable) alerts11)));
                    return;
                }
                return;
            case 9:
                int i10 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                // Index 9 shows the VoIP alerts and index 10 the speed test alerts, each on its
                // own with the same null checks as index 3.
                Resource resource11 = (Resource) certificationFragment.getViewModel().voipInfo.getValue();
                if (resource11 != null) {
                    GetInfoVoipResponseModel getInfoVoipResponseModel = (GetInfoVoipResponseModel) resource11.data;
                    if (getInfoVoipResponseModel != null && (alerts8 = getInfoVoipResponseModel.getAlerts()) != null) {
                        certificationFragment.showErrors(alerts8);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                int i11 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                Resource resource12 = (Resource) certificationFragment.getViewModel().speedTestInfo.getValue();
                if (resource12 != null) {
                    GetSpeedTestResponseModel getSpeedTestResponseModel = (GetSpeedTestResponseModel) resource12.data;
                    if (getSpeedTestResponseModel != null && (alerts7 = getSpeedTestResponseModel.getAlerts()) != null) {
                        certificationFragment.showErrors(alerts7);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i12 = CertificationFragment.$stable;
                Intrinsics.checkNotNullParameter(certificationFragment, "this$0");
                // This branch serves every index outside 0 to 10. With no last message the click
                // does nothing; otherwise the message is shown as a one-item list.
                String str2 = certificationFragment.lastMessage;
                if (str2 != null) {
                    certificationFragment.showErrors(CollectionsKt.listOf(str2));
                    return;
                }
                return;
        }
    }
}
