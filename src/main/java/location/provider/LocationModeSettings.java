/*
 * Tracks whether device location is on and which provider names count as enabled. The constructor
 * and each location-mode broadcast recompute enabledProviders, and isProviderEnabled answers from
 * that cached set. start() registers the mode-change receiver once; accept() runs on each
 * broadcast, refreshes the set and then notifies listeners.
 */
package location.provider;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import app.location.TunableConfig;
import app.util.Receiver;
import app.util.Sender;
import app.wifi.DispatchingReceiver;

import device.settings.DeviceSettingsImpl;

import java.util.HashSet;

import logging.Logger2;
import platform.Context2;

public final class LocationModeSettings extends ProviderSettings implements Receiver {
    public final LocationManager locationManager;
    public final Context context;
    public final Logger2 logger = new Logger2("WPS.SPI.LocationProviderSettingsImpl");
    /**
     * Null while device location is off; the whole set is replaced on each refresh, and volatile
     * lets readers see the new one.
     */
    public volatile HashSet enabledProviders;
    public boolean receiverRegistered;
    public final DispatchingReceiver modeChangeReceiver = new DispatchingReceiver(8, this);

    public LocationModeSettings(Context2 environment) {
        context = environment.context;
        new DeviceSettingsImpl(environment);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        refreshEnabledProviders();
    }

    @Override
    public final boolean isProviderEnabled(final String name) {
        // Read once into a local, so a single call answers from one consistent set even if a
        // refresh happens meanwhile.
        final HashSet<String> providers = enabledProviders;
        boolean enabled;
        if (providers == null) {
            enabled = false;
        } else if (name.equals("NETWORK")) {
            if (TunableConfig.getBoolean("EnableCustomLocationProviderSettings", "", false)) {
                String tunable = TunableConfig.getString("NetworkProviderName", "", "network");
                enabled = providers.contains(tunable);
            } else {
                enabled = providers.contains("network");
            }
        } else if (name.equals("GPS")) {
            enabled = providers.contains("gps");
        } else {
            enabled = true;
        }
        return enabled;
    }

    @Override
    public final boolean isActive() {
        return receiverRegistered;
    }

    @Override
    public final void start() {
        // The flag keeps a second start() from registering the same receiver twice.
        if (receiverRegistered) return;
        this.context.registerReceiver(modeChangeReceiver, new IntentFilter("android.location.MODE_CHANGED"));
        receiverRegistered = true;
    }

    public final HashSet checkLocationSettings() {
        logger.log(2, "location settings check on Android API: %d", Build.VERSION.SDK_INT);
        // While location is on, the set always holds "gps" and the network name, whatever the
        // state of the individual providers; while it is off, the result is null.
        if (locationManager.isLocationEnabled()) {
            logger.log(2, "location is enabled");
            HashSet enabledProviders = new HashSet();
            enabledProviders.add("gps");
            if (TunableConfig.getBoolean("EnableCustomLocationProviderSettings", "", false)) {
                String tunable = TunableConfig.getString("NetworkProviderName", "", "network");
                enabledProviders.add(tunable);
            } else {
                enabledProviders.add("network");
            }
            return enabledProviders;
        } else {
            logger.log(2, "location is disabled (Android 10+)");
            return null;
        }
    }

    public final synchronized void refreshEnabledProviders() {
        enabledProviders = checkLocationSettings();
    }

    @Override
    public final void accept(Sender sender) {
        // Refreshes before notifying, so listeners that query isProviderEnabled see the new state.
        refreshEnabledProviders();
        notifyListeners();
    }
}
