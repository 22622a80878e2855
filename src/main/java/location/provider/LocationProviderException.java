/*
 * Checked exception that AndroidLocationProvider throws when it can't set up the gps provider.
 */
package location.provider;

public final class LocationProviderException extends Exception {
    public LocationProviderException(String detailMessage) {
        super(detailMessage);
    }
}
