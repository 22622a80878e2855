package app.image.size;

import m7.k_2;

/**
 * Implemented by ContextSizeResolver and OriginalSizeResolver, and both return a Size without
 * using continuation.
 */
public interface SizeResolver {
    Object resolve(k_2 continuation);
}
