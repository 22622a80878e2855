package app.loading2;

import app.ui.binding.DeviceItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the row binding, whose root view becomes the holder's item view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final DeviceItemBinding data;
    
    public ItemViewHolder(DeviceItemBinding data) {
        super(data.root);
        this.data = data;
        this.binding = data;
    }
    
    /** The row binding again, under the name MultiTypeListAdapter reads. */
    public final DeviceItemBinding binding;
}
