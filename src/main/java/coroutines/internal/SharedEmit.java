package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Abstract and holds only the static reference below.
 */
public abstract class SharedEmit {
    // Reference to the collector's emit function.
    public static final Function3<kotlinx.coroutines.flow.FlowCollector, Object, Continuation, Object> EMIT = EmitReference.INSTANCE;
}
