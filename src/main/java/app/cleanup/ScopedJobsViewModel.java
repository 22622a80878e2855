package app.cleanup;

import androidx.lifecycle.e1_2;

import app.diagnostics.DiagnosticsHelper;

import app.text.StringUtils;

import app.collection.SparseObjectArray;

public final class ScopedJobsViewModel extends e1_2 {

    public static final DiagnosticsHelper defaults = new DiagnosticsHelper(0);
    public final SparseObjectArray disposables = new SparseObjectArray();

    @Override
    public final void d() {
        SparseObjectArray disposables = this.disposables;
        // Any remaining entry aborts the clear.
        if (disposables.size() > 0) {
            StringUtils.release(disposables.valueAt(0));
            throw null;
        }
        // Nulling each slot below count drops the references the array held, and count and dirty
        // are reset only after every slot is cleared.
        int count = disposables.count;
        Object[] values = disposables.values;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        disposables.count = 0;
        disposables.dirty = false;
    }
}
