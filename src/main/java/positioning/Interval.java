/*
 * Pairs a cell sample with a position, exposing the sample's registered flag, timestamps and cell
 * identity and the position's latitude and longitude through the Ranked and cell-source
 * interfaces. Both fields are held as Object and cast inside each getter, so a wrong type surfaces
 * as a ClassCastException only when that getter runs.
 */
package positioning;

import app.cell.CellFilterSource;
import app.cell.CellIdentity;
import app.cell.CellInfoSource;
import app.cell.CellSample;
import app.location.Position;
import app.time.ElapsedTime;
import app.time.Ranked;
import app.time.SortComparator;
import app.util.LocationResult;

/** Cell sample paired with its position. */
public final class Interval extends LocationResult implements Ranked, CellInfoSource, CellFilterSource {
    public static final SortComparator ORDER_4 = new SortComparator(4);

    /** The cell sample (first) and its position (second). */
    public final Object sample;
    public final Object position;
    public static final SortComparator ORDER_5 = new SortComparator(5);

    @Override
    public final boolean isReady() {
        return ((CellSample)sample).registered;
    }

    public final double getLow() {
        // getLow yields latitude and getHigh yields longitude.
        return ((Position)position).getLatitude();
    }

    public final double getHigh() {
        return ((Position)position).getLongitude();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Interval))
            return false;

        if (this == o)
            return true;

        // Both fields are compared by reference, not with equals.
        Interval other = (Interval)o; return other.sample == sample && other.position == position;
    }

    public Interval(Object sample, Object position) {
        super(sample, position);
        this.sample = sample;
        this.position = position;
    }

    @Override
    public final ElapsedTime rank() { return ((CellSample)sample).timestamps; }

    @Override
    public final CellIdentity getCell() { return ((CellSample)sample).cellId; }
}
