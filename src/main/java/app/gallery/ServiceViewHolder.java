/*
 * Holds one service item binding for MultiTypeAdapter, and the binding's rootView becomes the item
 * view passed to RecyclerView.ViewHolder.
 */
package app.gallery;

import app.ui.binding.HguServiceItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final HguServiceItemBinding binding;

    public final MultiTypeAdapter adapter;

    public static final int DEFAULT_VIEW_TYPE = 0;

    public ServiceViewHolder(MultiTypeAdapter adapter, HguServiceItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
