package app.async;

public interface ProviderApi extends ScanCallback2 {
    void abort();

    boolean isActive();

    void start(LocationRequest request);
}
