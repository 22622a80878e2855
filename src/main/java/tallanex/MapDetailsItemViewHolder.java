/*
 * Wraps a DialogBinding as a row: its LinearLayoutCompat root becomes the item view, and the
 * binding is kept for later view lookups.
 */
package tallanex;

import app.recycler.BaseViewHolder;
import app.ui.binding.DialogBinding;

public final class MapDetailsItemViewHolder extends BaseViewHolder
{
    public final DialogBinding binding;

    public MapDetailsItemViewHolder(DialogBinding hostBinding)
    {
        super(hostBinding.asLinearLayoutCompat());
        this.binding = hostBinding;
    }
}
