package app.loading;

import app.adapter2.DeviceListAdapter;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the adapter and binding; the item view comes from binding.getRoot().
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public final DeviceListAdapter owner;
  public final ViewBinding binding;

  public ItemViewHolder(DeviceListAdapter adapter, ViewBinding binding) {
    super(binding.getRoot());
    this.owner = adapter;
    this.binding = binding;
  }
}
