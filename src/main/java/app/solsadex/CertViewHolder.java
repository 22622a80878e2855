/*
 * Pairs one card's view binding with the adapter that created it, so listeners made while binding
 * can reach both.
 */
package app.solsadex;

import app.ui.binding.RoomItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CertViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;
    public final WifiCertAdapter adapter;
    public final RoomItemBinding binding;

    public CertViewHolder(WifiCertAdapter adapter, RoomItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
