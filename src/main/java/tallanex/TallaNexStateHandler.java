/*
 * Turns Resource results into screen updates for the details activity; kind, set at construction,
 * picks the handler, and invoke passes every argument to handleResult. Kind 0 publishes the stored
 * HGU info through resultLiveData on SUCCESS and otherwise shows the loading view. Kind 1 reacts
 * to HGU info: status ordinal 0 with data launches the coverage-map coroutine, 1 shows loading,
 * and 2 opens the error screen. Other kinds handle the coverage map in the same way and fill both
 * device adapters from the hosts whose MAC address was requested. Ordinals above 2 are ignored.
 */
package tallanex;

import androidx.lifecycle.ViewModelKt;

import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.CoverageMapResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.Host;
import br.com.fenvedor.magictool.features.mapcoveragedetails.TallaNexDetailsActivity;

import app.adapter.MultiTypeListAdapter;
import app.services.ServiceAdapter;
import app.ui2.BaseActivity;
import app.ui.binding.ItemViewBinding;
import app.loading.LoadingHelper;

import app.resource.Resource;
import app.resource.ResultStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public final class TallaNexStateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final TallaNexDetailsActivity activity;

    public TallaNexStateHandler(TallaNexDetailsActivity activity, int i) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    public final void handleResult(Resource resource) {
        int flag = this.kind;
        TallaNexDetailsActivity activity = this.activity;
        switch (flag) {
            case 0:
                if (resource.status == ResultStatus.SUCCESS) {
                    TallaNexViewModel viewModel = activity.getViewModel();
                    // The success value comes from tracker's saved HGU info, not from the
                    // resource's data.
                    viewModel.resultLiveData.setValue(AppConfig.wrapSuccess(viewModel.tracker.getHguInfo()));
                } else {
                    ItemViewBinding b = activity.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any status other than SUCCESS, errors included, shows the loading view.
                    LoadingHelper.attach(b.asLinearLayout()).show();
                }
                return;
            case 1:
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinals above 2 fall through with no change to the screen.
                            return;
                        }
                        BaseActivity.openErrorScreen(activity);
                        return;
                    }
                    ItemViewBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingHelper.attach(binding2.asLinearLayout()).show();
                    return;
                } else if (((GetInfoHGUResponseModel) resource.data) != null) {
                    TallaNexViewModel viewModel = activity.getViewModel();
                    // Cancels any previous job before replacing its reference.
                    if (viewModel.job != null) {
                        viewModel.job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    // The new job is kept on the view model so the click listener can cancel it
                    // later.
                    viewModel.job = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoverageMapCoroutine(viewModel, null));
                    return;
                } else {
                    return;
                }
            default:
                switch (resource.status.ordinal()) {
                    case 0:
                        // Loading is hidden before the model is checked, so it stays hidden even
                        // when the model is null or not ok.
                        activity.hideLoading();
                        CoverageMapResponseModel responseModel = (CoverageMapResponseModel) resource.data;
                        if (responseModel != null) {
                            if (responseModel.isOk()) {
                                // mapItems is cleared and then refilled, so it holds only the
                                // hosts matched from this response.
                                ArrayList mapItems = activity.mapItems;
                                mapItems.clear();
                                Iterable iterable = (Iterable) responseModel.getHosts();
                                // Keep only the hosts whose MAC address was requested
                                ArrayList filteredHosts = new ArrayList();
                                for (Object item : iterable) {
                                    Host host = (Host) item;
                                    // macAddresses is read once for each host. For example, with
                                    // requested [A, B] and hosts A, C, B, mapItems becomes [A, B]
                                    // in response order.
                                    if (((List) activity.macAddresses.getValue()).contains(host.getMacAddress())) {
                                        filteredHosts.add(item);
                                    }
                                }
                                mapItems.addAll(filteredHosts);
                                MultiTypeListAdapter adapter = activity.mapDetailsDevicesListAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mapDetailsDevicesListAdapter");
                                    throw null;
                                }
                                // The device list adapter's data is replaced with the filtered
                                // hosts before the redraw.
                                Intrinsics.checkNotNullParameter(mapItems, "items");
                                List adapterItems = (List) adapter.adapterData;
                                adapterItems.clear();
                                adapterItems.addAll(mapItems);
                                adapter.notifyDataSetChanged();
                                ServiceAdapter serviceAdapter = activity.mapDetailsAdapter;
                                if (serviceAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mapDetailsAdapter");
                                    throw null;
                                }
                                List topologies = responseModel.getTopologies();
                                // new ArrayList copies the topologies, so the adapter's list is
                                // separate from the response's list.
                                ArrayList topologyList = new ArrayList(topologies);
                                // The service adapter gets the filtered hosts in allItems and the
                                // topologies in items, then redraws once.
                                List allItems = serviceAdapter.allItems;
                                allItems.clear();
                                allItems.addAll(mapItems);
                                List items = serviceAdapter.items;
                                items.clear();
                                items.addAll(topologyList);
                                serviceAdapter.notifyDataSetChanged();
                            } else {
                                // Each response that is not ok adds one to selectedIndex. The
                                // AppConfig intent starts only when the count reaches exactly 5,
                                // so counts of 6 and above do not start it again.
                                int i = activity.selectedIndex + 1;
                                activity.selectedIndex = i;
                                if (i == 5) {
                                    activity.startActivity(AppConfig.createIntent(activity));
                                }
                            }
                        } else {
                            // A null model ends here, with loading already hidden and both lists
                            // left unchanged.
                            return;
                        }
                        return;
                    case 1:
                        ItemViewBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.attach(binding.asLinearLayout()).show();
                        return;
                    case 2:
                        // Ordinal 2 opens the error screen, as it does for kind 1.
                        BaseActivity.openErrorScreen(activity);
                        return;
                    default:
                        return;
                }
        }

    }

    @Override
    public final Unit invoke(Object p) {
        int flag = this.kind;
        Unit result = Unit.INSTANCE;
        switch (flag) {
        case 0: {
            handleResult((Resource)p);
            return result;
        }
        case 1: {
        handleResult((Resource)p);
        return result;
        }
        default: {
        handleResult((Resource)p);
        return result;
        }
    }
    }
}
