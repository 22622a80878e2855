package app.cleanup;

import androidx.lifecycle.ViewModel;

import app.diagnostics.DiagnosticsHelper;

import androidx.collection.SparseArrayCompat;

public final class ScopedJobsViewModel extends ViewModel {

    public static final DiagnosticsHelper defaults = new DiagnosticsHelper(0);
    public final SparseArrayCompat disposables = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat disposables = this.disposables;
        // Any remaining entry aborts the clear.
        if (disposables.size() > 0) {
            throw null;
        }
        // Clearing drops the references the array held.
        disposables.clear();
    }
}
