/*
 * Callback run by LanbevanActivity in which invoke always delegates to handleAction and returns
 * Unit. With index 2 it reads the access designator from the order held in ServiceState2 and
 * starts FacilitiesLoader in the detail view model's coroutine scope. Every other index closes the
 * activity.
 */
package app.lanbevan;

import androidx.lifecycle.ViewModelKt;

import app.order.ServiceState2;

import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel;
import br.com.fenvedor.magictool.data.entity.response.Specifications;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityActionHandler extends Lambda implements Function0 {
    public final int index;
    public final LanbevanActivity activity;

    public ActivityActionHandler(LanbevanActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Cases 0 and 1 and the default do the same thing, so only index 2 differs. Any index without
     * its own case finishes the activity.
     */
    public final void handleAction() {
        int i = this.index;
        LanbevanActivity lanbevanActivity = this.activity;
        switch (i) {
            case 0:
                lanbevanActivity.finish();
                return;
            case 1:
                lanbevanActivity.finish();
                return;
            case 2:
                {
                    LanbevanDetailViewModel viewModel = lanbevanActivity.getViewModel();
                    OrderByUserResponseModel order = ServiceState2.orderByUser;
                    OrderByUserResponseDataModel data;
                    Specifications specifications;
                    String accessDesignator;
                    // Each link of order, data and specifications can be null. A null at any point
                    // leaves the designator null rather than throwing.
                    if (order != null && (data = order.getData()) != null && (specifications = data.getSpecifications()) != null) {
                        accessDesignator = specifications.getXA_ACCESS_DESIGNATOR();
                    } else {
                        accessDesignator = null;
                    }
                    // The loader always gets a non-null string, because a missing designator is
                    // passed as the empty string.
                    String designator = accessDesignator == null ? "" : accessDesignator;
                    viewModel.getClass();
                    // The job runs in the view model's scope, so it is cancelled when that model
                    // is cleared, not when this callback returns. The true flag is handed to
                    // FacilitiesLoader unchanged.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FacilitiesLoader(viewModel, designator, true, null));
                    return;
                }
            default:
                lanbevanActivity.finish();
                return;
        }
    }

    /**
     * Each branch calls handleAction and returns Unit, so the result never depends on the index.
     */
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                handleAction();
                return unit;
            case 1:
                handleAction();
                return unit;
            case 2:
                handleAction();
                return unit;
            default:
                handleAction();
                return unit;
        }
    }
}
