/*
 * Holds one header row's OrderBinding plus a back reference to its HeaderAdapter, which
 * onBindViewHolder reads for the title and hideStatus flag.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OrderBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final HeaderAdapter adapter;
    public final OrderBinding binding;

    public HeaderViewHolder(HeaderAdapter headerAdapter, OrderBinding orderBinding) {
        super(orderBinding.asLinearLayout());
        this.adapter = headerAdapter;
        this.binding = orderBinding;
    }
}
