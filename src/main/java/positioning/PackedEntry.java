package positioning;

import app.location.Position;

import java.util.Arrays;
import java.util.Locale;

/**
 * An entry holding a location, its cfx values and a delta id.
 */
public class PackedEntry
{
    /**
     * The location.
     */
    public final Position location;

    /**
     * The cfx values.
     */
    public final int[] cfx;

    /**
     * The delta id.
     */
    public final int deltaId;

    /**
     * Creates a new instance using the specified contents.
     *
     * @param location the location
     * @param cfx the cfx values
     * @param deltaId the delta id
     */
    public PackedEntry(Position location, int[] cfx, int deltaId)
    {
        // The cfx array is stored as given, not copied, so later changes by the caller show
        // through.
        super();
        this.location = location;
        this.cfx = cfx;
        this.deltaId = deltaId;
    }

    @Override
    public final String toString()
    {
        // Arrays.toString prints the contents, e.g. "[1, 2]", and "null" for a null array.
        return String.format(Locale.ROOT,
                "Entry{location=%s, cfx=%s, deltaId=%d}",
                this.location, Arrays.toString(this.cfx), this.deltaId);
    }
}
