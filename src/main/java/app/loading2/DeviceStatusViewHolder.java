/*
 * Row holder built on BaseViewHolder that uses the ItemViewBinding's linear layout as its item
 * view and keeps the binding in data.
 */
package app.loading2;

import app.ui.binding.ItemViewBinding;

import app.recycler.BaseViewHolder;

public final class DeviceStatusViewHolder extends BaseViewHolder {
    public final ItemViewBinding data;
    
    public DeviceStatusViewHolder(ItemViewBinding data) {
        super(data.asLinearLayout());
        this.data = data;
    }
    
}
