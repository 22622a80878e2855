package app.certification;

import app.flow2.HostFragment;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same fragment for every index. ViewModelResolver casts it to ViewModelStoreOwner, so
 * the fragment must implement that interface.
 */
public final class StoreOwnerProvider implements Function0 {
    public final int index;
    public final HostFragment storeOwner;

    public StoreOwnerProvider(int i, HostFragment fragment) {
        this.index = i;
        this.storeOwner = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            default:
                return this.storeOwner;
        }
    }
}
