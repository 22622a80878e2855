package app.chat2;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ItemViewBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TabViewHolder extends RecyclerView.ViewHolder {
	public final ItemViewBinding binding;

	public TabViewHolder(ItemViewBinding binding) {
		// binding.root must be a MaterialCardView, or the cast throws.
		super((MaterialCardView) binding.root);
		this.binding = binding;
	}
}
