/*
 * Supplies the size to load an image at, taking a continuation so it can suspend until that size
 * is known.
 */
package app.image.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
    Object resolve(Continuation continuation);
}
