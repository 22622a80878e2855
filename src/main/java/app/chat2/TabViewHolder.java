/*
 * RecyclerView holder that keeps an ItemViewBinding and uses its root, cast to MaterialCardView,
 * as the item view.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemViewBinding;


public final class TabViewHolder extends RecyclerView.ViewHolder {
	public final ItemViewBinding binding;

	public TabViewHolder(ItemViewBinding binding) {
		super((MaterialCardView) binding.root);
		this.binding = binding;
	}
}
