/*
 * Click handler that expands or collapses an order item's details by switching its config group
 * and its status row between shown and hidden as a pair. The current visibility of the config
 * group alone decides the direction.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;


import kotlin.jvm.internal.Intrinsics;
import app.view.ViewUtils;
import app.ui.binding.MultiLayoutBinding;

/**
 * Toggles an item's config group and status row together. Mode 0 serves OrderDetailFragment items
 * and any other mode FenixOrderDetailFragment items; both branches behave the same.
 */
public final class ItemStatusToggleListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value other than 0 takes the default branch.
     */
    public final int mode;
    /**
     * Binding whose thirdChild is the config group and whose fifthChild is the status row, both
     * cast to LinearLayoutCompat.
     */
    public final MultiLayoutBinding itemBinding;

    public ItemStatusToggleListener(MultiLayoutBinding multiLayoutBinding, int mode) {
        this.mode = mode;
        this.itemBinding = multiLayoutBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MultiLayoutBinding itemBinding = this.itemBinding;
        switch (mode) {
            case 0:
                // Throws if the captured binding is null, before any view is touched.
                Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
                LinearLayoutCompat configGroup = (LinearLayoutCompat) itemBinding.thirdChild;
                // Only VISIBLE counts as open. INVISIBLE or GONE fall through to showing, so a
                // status row that is out of step with the config group is brought back in line on
                // the next click.
                if (configGroup.getVisibility() == View.VISIBLE) {
                    LinearLayoutCompat llStatus = (LinearLayoutCompat) itemBinding.fifthChild;
                    Intrinsics.checkNotNullExpressionValue(llStatus, "llStatus");
                    ViewUtils.hide(llStatus);
                    ViewUtils.hide(configGroup);
                    return;
                }
                LinearLayoutCompat llStatus2 = (LinearLayoutCompat) itemBinding.fifthChild;
                Intrinsics.checkNotNullExpressionValue(llStatus2, "llStatus");
                ViewUtils.show(llStatus2);
                ViewUtils.show(configGroup);
                return;
            default:
                Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
                LinearLayoutCompat configGroup2 = (LinearLayoutCompat) itemBinding.thirdChild;
                if (configGroup2.getVisibility() == View.VISIBLE) {
                    LinearLayoutCompat llStatus3 = (LinearLayoutCompat) itemBinding.fifthChild;
                    Intrinsics.checkNotNullExpressionValue(llStatus3, "llStatus");
                    ViewUtils.hide(llStatus3);
                    ViewUtils.hide(configGroup2);
                    return;
                }
                LinearLayoutCompat llStatus4 = (LinearLayoutCompat) itemBinding.fifthChild;
                Intrinsics.checkNotNullExpressionValue(llStatus4, "llStatus");
                ViewUtils.show(llStatus4);
                ViewUtils.show(configGroup2);
                return;
        }
    }
}
