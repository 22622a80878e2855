package app.chat2;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemViewBinding;

import app.recycler.u1_2;

public final class TabViewHolder extends u1_2 {
	public final ItemViewBinding binding;

	public TabViewHolder(ItemViewBinding binding) {
		// binding.root must be a MaterialCardView, or the cast throws.
		super((MaterialCardView) binding.root);
		this.binding = binding;
	}
}
