/*
 * Row holder whose item view is the DialogBinding's constraint layout. Its data and binding fields
 * hold the same binding object.
 */
package app.loading2;

import app.ui.binding.DialogBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding data;
    // MultiTypeListAdapter reads the binding under this name.
    public final DialogBinding binding;
    
    public ConfigViewHolder(DialogBinding data) {
        super(data.asConstraintLayout());
        this.data = data;
        this.binding = data;
    }
    
}
