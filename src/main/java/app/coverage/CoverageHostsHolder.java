/*
 * Holds one row of the coverage host list: the ViewHolder keeps the HostAdapter that created it
 * and the row binding whose root view it wraps.
 */
package app.coverage;

import app.devices.HostAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CoverageHostItemBinding;

public final class CoverageHostsHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_STATE;
    public final HostAdapter adapter;
    public final CoverageHostItemBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    public CoverageHostsHolder(HostAdapter adapter, CoverageHostItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
