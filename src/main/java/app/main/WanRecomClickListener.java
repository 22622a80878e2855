/*
 * Handles taps on the WAN screen's buttons: index 0 closes the activity, and each other index
 * reads the topology result currently held in the view model's state and hands one of its
 * recommendation lists to WanActivity.showMessages. Nothing is fetched here, so a tap sees only
 * the state value last set, and a tap before any result arrives passes null. The state is expected
 * to hold a Resource whose data is a GetTopologyWanResponseModel, the same value WanStateRenderer
 * draws the screen from.
 */
package app.main;

import android.view.View;

import app.resource.Resource;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyWanResponseModel;
import br.com.fenvedor.magictool.features.wan.WanActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is made per button; the index fixed at construction chooses the branch of onClick,
 * so one class serves all the buttons.
 */
public final class WanRecomClickListener implements View.OnClickListener {
    public final int index;
    public final WanActivity activity;

    public WanRecomClickListener(WanActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mapping: 0 finishes, 1 getOmciRecom, 2 getStatusIfaceRecom, 3 getRotasRecom, 4
        // getIpv4Recom, 5 getIpv6Recom, 6 getAuthPppoeRecom, and any other value falls to
        // getConnectividadeRecom. For example, an instance made with index 4 shows the IPv4 list,
        // and one made with 9 shows the connectivity list.
        switch (this.index) {
            case 0:
                int i = WanActivity.DEFAULT_FLAG;
                // Throws at once if the activity reference is null, before finish is reached.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only closes the screen; this branch never reads the view model state.
                this.activity.finish();
                return;
            case 1:
                int i2 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity = this.activity;
                WanViewModel viewModel$app_hwaiosRelease = wanActivity.getViewModel();
                // getValue returns null until something has set the state, and the cast assumes
                // whatever was set is a Resource; any other type would throw ClassCastException
                // here.
                Resource resource = (Resource) viewModel$app_hwaiosRelease.state.getValue();
                List<String> list = null;
                // The Resource and its data may each be null, so list stays null unless both
                // exist; showMessages then receives null rather than an empty list.
                if (resource != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel = (GetTopologyWanResponseModel) resource.data;
                    if (getTopologyWanResponseModel != null) {
                        list = getTopologyWanResponseModel.getOmciRecom();
                    }
                }
                // The list goes to showMessages as it is, so WanActivity decides how a null or
                // empty list is shown.
                wanActivity.showMessages(list);
                return;
            case 2:
                int i3 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity2 = this.activity;
                WanViewModel viewModel$app_hwaiosRelease2 = wanActivity2.getViewModel();
                // Same lookup as case 1 with only the getter changed; a change to how state is
                // read must be repeated in every case.
                Resource resource2 = (Resource) viewModel$app_hwaiosRelease2.state.getValue();
                List<String> list2 = null;
                if (resource2 != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel2 = (GetTopologyWanResponseModel) resource2.data;
                    if (getTopologyWanResponseModel2 != null) {
                        list2 = getTopologyWanResponseModel2.getStatusIfaceRecom();
                    }
                }
                wanActivity2.showMessages(list2);
                return;
            case 3:
                int i4 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity3 = this.activity;
                WanViewModel viewModel$app_hwaiosRelease3 = wanActivity3.getViewModel();
                Resource resource3 = (Resource) viewModel$app_hwaiosRelease3.state.getValue();
                List<String> list3 = null;
                if (resource3 != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel3 = (GetTopologyWanResponseModel) resource3.data;
                    if (getTopologyWanResponseModel3 != null) {
                        list3 = getTopologyWanResponseModel3.getRotasRecom();
                    }
                }
                wanActivity3.showMessages(list3);
                return;
            case 4:
                int i5 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity4 = this.activity;
                WanViewModel viewModel$app_hwaiosRelease4 = wanActivity4.getViewModel();
                Resource resource4 = (Resource) viewModel$app_hwaiosRelease4.state.getValue();
                List<String> list4 = null;
                if (resource4 != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel4 = (GetTopologyWanResponseModel) resource4.data;
                    if (getTopologyWanResponseModel4 != null) {
                        list4 = getTopologyWanResponseModel4.getIpv4Recom();
                    }
                }
                wanActivity4.showMessages(list4);
                return;
            case 5:
                int i6 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity5 = this.activity;
                WanViewModel viewModel$app_hwaiosRelease5 = wanActivity5.getViewModel();
                Resource resource5 = (Resource) viewModel$app_hwaiosRelease5.state.getValue();
                List<String> list5 = null;
                if (resource5 != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel5 = (GetTopologyWanResponseModel) resource5.data;
                    if (getTopologyWanResponseModel5 != null) {
                        list5 = getTopologyWanResponseModel5.getIpv6Recom();
                    }
                }
                wanActivity5.showMessages(list5);
                return;
            case 6:
                int i7 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity6 = this.activity;
                WanViewModel viewModel$app_hwaiosRelease6 = wanActivity6.getViewModel();
                Resource resource6 = (Resource) viewModel$app_hwaiosRelease6.state.getValue();
                List<String> list6 = null;
                if (resource6 != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel6 = (GetTopologyWanResponseModel) resource6.data;
                    if (getTopologyWanResponseModel6 != null) {
                        list6 = getTopologyWanResponseModel6.getAuthPppoeRecom();
                    }
                }
                wanActivity6.showMessages(list6);
                return;
            // Catches every index not matched above, so an unexpected index shows the connectivity
            // recommendations instead of doing nothing.
            default:
                int i8 = WanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                WanActivity wanActivity7 = this.activity;
                WanViewModel viewModel$app_hwaiosRelease7 = wanActivity7.getViewModel();
                Resource resource7 = (Resource) viewModel$app_hwaiosRelease7.state.getValue();
                List<String> list7 = null;
                if (resource7 != null) {
                    GetTopologyWanResponseModel getTopologyWanResponseModel7 = (GetTopologyWanResponseModel) resource7.data;
                    if (getTopologyWanResponseModel7 != null) {
                        list7 = getTopologyWanResponseModel7.getConnectividadeRecom();
                    }
                }
                wanActivity7.showMessages(list7);
                return;
        }
    }
}
