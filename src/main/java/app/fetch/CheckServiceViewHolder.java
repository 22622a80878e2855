/*
 * Holds one pre-validation row: its view binding, whose constraint layout becomes the item view,
 * and the adapter that made it, which is later handed to the row's click handler.
 */
package app.fetch;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ItemViewBinding;

public final class CheckServiceViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemViewBinding binding;
    public final CheckServicesAdapter adapter;

    public CheckServiceViewHolder(CheckServicesAdapter adapter, ItemViewBinding binding) {
        super(binding.asConstraintLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
