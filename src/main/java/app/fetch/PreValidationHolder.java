package app.fetch;

import app.gallery.MultiTypeAdapter;
import app.recycler.ViewHolderBase;
import app.ui.binding.HguServiceItemBinding;

public final class PreValidationHolder extends ViewHolderBase {
    /**
     * This holder declares only view type 0.
     */
    public static final int VIEW_TYPE = 0;

    public final HguServiceItemBinding binding;
    public final MultiTypeAdapter owner;

    public PreValidationHolder(MultiTypeAdapter owner, HguServiceItemBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
