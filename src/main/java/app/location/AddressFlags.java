/*
 * Immutable, serializable pair of an address type and a time-zone flag, with value equality over
 * both fields. The no-argument constructor gives type 1 without a time zone, and DEFAULT is a
 * shared instance of exactly that.
 */
package app.location;

import app.wifi.WifiUtils;

import java.io.Serializable;

public final class AddressFlags
        implements Serializable {

    public final int type;

    public final boolean hasTimeZone;

    public static final AddressFlags DEFAULT =
            new AddressFlags();

    public AddressFlags() {
        type = 1;
        hasTimeZone = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressFlags)) {
            return false;
        }
        AddressFlags other = (AddressFlags) obj;
        return (hasTimeZone == other.hasTimeZone) &&
                (type == other.type);
    }

    @Override
    public final int hashCode() {
        // Built only from the two fields that equals compares, so equal flags always hash alike.
        return WifiUtils.decrementChecked(type) * 31 +
                (hasTimeZone ? 1 : 0);
    }

    @Override
    public final String toString() {
        return HashUtils.typeName(type) + " address" +
                (hasTimeZone ? " with tz" : "");
    }
}
