/*
 * Row holder for the multi-type gallery adapter whose root view is the state binding's constraint
 * layout; it keeps the adapter and the binding so the row can reach both.
 */
package app.ui;

import app.gallery.MultiTypeAdapter;

import app.recycler.BaseViewHolder;

import app.ui.binding.StateBinding;

public final class SettingsViewModelFactory extends BaseViewHolder {
    public static final int NO_FLAGS = 0;
    public final StateBinding dataSource;
    public final MultiTypeAdapter repository;

    public SettingsViewModelFactory(MultiTypeAdapter repository, StateBinding dataSource) {
        // The superclass receives the binding's root layout, so the binding must exist before this
        // holder is made.
        super(dataSource.asConstraintLayout());
        this.repository = repository;
        this.dataSource = dataSource;
        this.adapter = repository;
        this.binding = dataSource;
    }

    /** The adapter and the row binding again, under the names app.gallery.MultiTypeAdapter reads. */
    public final MultiTypeAdapter adapter;
    public final StateBinding binding;
}
