package app.loading;

import android.widget.LinearLayout;

import app.ui.binding.ItemViewBinding;

import app.recycler.u1_2;

/**
 * Holds the binding; the item view is binding.root cast to LinearLayout.
 */
public final class LinearViewHolder extends u1_2 {

  public final ItemViewBinding binding;

  public LinearViewHolder(ItemViewBinding binding) {
    super((LinearLayout) binding.root);
    this.binding = binding;
  }
}
