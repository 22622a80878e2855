/*
 * Routes a tap on a list item to WanActivity.handleFailedItem, keeping the activity and an index
 * that WanStateRenderer sets for each WAN list; every index, including any outside 0 to 5, reaches
 * the same handler with the tapped item.
 */
package app.main;

import app.adapter2.ItemClickListener;
import app.adapter2.ValidationItem;

import br.com.fenvedor.magictool.features.wan.WanActivity;

public final class WanItemClickCallback implements ItemClickListener {
    public final int index;
    public final WanActivity activity;

    public WanItemClickCallback(WanActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(ValidationItem validationItem) {
        // The index picks a case but not the result: each branch passes this activity and the
        // tapped ValidationItem to the same static handler.
        switch (this.index) {
            case 0:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
            case 1:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
            case 2:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
            case 3:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
            case 4:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
            case 5:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
            default:
                WanActivity.handleFailedItem(this.activity, validationItem);
                return;
        }
    }
}
