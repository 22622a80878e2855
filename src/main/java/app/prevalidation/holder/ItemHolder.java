package app.prevalidation.holder;

import android.view.View;

import app.recycler.u1_2;

/**
 * Adds nothing to its superclass; it only forwards the item view.
 */
public final class ItemHolder extends u1_2 {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
