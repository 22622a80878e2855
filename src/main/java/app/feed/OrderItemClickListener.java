/*
 * Routes a tap on an order row to one of OrderListAdapter's three callbacks, chosen by the action
 * code fixed when the adapter binds the row: code 0 sends the item's _id to onIdClick, 1 and 2
 * send the item to onDetailClick, and any other code sends it to onCancelClick.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import br.com.fenvedor.magictool.data.entity.response.OrderListDataModel;

/**
 * Click listener for an order row; the action selects which adapter callback runs.
 */
public final class OrderItemClickListener implements View.OnClickListener {
    /**
     * Codes used by OrderListAdapter: 0 for the whole row, 1 and 2 for the two detail targets, 3
     * for the cancel link.
     */
    public final int action;
    public final OrderListDataModel item;
    public final OrderListAdapter adapter;

    public OrderItemClickListener(OrderListAdapter orderListAdapter, OrderListDataModel orderListDataModel, int i) {
        this.action = i;
        this.adapter = orderListAdapter;
        this.item = orderListDataModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        OrderListDataModel item = this.item;
        OrderListAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                // Each branch null-checks adapter and item before calling, so a listener built
                // with null fails on tap rather than on creation.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onIdClick.invoke(item.get_id());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onDetailClick.invoke(item);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onDetailClick.invoke(item);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onCancelClick.invoke(item);
                return;
        }
    }
}
