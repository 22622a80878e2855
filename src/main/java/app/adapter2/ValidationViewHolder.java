/*
 * Holds one validation row's OrderBinding plus the owning DeviceListAdapter, whose showConfig flag
 * the bind step reads; TYPE_ITEM is 0, matching the validation mode.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OrderBinding;

public final class ValidationViewHolder extends RecyclerView.ViewHolder {
    public final DeviceListAdapter adapter;
    public final OrderBinding binding;
    public static final int TYPE_ITEM = 0;

    public ValidationViewHolder(DeviceListAdapter adapter, OrderBinding orderBinding) {
        super(orderBinding.asLinearLayout());
        this.adapter = adapter;
        this.binding = orderBinding;
    }
}
