/*
 * Row holder pairing a LayoutBinding with the OrderListAdapter that created it; the binding's root
 * must be a ConstraintLayout, since the constructor casts it before passing it to RecyclerView.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LayoutBinding;


/**
 * View holder for a single order row.
 */
public final class OrderItemHolder extends RecyclerView.ViewHolder {
    public final OrderListAdapter adapter;
    public final LayoutBinding binding;

    public OrderItemHolder(OrderListAdapter orderListAdapter, LayoutBinding layoutBinding) {
        super((ConstraintLayout) layoutBinding.root);
        this.adapter = orderListAdapter;
        this.binding = layoutBinding;
    }
}
