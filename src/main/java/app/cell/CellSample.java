package app.cell;

import java.util.Locale;

import beacon.BeaconParser;
import app.time.ElapsedTime;
import app.time.Ranked;

/**
 * A cell tower scan sample.
 */
public final class CellSample implements Comparable, CellInfoSource, Ranked, CellFilterSource {

    public static final BeaconParser EMPTY_COMPARATOR = new BeaconParser(23);

    /** interpreted network descriptor */
    public final CellIdentity cellId;

    /** timing advance, or -1 if invalid */
    public final int timingAdvance;

    /** sample type, 1 when built with the short constructor */
    public final int cellType;

    /** signal strength */
    public final int signalStrength;

    /** third extra value */
    public final Integer extra3;

    /** first and second extra values */
    public final Integer extra1, extra2;

    /** epoch timestamp */
    public final long timestamp;

    /** true if the cell is the registered one */
    public final boolean registered;

    /** elapsed time snapshot of the scan */
    public final ElapsedTime timestamps;

    /**
     * @param cellId model descriptor
     * @param timingAdvance timing advance or -1
     * @param signalStrength signal strength
     * @param timestamp epoch cell scan time
     * @param timestamps elapsed cell scan time
     * @param registered true if actively registered on the cell
     */
    public CellSample(CellIdentity cellId, int timingAdvance, int signalStrength, long timestamp, ElapsedTime timestamps, boolean registered) {
        // The short form fixes cellType at 1 and leaves all three extras null.
        this(cellId, timingAdvance, 1, signalStrength, null, null, null, timestamp, timestamps, registered);
    }

    /**
     * @param cellId model descriptor
     * @param timingAdvance timing advance or -1
     * @param cellType sample type
     * @param signalStrength signal strength
     * @param extra1 first extra value
     * @param extra2 second extra value
     * @param extra3 third extra value
     * @param timestamp epoch cell scan time
     * @param timestamps elapsed cell scan time
     * @param registered true if actively registered on the cell
     */
    public CellSample(CellIdentity cellId, int timingAdvance, int cellType, int signalStrength, Integer extra1, Integer extra2, Integer extra3, long timestamp, ElapsedTime timestamps, boolean registered) {
        this.cellId = cellId;
        this.timingAdvance = timingAdvance;
        this.cellType = cellType;
        this.signalStrength = signalStrength;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.timestamp = timestamp;
        this.timestamps = timestamps;
        this.registered = registered;
    }

    /**
     * @return true when the cell is registered
     */
    @Override
    public boolean isReady() {
        return registered;
    }

    /**
     * Orders by cell, elapsed time, signal strength and timing advance.
     */
    public int compare(CellSample other) {
        int result;
        // Elapsed time is compared only when both samples have it; otherwise the order falls
        // through to signal strength and timing advance. cellType, registered, the epoch timestamp
        // and the extras are never compared.
        if ((result = cellId.compare(other.cellId)) != 0) {
            return result;
        } else if (timestamps != null && other.timestamps != null &&
                (result = timestamps.compareTo(other.timestamps)) != 0) {
            return result;
        } else if (signalStrength != other.signalStrength) {
            return (signalStrength - other.signalStrength);
        } else if (timingAdvance != other.timingAdvance) {
            return (timingAdvance - other.timingAdvance);
        } else {
            return 0;
        }
    }

    @Override
    public Object clone() {
        // The copy goes through the short constructor, so cellType becomes 1 and the extras are
        // dropped.
        return new CellSample(cellId.copy(), timingAdvance, signalStrength, timestamp, timestamps, registered);
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException for anything that is not a CellSample.
        return compare((CellSample) other);
    }

    /**
     * @param obj to attempt equality with
     * @return true if both compare as equal
     */
    @Override
    public boolean equals(Object obj) {
        // Equality follows compare(), so samples differing only in fields it skips are equal.
        return (obj instanceof CellSample) && compare((CellSample)obj) == 0;
    }

    @Override
    public int hashCode() {
        // Uses only cell and signalStrength, both of which compare() also checks.
        return cellId.hashCode() ^ signalStrength;
    }

    @Override
    public ElapsedTime rank() {
        return timestamps;
    }

    @Override
    public CellIdentity getCell() {
        return cellId;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // timingAdvance is left out of the text.
        return String.format(Locale.ROOT, "[%s,%d,%d,%s,serving=%s]", cellId.toString(),
            signalStrength, timestamp,
                timestamps == null ? "n/a" : String.format(Locale.ROOT, "%dms", timestamps.age()),
            registered);
    }
}
