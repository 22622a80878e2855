package app.adapter;

import app.ui.binding.LanConfigBinding;

import app.recycler.u1_2;

/**
 * Row holder for the LAN configuration layout, using the binding's root view as the row view.
 */
public final class TopologyConfig extends u1_2 {
    public final LanConfigBinding config;

    public TopologyConfig(LanConfigBinding lanConfigBinding) {
        super(lanConfigBinding.rootView);
        this.config = lanConfigBinding;
    }
}
