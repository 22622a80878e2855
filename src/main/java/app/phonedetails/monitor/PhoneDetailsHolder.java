package app.phonedetails.monitor;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StateBinding;

/** One row of the phone details list: its title, subtitle and value. */
public final class PhoneDetailsHolder extends RecyclerView.ViewHolder {
    public final StateBinding binding;

    public PhoneDetailsHolder(StateBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
