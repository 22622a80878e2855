package coroutines.internal;

import kotlin.coroutines.Continuation;

/**
 * Shared marker values and an empty continuation array.
 */
public abstract class Markers {
    public static final pc.y_2 NULL = new pc.y_2 ("NULL", 3);
    public static final pc.y_2 UNINITIALIZED = new pc.y_2 ("UNINITIALIZED", 3);

    /**
     * Shared zero-length array, so callers can return it instead of allocating a new one.
     */
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
}
