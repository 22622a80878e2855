/*
 * Static holder for one array of five attribute ids; declared abstract, so it cannot be
 * instantiated.
 */
package app.ui.chart;

public abstract class ChartStyleAttrs {
    // Attribute resource ids.
    public static final int[] attributeIds = {2130968635, 2130968758, 2130969551, 2130969654, 2130969655};
}
