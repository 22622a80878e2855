/*
 * A strictly positive pixel length used as one side of a Size. Equality and hash come from the
 * pixel count alone, and toString prints only the number.
 */
package app.image.size;

import app.scheduling.i0_2;

public final class PixelDimension extends i0_2 {
    public final int px;

    public PixelDimension(int i) {
        this.px = i;
        // Zero and negative counts throw IllegalArgumentException, so any constructed instance has
        // px of at least 1.
        if (i > 0) {
            return;
        }
        throw new IllegalArgumentException("px must be > 0.".toString());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelDimension) || this.px != ((PixelDimension) obj).px) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.px;
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.px);
    }
}
