/*
 * Draws the WAN screen from Resource values in two roles chosen by the index. With index 0 it
 * handles the gateway info result: it fills the model label, sets the view model's state to
 * loading and launches LoadLambda in the view model's scope. Any other index handles the topology
 * result: it fills the rx/tx label, two status colours and seven status images, and builds eight
 * header-plus-list sections. Both roles write into WanActivity.binding and branch on the ordinal
 * of the Resource status. Taps in the lists go to WanItemClickCallback or, for the DNS tests, to a
 * ViewModelFactory.
 */
package app.main;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeListAdapter;
import app.adapter2.DeviceListAdapter;
import app.adapter2.HeaderAdapter;
import app.resource.Resource;
import app.loading.LoadingHelper;
import app.ui.binding.WanBinding;
import app.vivo2.state.AppConfig;
import app.ui2.BaseActivity;
import app.wifi.WifiUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetTopologyWanResponseModel;
import br.com.fenvedor.magictool.data.entity.response.ItemWan;
import br.com.fenvedor.magictool.features.wan.WanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.RecyclerView;
import app.recycler.DividerItemDecoration;

import java.util.Iterator;

/**
 * Acts as a Kotlin one-argument function, so an instance can be passed wherever such a callback is
 * taken; super(1) records that arity.
 */
public final class WanStateRenderer extends Lambda implements Function1 {
    public final int index;
    public final WanActivity activity;

    public WanStateRenderer(WanActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Casts the argument to Resource, so any other type throws ClassCastException, and always
     * returns Unit; both cases call renderState, which itself branches on the index.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                renderState((Resource) obj);
                return unit;
            default:
                renderState((Resource) obj);
                return unit;
        }
    }

    /**
     * resource must be non-null because its status is read at once, while resource.data may be
     * null and is checked before use.
     */
    public final void renderState(Resource resource) {
        String concatThree;
        int i = this.index;
        WanActivity wanActivity = this.activity;
        switch (i) {
            case 0:
                // Only ordinals 0 and 1 act in this branch: 1 shows the overlay on the root view,
                // 0 fills the model label and starts the next load, and any other status returns
                // without touching the screen.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return;
                    }
                    WanBinding binding = wanActivity.binding;
                    LoadingHelper.from(binding.rootView).show();
                    return;
                }
                WanBinding binding2 = wanActivity.binding;
                // The cast expects the gateway info model; null data or a null model leaves the
                // label empty instead of showing null.
                GetInfoHGUResponseModel getInfoHGUResponseModel = (GetInfoHGUResponseModel) resource.data;
                String model = getInfoHGUResponseModel != null ? getInfoHGUResponseModel.getModel() : null;
                if (model == null) {
                    model = "";
                }
                binding2.tvHguModel.setText(model);
                WanViewModel viewModel$app_hwaiosRelease = wanActivity.getViewModel();
                // getClass() only dereferences the view model, so a null view model fails here
                // before state is touched.
                viewModel$app_hwaiosRelease.getClass();
                // The state is replaced before the coroutine starts, so from here on readers of
                // state no longer see the earlier topology value.
                viewModel$app_hwaiosRelease.state.setValue(AppConfig.loading());
                // Runs LoadLambda in viewModelScope with the default start mode, so it is
                // cancelled when the view model is cleared, and this call returns at once without
                // waiting for the load.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel$app_hwaiosRelease), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLambda(viewModel$app_hwaiosRelease, null));
                return;
            default:
                // Ordinal 0 with data renders everything, 1 shows the overlay on the root view, 2
                // calls BaseActivity.showLoading, and any other status is ignored.
                int ordinal2 = resource.status.ordinal();
                if (ordinal2 == 0) {
                    // Loading is hidden before the data null check, so a result with null data
                    // hides it and leaves every field as it was.
                    wanActivity.hideLoading();
                    GetTopologyWanResponseModel getTopologyWanResponseModel = (GetTopologyWanResponseModel) resource.data;
                    if (getTopologyWanResponseModel != null) {
                        // Linear search for the first gpon item named "hgu_rx"; a later item with
                        // the same name is ignored, and a missing one gives null.
                        Iterator it = getTopologyWanResponseModel.getGpon().iterator();
                        Object obj = null;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (Intrinsics.areEqual(((ItemWan) next).getName(), "hgu_rx")) {
                                    obj = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        ItemWan itemWan = (ItemWan) obj;
                        // A missing hgu_rx item and a null status are treated alike: both give an
                        // empty string.
                        String status = itemWan != null ? itemWan.getStatus() : null;
                        if (status == null) {
                            status = "";
                        }
                        // A second full scan of the same list, this time for "hgu_tx", with the
                        // same first-match rule.
                        Iterator it2 = getTopologyWanResponseModel.getGpon().iterator();
                        Object obj2 = null;
                        while (true) {
                            if (it2.hasNext()) {
                                Object next2 = it2.next();
                                if (Intrinsics.areEqual(((ItemWan) next2).getName(), "hgu_tx")) {
                                    obj2 = next2;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        ItemWan itemWan2 = (ItemWan) obj2;
                        String status2 = itemWan2 != null ? itemWan2.getStatus() : null;
                        // concatThree never receives null: with no hgu_tx item the call becomes
                        // concatThree(rxStatus, "/", "").
                        if (status2 == null) {
                            status2 = "";
                        }
                        WanBinding binding3 = wanActivity.binding;
                        concatThree = WifiUtils.concatThree(status, "/", status2);
                        // The label's text is replaced on every render with this combined value.
                        binding3.tvRxTx.setText(concatThree);
                        WanBinding binding4 = wanActivity.binding;
                        // The model returns a colour resource id, which ContextCompat.getColor
                        // resolves through the activity before it is set as the background.
                        int statusPPPoELeftColor = getTopologyWanResponseModel.getStatusPPPoELeftColor();
                        binding4.vwStatusPppoeLeft.setBackgroundColor(androidx.core.content.ContextCompat.getColor(wanActivity, statusPPPoELeftColor));
                        wanActivity.binding.vwStatusOmciRight.setBackgroundColor(androidx.core.content.ContextCompat.getColor(wanActivity, getTopologyWanResponseModel.getStatusOMCIRightColor()));
                        WanBinding binding5 = wanActivity.binding;
                        AppCompatImageView appCompatImageView = binding5.ivOmci;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivOmci");
                        // Each status image goes through Coil: a request with the model's image
                        // data and this view as target is enqueued, so the image loads
                        // asynchronously and the view updates later, not before the next line
                        // runs.
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
                        requestBuilder.data(getTopologyWanResponseModel.getOMCIImage());
                        coil.Coil.imageLoader(appCompatImageView.getContext()).enqueue(requestBuilder.target(appCompatImageView).build());
                        WanBinding binding6 = wanActivity.binding;
                        AppCompatImageView appCompatImageView2 = binding6.ivStatusIface;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivStatusIface");
                        coil.request.ImageRequest.Builder requestBuilder2 = new coil.request.ImageRequest.Builder(appCompatImageView2.getContext());
                        requestBuilder2.data(getTopologyWanResponseModel.getStatusIfaceImage());
                        coil.Coil.imageLoader(appCompatImageView2.getContext()).enqueue(requestBuilder2.target(appCompatImageView2).build());
                        WanBinding binding7 = wanActivity.binding;
                        AppCompatImageView appCompatImageView3 = binding7.ivRouteDefault;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivRouteDefault");
                        coil.request.ImageRequest.Builder requestBuilder3 = new coil.request.ImageRequest.Builder(appCompatImageView3.getContext());
                        requestBuilder3.data(getTopologyWanResponseModel.getRouteDefaultImage());
                        coil.Coil.imageLoader(appCompatImageView3.getContext()).enqueue(requestBuilder3.target(appCompatImageView3).build());
                        WanBinding binding8 = wanActivity.binding;
                        AppCompatImageView appCompatImageView4 = binding8.ivConfigIpv4;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "ivConfigIpv4");
                        coil.request.ImageRequest.Builder requestBuilder4 = new coil.request.ImageRequest.Builder(appCompatImageView4.getContext());
                        requestBuilder4.data(getTopologyWanResponseModel.getConfigIPv4Image());
                        coil.Coil.imageLoader(appCompatImageView4.getContext()).enqueue(requestBuilder4.target(appCompatImageView4).build());
                        WanBinding binding9 = wanActivity.binding;
                        AppCompatImageView appCompatImageView5 = binding9.ivConfigIpv6;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "ivConfigIpv6");
                        coil.request.ImageRequest.Builder requestBuilder5 = new coil.request.ImageRequest.Builder(appCompatImageView5.getContext());
                        requestBuilder5.data(getTopologyWanResponseModel.getConfigIPv6Image());
                        coil.Coil.imageLoader(appCompatImageView5.getContext()).enqueue(requestBuilder5.target(appCompatImageView5).build());
                        WanBinding binding10 = wanActivity.binding;
                        AppCompatImageView appCompatImageView6 = binding10.ivPppoe;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "ivPppoe");
                        coil.request.ImageRequest.Builder requestBuilder6 = new coil.request.ImageRequest.Builder(appCompatImageView6.getContext());
                        requestBuilder6.data(getTopologyWanResponseModel.getAuthPPPoEImage());
                        coil.Coil.imageLoader(appCompatImageView6.getContext()).enqueue(requestBuilder6.target(appCompatImageView6).build());
                        WanBinding binding11 = wanActivity.binding;
                        AppCompatImageView appCompatImageView7 = binding11.ivConnectivity;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView7, "ivConnectivity");
                        coil.request.ImageRequest.Builder requestBuilder7 = new coil.request.ImageRequest.Builder(appCompatImageView7.getContext());
                        requestBuilder7.data(getTopologyWanResponseModel.getConnectivityImage());
                        // Here the target is set on the builder before build rather than inline;
                        // the request is otherwise the same as for the six images above.
                        requestBuilder7.target(appCompatImageView7);
                        coil.Coil.imageLoader(appCompatImageView7.getContext()).enqueue(requestBuilder7.build());
                        // Each of the eight sections below follows one pattern: a HeaderAdapter
                        // with the localized title and a DeviceListAdapter over one list from the
                        // model are passed, in that order, to a MultiTypeListAdapter.
                        String string = wanActivity.getString(R.string.wan_gpon_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        HeaderAdapter headerAdapter = new HeaderAdapter(string);
                        // The index given to WanItemClickCallback differs per section (2, 5, 6, 3,
                        // 4, 0, 1), but every index leads to handleFailedItem, so a tap behaves
                        // the same in all seven of these sections.
                        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(getTopologyWanResponseModel.getGpon(), false, new WanItemClickCallback(wanActivity, 2));
                        RecyclerView.Adapter[] adapterArr = {headerAdapter, deviceListAdapter};
                        MultiTypeListAdapter multiTypeListAdapter = new MultiTypeListAdapter(adapterArr);
                        WanBinding binding12 = wanActivity.binding;
                        binding12.rvGpon.setAdapter(multiTypeListAdapter);
                        // A new adapter and layout manager replace the previous ones on every
                        // render, so a repeated result rebuilds each list from scratch.
                        binding12.rvGpon.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        // A y_2 is added to this list only if it does not already have one.
                        addDividerOnce(binding12.rvGpon, wanActivity);
                        String string2 = wanActivity.getString(R.string.wan_pppoe_title);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        HeaderAdapter headerAdapter2 = new HeaderAdapter(string2);
                        DeviceListAdapter deviceListAdapter2 = new DeviceListAdapter(getTopologyWanResponseModel.getInterfacePppoe(), false, new WanItemClickCallback(wanActivity, 5));
                        RecyclerView.Adapter[] roomsAdapterArr = {headerAdapter2, deviceListAdapter2};
                        MultiTypeListAdapter multiTypeListAdapter2 = new MultiTypeListAdapter(roomsAdapterArr);
                        WanBinding binding13 = wanActivity.binding;
                        binding13.rvPppoe.setAdapter(multiTypeListAdapter2);
                        binding13.rvPppoe.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        // Unlike the adapter and layout manager, the divider is not replaced;
                        // addDividerOnce keeps it to one per list across repeated renders.
                        addDividerOnce(binding13.rvPppoe, wanActivity);
                        String string3 = wanActivity.getString(R.string.wan_route_default_title);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        HeaderAdapter headerAdapter3 = new HeaderAdapter(string3);
                        DeviceListAdapter deviceListAdapter3 = new DeviceListAdapter(getTopologyWanResponseModel.getRotaDefault(), false, new WanItemClickCallback(wanActivity, 6));
                        RecyclerView.Adapter[] roomsAdapterArr2 = {headerAdapter3, deviceListAdapter3};
                        MultiTypeListAdapter multiTypeListAdapter3 = new MultiTypeListAdapter(roomsAdapterArr2);
                        WanBinding binding14 = wanActivity.binding;
                        binding14.rvRouteDefault.setAdapter(multiTypeListAdapter3);
                        binding14.rvRouteDefault.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        addDividerOnce(binding14.rvRouteDefault, wanActivity);
                        String string4 = wanActivity.getString(R.string.wan_ipv4_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        HeaderAdapter headerAdapter4 = new HeaderAdapter(string4);
                        DeviceListAdapter deviceListAdapter4 = new DeviceListAdapter(getTopologyWanResponseModel.getIpv4(), false, new WanItemClickCallback(wanActivity, 3));
                        RecyclerView.Adapter[] roomsAdapterArr3 = {headerAdapter4, deviceListAdapter4};
                        MultiTypeListAdapter multiTypeListAdapter4 = new MultiTypeListAdapter(roomsAdapterArr3);
                        WanBinding binding15 = wanActivity.binding;
                        binding15.rvIpv4.setAdapter(multiTypeListAdapter4);
                        binding15.rvIpv4.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        addDividerOnce(binding15.rvIpv4, wanActivity);
                        String string5 = wanActivity.getString(R.string.wan_ipv6_title);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        HeaderAdapter headerAdapter5 = new HeaderAdapter(string5);
                        DeviceListAdapter deviceListAdapter5 = new DeviceListAdapter(getTopologyWanResponseModel.getIpv6(), false, new WanItemClickCallback(wanActivity, 4));
                        RecyclerView.Adapter[] roomsAdapterArr4 = {headerAdapter5, deviceListAdapter5};
                        MultiTypeListAdapter multiTypeListAdapter5 = new MultiTypeListAdapter(roomsAdapterArr4);
                        WanBinding binding16 = wanActivity.binding;
                        binding16.rvIpv6.setAdapter(multiTypeListAdapter5);
                        binding16.rvIpv6.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        addDividerOnce(binding16.rvIpv6, wanActivity);
                        String string6 = wanActivity.getString(R.string.wan_dnsv4_title);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        HeaderAdapter headerAdapter6 = new HeaderAdapter(string6);
                        DeviceListAdapter deviceListAdapter6 = new DeviceListAdapter(getTopologyWanResponseModel.getDnsv4(), false, new WanItemClickCallback(wanActivity, 0));
                        RecyclerView.Adapter[] roomsAdapterArr5 = {headerAdapter6, deviceListAdapter6};
                        MultiTypeListAdapter multiTypeListAdapter6 = new MultiTypeListAdapter(roomsAdapterArr5);
                        WanBinding binding17 = wanActivity.binding;
                        binding17.rvDnsv4.setAdapter(multiTypeListAdapter6);
                        binding17.rvDnsv4.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        addDividerOnce(binding17.rvDnsv4, wanActivity);
                        String string7 = wanActivity.getString(R.string.wan_dnsv6_title);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        HeaderAdapter headerAdapter7 = new HeaderAdapter(string7);
                        DeviceListAdapter deviceListAdapter7 = new DeviceListAdapter(getTopologyWanResponseModel.getDnsv6(), false, new WanItemClickCallback(wanActivity, 1));
                        RecyclerView.Adapter[] roomsAdapterArr6 = {headerAdapter7, deviceListAdapter7};
                        MultiTypeListAdapter multiTypeListAdapter7 = new MultiTypeListAdapter(roomsAdapterArr6);
                        WanBinding binding18 = wanActivity.binding;
                        binding18.rvDnsv6.setAdapter(multiTypeListAdapter7);
                        binding18.rvDnsv6.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        addDividerOnce(binding18.rvDnsv6, wanActivity);
                        String string8 = wanActivity.getString(R.string.wan_dns_title);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        // The DNS tests section is the only one built with true for both the
                        // header and the list flag, and its taps go to a ViewModelFactory instead
                        // of WanItemClickCallback.
                        HeaderAdapter headerAdapter8 = new HeaderAdapter(string8, true);
                        DeviceListAdapter deviceListAdapter8 = new DeviceListAdapter(getTopologyWanResponseModel.getTestesDns(), true, new ViewModelFactory());
                        RecyclerView.Adapter[] roomsAdapterArr7 = {headerAdapter8, deviceListAdapter8};
                        MultiTypeListAdapter multiTypeListAdapter8 = new MultiTypeListAdapter(roomsAdapterArr7);
                        WanBinding binding19 = wanActivity.binding;
                        binding19.rvDns.setAdapter(multiTypeListAdapter8);
                        binding19.rvDns.setLayoutManager(new LinearLayoutManager(wanActivity, LinearLayoutManager.VERTICAL, false));
                        addDividerOnce(binding19.rvDns, wanActivity);
                        return;
                    }
                    // Reached when the result carries no topology data; loading is already hidden
                    // and nothing else changes.
                    return;
                } else {
                    if (ordinal2 == 1) {
                        WanBinding binding20 = wanActivity.binding;
                        // Same overlay call as ordinal 1 in the info branch, attached to the
                        // binding's root view.
                        LoadingHelper.from(binding20.rootView).show();
                        return;
                    }
                    if (ordinal2 != 2) {
                        return;
                    }
                    // Ordinal 2 is handled only in this branch; the info branch ignores it.
                    BaseActivity.showLoading(wanActivity);
                    return;
                }
        }
    }

    /**
     * Scans the list's decorations and adds a DividerItemDecoration only if none of that class is
     * present; without the check each render would stack another divider, because RecyclerView
     * keeps every decoration added to it.
     */
    private static void addDividerOnce(RecyclerView recyclerView, WanActivity wanActivity) {
        for (int k = 0; k < recyclerView.getItemDecorationCount(); k++) {
            if (recyclerView.getItemDecorationAt(k) instanceof DividerItemDecoration) {
                return;
            }
        }
        // The divider is created with the activity as its context.
        recyclerView.addItemDecoration(new DividerItemDecoration(wanActivity));
    }
}
