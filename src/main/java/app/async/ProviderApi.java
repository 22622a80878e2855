/*
 * Lifecycle calls for a location provider, added to its scan callbacks.
 */
package app.async;

public interface ProviderApi extends ScanCallback {
    void abort();

    boolean isActive();

    void start(LocationRequest request);
}
