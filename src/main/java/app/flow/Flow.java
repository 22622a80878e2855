package app.flow;

/**
 * Marker type that adds no members beyond those of FlowCollector.
 */
public interface Flow extends FlowCollector {
}
