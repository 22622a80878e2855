/*
 * Supplies a fragment as a no-argument function. invoke returns the stored fragment for every
 * index, since the switch has only a default branch.
 */
package app.certification;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider implements Function0 {
    public final int index;
    public final Fragment storeOwner;

    public StoreOwnerProvider(int i, Fragment fragment) {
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
