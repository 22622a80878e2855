/*
 * Checked exception that WifiAdapterImpl.create throws when no WifiManager service is available.
 */
package app.wifi;

public final class WifiAdapterException extends Exception {
    public WifiAdapterException(String s) {
        super(s);
    }
}
