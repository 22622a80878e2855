package app.util;

/**
 * A pair of values (two fields of a result, a key and its value, a sample and its position).
 * Subclasses give the pair its meaning.
 */
public class LocationResult {

    public final Object first;

    public final Object second;

    /** The same two values under the names some callers read them by: value is first, extra second. */
    public final Object value;

    public final Object extra;

    public LocationResult(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.value = first;
        this.extra = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        LocationResult other = (LocationResult) o;
        return java.util.Objects.equals(first, other.first) && java.util.Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
