package app.heatmap.request;

/** Heat-map value held by the measurement steps while they wait (app.heatmap.continuations). */
public final class ScanRequest {
}
