/*
 * Resolves an image size from the display: both width and height become the larger side of the
 * screen in pixels. The result is therefore square and the same in either orientation. The
 * continuation is ignored and the size is returned at once.
 */
package app.image.size;

import android.content.Context;
import android.util.DisplayMetrics;

import bf.Intrinsics;

import kotlin.coroutines.Continuation;

public final class ContextSizeResolver implements SizeResolver {
    public final Context context;

    public ContextSizeResolver(Context context) {
        this.context = context;
    }

    @Override // app.image.size.SizeResolver
    public final Object resolve(Continuation continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // For example, a 1080 by 2400 display gives 2400 by 2400; if both sides were 0,
        // PixelDimension would throw.
        PixelDimension pixelDimension = new PixelDimension(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels));
        return new Size(pixelDimension, pixelDimension);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ContextSizeResolver) && Intrinsics.h(this.context, ((ContextSizeResolver) obj).context);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.context.hashCode();
    }
}
