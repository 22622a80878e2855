package app.loading2;

import app.ui.binding.ItemViewBinding;

import app.recycler.RecyclerViewHolder;

/**
 * Keeps the item binding, whose linear layout root becomes the item view.
 */
public final class DeviceViewHolder extends RecyclerViewHolder {
    public final ItemViewBinding data;
    
    public DeviceViewHolder(ItemViewBinding data) {
        super(data.asLinearLayout());
        this.data = data;
    }
    
}
