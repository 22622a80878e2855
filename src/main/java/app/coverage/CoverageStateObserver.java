/*
 * Reacts to LiveData updates for the coverage screen of TallaNexActivity, with kind choosing one
 * of three handlers. All three share the activity's binding and flags. LiveData calls onChanged,
 * which goes through invoke to onStateChanged. Kind 0 answers a successful resource by wrapping
 * the HGU info kept by the view model's data source and posting it to coverageResult. Kind 1
 * starts loadCoverage once a resource carries GetInfoHGUResponseModel data, and any other kind
 * fills the views from a CoverageMapResponseModel. That last handler reads and clears the
 * activity's isAutoRefreshEnabled and isPendingUpdate flags and counts non-ok responses in
 * pendingIndex, sharing isPendingUpdate with TallaNexClickListener.
 */
package app.coverage;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.HostAdapter;
import app.loading.LoadingHelper;
import app.recycler.DividerItemDecoration;
import app.resource.Resource;
import app.resource.ResultStatus;
import app.vivo2.state.AppConfig;
import app.ui.binding.RoomItemBinding;
import app.ui2.BaseActivity;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.CoverageMapResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.features.main.MainActivity;
import br.com.fenvedor.magictool.features.tallanex.TallaNexActivity;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

import com.google.android.material.chip.Chip;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverageStateObserver extends Lambda implements Function1, Observer {
    /**
     * Selects the branch of onStateChanged: 0, 1, or any other value for the coverage-map
     * rendering.
     */
    public final int kind;
    public final TallaNexActivity activity;

    public CoverageStateObserver(TallaNexActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every branch reads activity.binding behind a null check that throws
     * UninitializedPropertyAccessException, so this must only receive updates after the activity
     * has set its binding.
     */
    public final void onStateChanged(Resource resource) {
        int kind = this.kind;
        TallaNexActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Kind 0 posts the HGU info only on SUCCESS; every other status just overlays the
                // loading view on the scroll view.
                if (resource.status == ResultStatus.SUCCESS) {
                    int defaultState = TallaNexActivity.DEFAULT_STATE;
                    TallaNexViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    // resourceOf wraps the stored HGU info, and postValue hands it to
                    // coverageResult observers asynchronously on the main thread.
                    Resource result = AppConfig.resourceOf(viewModel.dataSource.getHguInfo());
                    viewModel.coverageResult.postValue(result);
                } else {
                    RoomItemBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingHelper.make((NestedScrollView) binding.scrollView).show();
                }
                return;
            case 1: {
                // Kind 1 branches on the status ordinal: 0 with non-null data starts loadCoverage,
                // 1 shows the loading overlay on the scroll view, 2 shows the activity-wide
                // loading indicator, and any other ordinal is ignored.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        RoomItemBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.make((NestedScrollView) binding.scrollView).show();
                    } else {
                        if (ordinal != 2) {
                            return;
                        }
                        BaseActivity.showLoading(activity);
                    }
                } else if (((GetInfoHGUResponseModel) resource.data) != null) {
                    int defaultState = TallaNexActivity.DEFAULT_STATE;
                    activity.getViewModel().loadCoverage();
                }
                return;
            }
            default: {
                // The coverage-map handler acts on ordinals 0 and 1 only; ordinal 1 shows the
                // loading overlay and returns, others return untouched.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return;
                    }
                    RoomItemBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LoadingHelper.make((NestedScrollView) binding.scrollView).show();
                    return;
                }
                // The loading indicator is hidden before the data is checked, so it goes away even
                // when the response data is null.
                activity.hideLoading();
                CoverageMapResponseModel coverageMapResponseModel = (CoverageMapResponseModel) resource.data;
                if (coverageMapResponseModel != null) {
                    // isOk decides between rendering and counting a failure; a null model falls
                    // through with nothing more done.
                    if (coverageMapResponseModel.isOk()) {
                        RoomItemBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Chip) binding.chipQtyHostsWifi).setText(coverageMapResponseModel.getQtyHostsWifi());
                        // The host counts arrive as strings; a non-numeric value makes
                        // Integer.parseInt throw NumberFormatException and stops rendering at that
                        // field, leaving the views set before it already updated.
                        int parseInt = Integer.parseInt(coverageMapResponseModel.getHostsSpeedOk());
                        RoomItemBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The count both selects the plural form of qty_devices for the current
                        // locale and fills that form's placeholder.
                        String quantityString = activity.getResources().getQuantityString(R.plurals.qty_devices, parseInt, Integer.valueOf(parseInt));
                        binding2.tvHostsSpeedOk.setText(quantityString);
                        RoomItemBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.tvSpeedOkThreshold.setText(coverageMapResponseModel.getSpeedOkThreshold());
                        int parseInt2 = Integer.parseInt(coverageMapResponseModel.getHostsSpeedNok());
                        RoomItemBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String quantityString2 = activity.getResources().getQuantityString(R.plurals.qty_devices, parseInt2, Integer.valueOf(parseInt2));
                        binding4.tvHostsSpeedNok.setText(quantityString2);
                        RoomItemBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.tvSpeedNokThreshold.setText(coverageMapResponseModel.getSpeedOkThreshold());
                        int parseInt3 = Integer.parseInt(coverageMapResponseModel.getHostsRssiOk());
                        RoomItemBinding binding6 = activity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String quantityString3 = activity.getResources().getQuantityString(R.plurals.qty_devices, parseInt3, Integer.valueOf(parseInt3));
                        binding6.tvHostsRssiOk.setText(quantityString3);
                        RoomItemBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.tvRssiOkThreshold.setText(coverageMapResponseModel.getRssiOkThreshold());
                        int parseInt4 = Integer.parseInt(coverageMapResponseModel.getHostsRssiNok());
                        RoomItemBinding binding8 = activity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) binding8.tvHostsRssiNok).setText(activity.getResources().getQuantityString(R.plurals.qty_devices, parseInt4, Integer.valueOf(parseInt4)));
                        RoomItemBinding binding9 = activity.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) binding9.tvRssiNokThreshold).setText(coverageMapResponseModel.getRssiOkThreshold());
                        RoomItemBinding binding10 = activity.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView hosts = (RecyclerView) binding10.rvHosts;
                        // A new HostAdapter built from the response's host list replaces the
                        // previous one on every ok response, and it receives the activity through
                        // HostClickListener.
                        HostAdapter hostAdapter = new HostAdapter(coverageMapResponseModel.getHosts(), new HostClickListener(activity));
                        hosts.setAdapter(hostAdapter);
                        hosts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        // Decorations stay when the adapter is replaced, so adding a divider only
                        // when none exists keeps repeated results from stacking dividers.
                        if (hosts.getItemDecorationCount() == 0) {
                            hosts.addItemDecoration(new DividerItemDecoration(activity));
                        }
                        // After an ok result, an enabled auto-refresh is paused once and the flag
                        // cleared, so later results do not pause it again.
                        if (activity.isAutoRefreshEnabled) {
                            RoomItemBinding binding11 = activity.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Repeater) binding11.repeater).pause();
                            activity.isAutoRefreshEnabled = false;
                        }
                        // isPendingUpdate is set by TallaNexClickListener when details were asked
                        // for during loading; they open here once data is rendered, and clearing
                        // the flag makes them open once.
                        if (activity.isPendingUpdate) {
                            activity.openDetails();
                            activity.isPendingUpdate = false;
                        }
                    } else {
                        // Each non-ok response increments pendingIndex, and the test is == 5, so
                        // the main activity starts on the fifth failure only: counts 1 to 4 do
                        // nothing, 5 starts it, and 6 onward do nothing.
                        int i = activity.pendingIndex + 1;
                        activity.pendingIndex = i;
                        if (i == 5) {
                            int defaultConfig = MainActivity.DEFAULT_STATE;
                            activity.startActivity(AppConfig.mainActivityIntent(activity));
                        }
                    }
                }
            }
        }
    }

    /**
     * All three kinds call the same onStateChanged, which does its own dispatch; the cast throws
     * ClassCastException for a non-Resource value, and Unit is returned to satisfy Function1.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                onStateChanged((Resource) obj);
                break;
            case 1:
                onStateChanged((Resource) obj);
                break;
            default:
                onStateChanged((Resource) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * LiveData Observer entry point; forwarding to invoke gives both interfaces one path.
     */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
