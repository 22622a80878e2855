package coroutines.internal;

import kotlin.coroutines.Continuation;

/**
 * Per-owner state: a check against a {@link LocationListener2} and an operation
 * on it that hands back continuations.
 */
public abstract class Selector {
    public abstract Continuation[] select (LocationListener2 owner);
    /**
     * The class has no fields, so any per-owner state lives in subclasses.
     */
    public abstract boolean matches (LocationListener2 owner);
}
