/*
 * Pairs a ServiceAdapter with a MapDetailsBinding and uses the binding's root view as the row's
 * view, so later code can reach both through the holder.
 */
package tallanex;

import app.services.ServiceAdapter;
import app.recycler.BaseViewHolder;
import app.ui.binding.MapDetailsBinding;

public final class MapDetailsHostViewHolder extends BaseViewHolder
{
    public final ServiceAdapter adapter;
    public final MapDetailsBinding binding;

    public MapDetailsHostViewHolder(ServiceAdapter adapter, MapDetailsBinding hostBinding) {
        super(hostBinding.rootView);
        this.adapter = adapter;
        this.binding = hostBinding;
    }
}
