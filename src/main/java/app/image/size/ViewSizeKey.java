/*
 * Pairs a view with a flag saying whether padding is subtracted, and serves as the
 * ViewSizeProvider that PreDrawSizeListener measures. Equality compares both the view and the
 * flag.
 */
package app.image.size;

import android.view.View;
import android.widget.ImageView;

import bf.Intrinsics;

public final class ViewSizeKey implements ViewSizeProvider {
    public final boolean subtractPadding;
    public final View view;

    public ViewSizeKey(ImageView imageView, boolean z) {
        this.view = imageView;
        // Whether padding is subtracted is fixed here for the key's whole life, and it takes part
        // in both equals and hashCode.
        this.subtractPadding = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewSizeKey) {
                ViewSizeKey viewSizeKey = (ViewSizeKey) obj;
                if (!Intrinsics.h(this.view, viewSizeKey.view) || this.subtractPadding != viewSizeKey.subtractPadding) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the view's hash plus the flag's Boolean hash, which is 1231 for
        // true and 1237 for false.
        return Boolean.hashCode(this.subtractPadding) + (this.view.hashCode() * 31);
    }
}
