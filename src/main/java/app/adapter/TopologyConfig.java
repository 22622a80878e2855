/*
 * Adapter view holder whose item view is the root of a LanConfigBinding; it keeps the binding so
 * each row can reach its views.
 */
package app.adapter;

import app.ui.binding.LanConfigBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TopologyConfig extends RecyclerView.ViewHolder {
    public final LanConfigBinding config;

    public TopologyConfig(LanConfigBinding lanConfigBinding) {
        super(lanConfigBinding.rootView);
        this.config = lanConfigBinding;
    }
}
