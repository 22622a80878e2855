package app.loading2;

import app.ui.binding.DialogBinding;

import app.recycler.RecyclerViewHolder;

/**
 * Keeps the dialog binding, whose constraint layout root becomes the item view.
 */
public final class ConfigViewHolder extends RecyclerViewHolder {
    public final DialogBinding data;
    
    public ConfigViewHolder(DialogBinding data) {
        super(data.asConstraintLayout());
        this.data = data;
    }
    
}
