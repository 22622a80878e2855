/*
 * Binds the animation controller to one ImageView, with equality and hash following that view so
 * two targets for one view compare equal.
 */
package ui.image;

import android.widget.ImageView;

public final class ImageViewTarget extends ImageAnimationController {

    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ImageViewTarget) && kotlin.jvm.internal.Intrinsics.areEqual(imageView, ((ImageViewTarget) other).imageView);
    }

    @Override
    public final int hashCode() {
        return imageView.hashCode();
    }
}
