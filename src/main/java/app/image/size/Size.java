/*
 * A width and height pair, each side an i0_2 such as PixelDimension or UndefinedDimension;
 * UNDEFINED has both sides undefined.
 */
package app.image.size;

import bf.Intrinsics;

import app.scheduling.i0_2;

public final class Size {
    public static final Size UNDEFINED;
    public final i0_2 height;
    public final i0_2 width;

    static {
        UndefinedDimension undefinedDimension = UndefinedDimension.INSTANCE;
        UNDEFINED = new Size(undefinedDimension, undefinedDimension);
    }

    public Size(i0_2 width, i0_2 height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        if (!Intrinsics.h(this.width, size.width) || !Intrinsics.h(this.height, size.height)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the width's hash plus the height's hash; for 100 by 200 pixels that
        // gives 31*100+200 = 3300.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    public final String toString() {
        // A 100-pixel width with an undefined height prints as Size(width=100,
        // height=Dimension.Undefined).
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
