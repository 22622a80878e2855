/*
 * Function1 that handles results for the OLT detail activity, chosen by index. Indices 0 and 1
 * take a String and pass it to handleResult. Any other index takes an OrderDetailResult, shows the
 * detail fragment, replaces the fragment's config results with a single entry, and may start a new
 * search. For index 0, handleResult records the check id and maps the cached order status to a
 * check state. For every other index, it marks the check as failed and shows the string in an
 * alert.
 */
package ui.listeners;

import android.view.View;

import app.loading.AlertDialogHelper;
import app.lp.RouterSession;
import app.evbetor.TrackingViewModel;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class OltDetailResultHandler extends Lambda implements Function1 {
    public final int index;
    public final OltDetailActivity activity;

    public OltDetailResultHandler(OltDetailActivity activity, int i) {
        super(1);
        this.index = i;
        this.activity = activity;
    }

    /**
     * Index 0 records the id and maps the cached status to a state. Any other index, including 1,
     * which invoke also routes here, sets state 3 and shows the string in a dialog.
     */
    public final void handleResult(String result) {
        int n = this.index;
        OltDetailActivity oltDetailActivity = this.activity;
        switch (n) {
            default: {
                int n2 = OltDetailActivity.START_STEP;
                oltDetailActivity.updateCheckState(3);
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(oltDetailActivity, result, true, null, 24);
                // The OK button gets UnitCallback, whose invoke does nothing besides returning
                // Unit.
                alertDialogHelper.setPositiveButtonRes(R.string.ok, UnitCallback.instance);
                alertDialogHelper.build().show();
                break;
            }
            case 0: {
                // "OK" is the order reload's signal (LoadOrderDetailJob), not a check's id: the
                // started check's id stays for the next push's result read.
                if (!"OK".equals(result)) {
                    oltDetailActivity.clientId = result;
                }
                OrderDetailData orderDetailData = RouterSession.orderDetail;
                // Statuses are compared as strings. COMPLETED gives state 2 and FAILED gives state
                // 3. Any other status, or a null orderDetail or null status, leaves the check
                // state unchanged.
                if (kotlin.jvm.internal.Intrinsics.areEqual(orderDetailData == null ? null : orderDetailData.getStatus(), Status.COMPLETED.getValue())) {
                    oltDetailActivity.updateCheckState(2);
                    break;
                }
                orderDetailData = RouterSession.orderDetail;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(orderDetailData == null ? null : orderDetailData.getStatus(), Status.FAILED.getValue())) break;
                oltDetailActivity.updateCheckState(3);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        // Every branch returns kotlin.Unit.INSTANCE.
        Object v = kotlin.Unit.INSTANCE;
        int n = this.index;
        OltDetailActivity oltDetailActivity = this.activity;
        switch (n) {
            default: {
                // The argument may be null; a null result is still placed in the new entry.
                OrderDetailResult orderDetailResult = (OrderDetailResult)object;
                int n2 = OltDetailActivity.START_STEP;
                androidx.fragment.app.Fragment fragment = oltDetailActivity.detailFragment.getValue();
                // A null fragment or a fragment without a view skips the show step, and nothing
                // else here depends on it.
                if (fragment != null) {
                    View view2 = fragment.getView();
                    if (view2 != null) {
                        ViewUtils.show(view2);
                    }
                }
                OrderDetailFragment orderDetailFragment = oltDetailActivity.detailFragment.getValue();
                if (orderDetailFragment != null) {
                    ArrayList list = new ArrayList<>();
                    String string = oltDetailActivity.clientId;
                    String completed = Status.COMPLETED.getValue();
                    // The entry pairs the current clientId with this result and always marks it
                    // COMPLETED, whatever the result holds.
                    list.add(new OrderDetailConfigResult(null, string, orderDetailResult, null, completed, null, null, null, null, null));
                    // The latest result replaces any earlier one, and the results are rebuilt.
                    orderDetailFragment.configResults = list;
                    orderDetailFragment.rebuildResults();
                }
                // Only a result with a message starts a new search. It searches by the session's
                // idVantive, or by null when no EvbeTor data is cached.
                if ((orderDetailResult == null ? null : orderDetailResult.getMessageResult()) != null) {
                    TrackingViewModel viewModel = oltDetailActivity.getViewModel();
                    EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                    viewModel.search(evbeTor == null ? null : evbeTor.getIdVantive());
                }
                return v;
            }
            case 1: {
                this.handleResult((String)object);
                break;
            }
            case 0: {
                this.handleResult((String)object);
            }
        }
        return v;
    }
}
