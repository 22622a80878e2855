/*
 * Row holder whose item view is the ItemViewBinding's linear layout. Its data and binding fields
 * hold the same binding object under both names.
 */
package app.loading2;

import app.ui.binding.ItemViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding data;
    // MultiTypeListAdapter reads the binding under this name.
    public final ItemViewBinding binding;
    
    public DeviceViewHolder(ItemViewBinding data) {
        super(data.asLinearLayout());
        this.data = data;
        this.binding = data;
    }
    
}
