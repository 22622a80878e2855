/*
 * Handles clicks on the LAN screen, with the index choosing the action: 0 closes the activity, 1
 * expands or collapses the device list, and 2 to 7 plus any other value show one group of
 * recommendations from the last topology result. The listener reads and writes state owned by
 * LanActivity, namely autoRefresh, binding and the view model's liveData. Index 1 throws if
 * binding is still null. The recommendation indexes pass null to showErrors when liveData holds no
 * result.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyLanResponseModel;
import br.com.fenvedor.magictool.features.lan.LanActivity;

import app.resource.Resource;
import app.ui.binding.LanBinding;
import app.view.ViewUtils;

import java.util.List;

/**
 * The index is fixed at construction and alone decides what onClick does.
 */
public final class LanItemClickListener implements View.OnClickListener {
    public final LanActivity activity;
    public final int index;

    public LanItemClickListener(LanActivity lanActivity, int i) {
        this.index = i;
        this.activity = lanActivity;
    }

    @Override
    public final void onClick(View view) {
        List<String> list;
        int i = this.index;
        LanActivity lanActivity = this.activity;
        switch (i) {
            case 0:
                int closeFlag = LanActivity.DEFAULT_FLAG;
                // Fails fast when the listener was built with a null activity, before any of its
                // state is touched; every branch below repeats this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                lanActivity.finish();
                return;
            case 1:
                int toggleFlag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                // autoRefresh serves as the expanded flag: a click flips it and the new value
                // picks the branch. For example, from false a click sets true and shows the list,
                // and the next click sets false and hides it.
                boolean expanded = !lanActivity.autoRefresh;
                lanActivity.autoRefresh = expanded;
                // Expanded state: the list is shown, the up arrow is shown, and the down arrow is
                // made INVISIBLE, which keeps its layout space.
                if (expanded) {
                    // binding is read again before each view. Any read that finds null ends in
                    // throwUninitializedPropertyAccessException, which throws, so the following
                    // throw null is never reached.
                    LanBinding lanBinding = lanActivity.binding;
                    if (lanBinding != null) {
                        RecyclerView recyclerView = lanBinding.rvDevices;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "rvDevices");
                        ViewUtils.show(recyclerView);
                        LanBinding lanBinding2 = lanActivity.binding;
                        if (lanBinding2 != null) {
                            AppCompatImageView appCompatImageView = lanBinding2.ivDevicesUp;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivDevicesUp");
                            ViewUtils.show(appCompatImageView);
                            LanBinding lanBinding3 = lanActivity.binding;
                            if (lanBinding3 != null) {
                                ImageView imageView = lanBinding3.ivDevicesDown;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivDevicesDown");
                                imageView.setVisibility(View.INVISIBLE);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Collapsed state mirrors the branch above: the list is hidden through
                // ViewUtils.hide, the down arrow is shown and the up arrow is made INVISIBLE.
                LanBinding lanBinding4 = lanActivity.binding;
                if (lanBinding4 != null) {
                    RecyclerView recyclerView2 = lanBinding4.rvDevices;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvDevices");
                    ViewUtils.hide(recyclerView2);
                    LanBinding lanBinding5 = lanActivity.binding;
                    if (lanBinding5 != null) {
                        AppCompatImageView appCompatImageView2 = lanBinding5.ivDevicesDown;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivDevicesDown");
                        ViewUtils.show(appCompatImageView2);
                        LanBinding lanBinding6 = lanActivity.binding;
                        if (lanBinding6 != null) {
                            ImageView imageView2 = lanBinding6.ivDevicesUp;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "ivDevicesUp");
                            imageView2.setVisibility(View.INVISIBLE);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Cases 2 to 7 and default share one shape and differ only in which recommendation
            // list they take from the response: 2 DHCP, 3 DNS config, 4 DNS test, 5 to 7 eth0 to
            // eth2.
            case 2:
                int dhcpFlag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                // getValue returns the latest Resource set on liveData, or null if none was set
                // yet. Its data must be a GetTopologyLanResponseModel or the cast throws.
                Resource resource = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel = resource == null ? null : (GetTopologyLanResponseModel) resource.data;
                // A missing Resource and a Resource with null data both lead to a null list, and
                // showErrors is then called with null rather than with an empty list.
                if (getTopologyLanResponseModel == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel.getDhcpRecom();
                }
                // Example: with a loaded response, index 2 passes the list from getDhcpRecom,
                // whatever its size, straight to showErrors.
                lanActivity.showErrors(list);
                return;
            case 3:
                int dnsConfigFlag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                Resource resource2 = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel2 = resource2 == null ? null : (GetTopologyLanResponseModel) resource2.data;
                if (getTopologyLanResponseModel2 == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel2.getDnsConfigRecom();
                }
                lanActivity.showErrors(list);
                return;
            case 4:
                int dnsTestFlag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                Resource resource3 = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel3 = resource3 == null ? null : (GetTopologyLanResponseModel) resource3.data;
                if (getTopologyLanResponseModel3 == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel3.getDnsTestRecom();
                }
                lanActivity.showErrors(list);
                return;
            case 5:
                int eth0Flag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                Resource resource4 = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel4 = resource4 == null ? null : (GetTopologyLanResponseModel) resource4.data;
                if (getTopologyLanResponseModel4 == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel4.getEth0Recom();
                }
                lanActivity.showErrors(list);
                return;
            case 6:
                int eth1Flag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                Resource resource5 = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel5 = resource5 == null ? null : (GetTopologyLanResponseModel) resource5.data;
                if (getTopologyLanResponseModel5 == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel5.getEth1Recom();
                }
                lanActivity.showErrors(list);
                return;
            case 7:
                int eth2Flag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                Resource resource6 = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel6 = resource6 == null ? null : (GetTopologyLanResponseModel) resource6.data;
                if (getTopologyLanResponseModel6 == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel6.getEth2Recom();
                }
                lanActivity.showErrors(list);
                return;
            // Default covers index 8 and any other unmatched value, negatives included, and shows
            // the eth3 recommendations.
            default:
                int eth3Flag = LanActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanActivity, "this$0");
                Resource resource7 = (Resource) lanActivity.getViewModel().liveData.getValue();
                GetTopologyLanResponseModel getTopologyLanResponseModel7 = resource7 == null ? null : (GetTopologyLanResponseModel) resource7.data;
                if (getTopologyLanResponseModel7 == null) {
                    list = null;
                } else {
                    list = getTopologyLanResponseModel7.getEth3Recom();
                }
                lanActivity.showErrors(list);
                return;
        }
    }
}
