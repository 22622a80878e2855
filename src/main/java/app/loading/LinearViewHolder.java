/*
 * Holds an ItemViewBinding for a RecyclerView row and uses the binding's root LinearLayout as the
 * item view, so callers reach the row's child views through the binding.
 */
package app.loading;

import android.widget.LinearLayout;

import app.ui.binding.ItemViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearViewHolder extends RecyclerView.ViewHolder {

  public final ItemViewBinding binding;

  public LinearViewHolder(ItemViewBinding binding) {
    super((LinearLayout) binding.root);
    this.binding = binding;
  }
}
