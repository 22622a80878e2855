/*
 * Holds the MultiLayoutBinding2 for one service card and uses its item view, cast to
 * MaterialCardView, as the holder's root view.
 */
package app.services;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.MultiLayoutBinding2;


public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutBinding2 binding;

    public ServiceViewHolder(MultiLayoutBinding2 multiLayoutBinding) {
        super((MaterialCardView) multiLayoutBinding.item);
        this.binding = multiLayoutBinding;
    }
}
