package telephony;

/** The device gives no telephony service (TelephonyManagerImpl cannot be made). */
public final class TelephonyUnavailableException extends Exception {
    public TelephonyUnavailableException(String message) {
        super(message);
    }
}
