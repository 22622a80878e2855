/*
 * Row holder for the multi-type gallery adapter whose root view is the binding's card view; it
 * keeps the adapter and the binding so the row can reach both.
 */
package app.ui;

import app.gallery.MultiTypeAdapter;

import app.recycler.BaseViewHolder;

import app.ui.binding.ItemViewBinding;

public final class ClientViewModelFactory extends BaseViewHolder {
    public static final int NO_FLAGS = 0;
    public final MultiTypeAdapter repository;
    public final ItemViewBinding provider;

    public ClientViewModelFactory(MultiTypeAdapter repository, ItemViewBinding provider) {
        // The superclass receives the binding's card view, so the binding must exist before this
        // holder is built.
        super(provider.asCardView());
        this.repository = repository;
        this.provider = provider;
        this.adapter = repository;
        this.binding = provider;
    }

    /** The adapter and the row binding again, under the names app.gallery.MultiTypeAdapter reads. */
    public final MultiTypeAdapter adapter;
    public final ItemViewBinding binding;
}
