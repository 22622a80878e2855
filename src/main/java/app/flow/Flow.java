package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Marker type that adds no members beyond those of FlowCollector.
 */
public interface Flow extends FlowCollector {
}
