/*
 * Holds shared constants: two Symbol markers named NULL and UNINITIALIZED, and a zero-length
 * continuation array that callers can reuse.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;

/**
 * Shared marker values and an empty continuation array.
 */
public abstract class Markers {
    public static final kotlinx.coroutines.internal.Symbol NULL = new kotlinx.coroutines.internal.Symbol ("NULL");
    public static final kotlinx.coroutines.internal.Symbol UNINITIALIZED = new kotlinx.coroutines.internal.Symbol ("UNINITIALIZED");

    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
}
