/*
 * Resolves every request to Size.UNDEFINED, whose width and height are both UndefinedDimension,
 * and returns it at once, ignoring the continuation. The size is fixed at construction, so every
 * instance holds the same shared constant.
 */
package app.image.size;

import bf.Intrinsics;

import kotlin.coroutines.Continuation;

public final class OriginalSizeResolver implements SizeResolver {
    public final Size size;

    public OriginalSizeResolver() {
        Size size;
        size = Size.UNDEFINED;
        this.size = size;
    }

    @Override // app.image.size.SizeResolver
    public final Object resolve(Continuation continuation) {
        return this.size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OriginalSizeResolver) && Intrinsics.h(this.size, ((OriginalSizeResolver) obj).size);
    }

    public final int hashCode() {
        return this.size.hashCode();
    }
}
