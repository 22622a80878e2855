/*
 * Bare RecyclerView view holder that only wraps the given item view, adding no fields.
 */
package app.prevalidation.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
