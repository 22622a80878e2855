package telephony;

/** The device gives no telephony service (TelephonyManagerImpl cannot be made). */
public final class LocationListener2 extends Exception {
    public LocationListener2(String message) {
        super(message);
    }
}
