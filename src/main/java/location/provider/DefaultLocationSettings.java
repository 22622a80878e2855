/*
 * Settings stub that reports every provider as enabled, does nothing on start and is never active.
 */
package location.provider;

public final class DefaultLocationSettings extends ProviderSettings {
    @Override
    public final boolean isProviderEnabled(String provider) {
        return true;
    }

    @Override
    public final void start() {
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
