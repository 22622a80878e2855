package app.loading;

import app.adapter2.DeviceListAdapter;

import app.binding.a_2;

import app.recycler.u1_2;

/**
 * Keeps the adapter and binding; the item view comes from binding.a().
 */
public final class ItemViewHolder extends u1_2 {

  public final DeviceListAdapter owner;
  public final a_2 binding;

  public ItemViewHolder(DeviceListAdapter adapter, a_2 binding) {
    super(binding.a());
    this.owner = adapter;
    this.binding = binding;
  }
}
