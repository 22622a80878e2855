package app.heatmap.model;

/** Heat-map value held by the measurement steps while they wait (app.heatmap.continuations). */
public final class HeatmapData {
}
