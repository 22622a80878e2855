/*
 * Mutable coordinate holder; CellLocator stores a cell's distance from its reference in count.
 */
package app.radio;

public final class GeoPoint {

    public double latitude;
    public double longitude;
    public int count;
}
