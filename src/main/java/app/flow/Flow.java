package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Marker type that adds no members beyond those of the library Flow.
 */
public interface Flow extends kotlinx.coroutines.flow.Flow {
}
