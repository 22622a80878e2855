package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.MultiLayoutBinding;
import app.gallery.MultiTypeAdapter;


/**
 * View holder wrapping an inflated card layout binding.
 */
public final class DetailCardHolder extends RecyclerView.ViewHolder {

    /**
     * Not read anywhere in this file.
     */
    public static final int VIEW_TYPE_DEFAULT = 0;

    public final MultiLayoutBinding binding;
    public final MultiTypeAdapter detailBinding;

    /**
     * @param detailBinding   owner of this holder
     * @param cardViewBinding inflated card layout
     */
    public DetailCardHolder(MultiTypeAdapter detailBinding,
                            MultiLayoutBinding cardViewBinding) {
        // The cast requires the card layout's root to be a MaterialCardView; any other root type
        // throws ClassCastException here.
        super((MaterialCardView) cardViewBinding.rootView);

        this.detailBinding = detailBinding;
        this.binding = cardViewBinding;
        this.adapter = detailBinding;
    }

    /** The owning adapter again, under the name app.gallery.MultiTypeAdapter reads. */
    public final MultiTypeAdapter adapter;
}
