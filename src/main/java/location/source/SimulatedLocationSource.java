package location.source;

/**
 * The settings source of replay, permissive and untrusted-mock modes (mode 1 for replay and
 * permissive, 0 for an untrusted mock): the locations do not come from the device's providers, so
 * its settings never hold them back.
 */
public final class SimulatedLocationSource extends WakeControlledLocationSource {
    public final int mode;
    public final int flags;

    public SimulatedLocationSource(int mode, int flags) {
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    protected void onStart() {
    }

    @Override
    public boolean isNetworkLocationAllowed() {
        return true;
    }

    @Override
    public boolean isGpsAllowed() {
        return true;
    }
}
