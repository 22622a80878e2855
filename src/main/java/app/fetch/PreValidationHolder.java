/*
 * Holds one row of a MultiTypeAdapter: the HGU service item binding, whose root view becomes the
 * item view, and a reference to the owning adapter.
 */
package app.fetch;

import app.gallery.MultiTypeAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.HguServiceItemBinding;

public final class PreValidationHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final HguServiceItemBinding binding;
    public final MultiTypeAdapter owner;

    public PreValidationHolder(MultiTypeAdapter owner, HguServiceItemBinding binding) {
        super(binding.rootView);
        this.owner = owner;
        this.binding = binding;
    }
}
