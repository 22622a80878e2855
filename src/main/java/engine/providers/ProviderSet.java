/*
 * Bundles a configuration with a fixed set of location and sensor providers in final fields.
 * Subclasses set these fields once through the single constructor. The constructor takes the
 * network provider before the wifi provider, unlike the field order, so positional arguments must
 * follow the parameter list.
 */
package engine.providers;

import core.Config;
import core.Provider;

public abstract class ProviderSet {

    public final Config config;
    public final Provider              wifiProvider;
    public final Provider              cellProvider;
    public final Provider                  gpsProvider;
    public final Provider           networkProvider;
    public final Provider              passiveProvider;
    public final Provider                  fusedProvider;
    public final Provider            bluetoothProvider;
    public final Provider  sensorProvider;
    public final Provider              beaconProvider;
    public final Provider          geofenceProvider;
    public final Provider       pressureProvider;
    public final Provider              motionProvider;
    public final Provider                tiltProvider;
    public final Provider             ambientProvider;
    public final Provider         tempProvider;

    public ProviderSet(Config config,
            Provider networkProvider,
            Provider wifiProvider,
            Provider cellProvider,
            Provider gpsProvider,
            Provider passiveProvider,
            Provider fusedProvider,
            Provider bluetoothProvider,
            Provider pressureProvider,
            Provider motionProvider,
            Provider tiltProvider,
            Provider ambientProvider,
            Provider tempProvider) {
        // Arguments are stored exactly as given, with no null checks.
        this.config = config;
        this.networkProvider = networkProvider;
        this.wifiProvider = wifiProvider;
        this.cellProvider = cellProvider;
        this.gpsProvider = gpsProvider;
        this.passiveProvider = passiveProvider;
        this.fusedProvider = fusedProvider;
        this.bluetoothProvider = bluetoothProvider;
        // These three fields have no constructor parameters and are assigned nowhere else, so they
        // are always null and callers must allow for that.
        this.sensorProvider = null;
        this.beaconProvider = null;
        this.geofenceProvider = null;
        this.pressureProvider = pressureProvider;
        this.motionProvider = motionProvider;
        this.tiltProvider = tiltProvider;
        this.ambientProvider = ambientProvider;
        this.tempProvider = tempProvider;
    }
}
