package app.solsadex;

import app.ui.binding.RoomItemBinding;

import app.recycler.u1_2;

/**
 * Keeps the adapter next to the binding so listeners created while binding a card can reach both.
 */
public final class CertViewHolder extends u1_2 {

    public static final int DEFAULT_VIEW_TYPE = 0;
    public final WifiCertAdapter adapter;
    public final RoomItemBinding binding;

    public CertViewHolder(WifiCertAdapter adapter, RoomItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
