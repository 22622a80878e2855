package tallanex;

import app.services.ServiceAdapter;
import app.recycler.BaseViewHolder;
import app.ui.binding.HostBinding;

/**
 * Keeps the owning adapter along with the row binding; the root view comes from the binding.
 */
public final class MapDetailsHostViewHolder extends BaseViewHolder
{
    public final ServiceAdapter adapter;
    public final HostBinding binding;

    public MapDetailsHostViewHolder(ServiceAdapter adapter, HostBinding hostBinding) {
        super(hostBinding.root);
        this.adapter = adapter;
        this.binding = hostBinding;
    }
}
