package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DeviceItemBinding;

/**
 * One row of the LAN's connected devices (MultiTypeListAdapter mode 0): name, IP and MAC,
 * configuration, lease time and the connection and device-type icons.
 */
public final class LanDeviceViewHolder extends RecyclerView.ViewHolder {
    public final DeviceItemBinding binding;

    public LanDeviceViewHolder(DeviceItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
