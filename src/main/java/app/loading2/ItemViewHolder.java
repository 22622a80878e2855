package app.loading2;

import app.ui.binding.ItemRowBinding;

import app.recycler.RecyclerViewHolder;

/**
 * Keeps the row binding, whose root view becomes the holder's item view.
 */
public final class ItemViewHolder extends RecyclerViewHolder {
    public final ItemRowBinding data;
    
    public ItemViewHolder(ItemRowBinding data) {
        super(data.root);
        this.data = data;
    }
    
}
