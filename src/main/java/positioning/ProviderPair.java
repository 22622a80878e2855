package positioning;

/**
 * Pairs a {@link LocationProvider} with a {@link BleObservation}.
 */
public final class ProviderPair {

    public final LocationProvider provider;

    public final BleObservation bleResult;

    public ProviderPair(LocationProvider provider, BleObservation bleResult) {
        this.provider  = provider;
        this.bleResult = bleResult;
    }
}
