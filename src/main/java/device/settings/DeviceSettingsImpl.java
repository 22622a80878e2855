/*
 * Reads integer device settings from the Android settings provider. getSettingDescriptor maps each
 * SettingKey to a provider name and a SettingScope. readIntSetting uses that scope to call
 * Settings.Global or Settings.Secure on the resolver taken from the context at construction. Each
 * successful read is logged at level 2 when that level is enabled and written to the event log; a
 * missing setting yields null.
 */
package device.settings;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.HashSet;

import logging.EventLog;
import logging.EventPayloads;
import logging.Logger;

import platform.Context2;

import spi.DeviceSettings;
import app.util.LocationResult;

/**
 * Reads device settings from the Android settings provider.
 */
public final class DeviceSettingsImpl extends DeviceSettings {
    public final Logger log;
    public final HashSet observers;
    public final String hiddenApiPolicyKey;
    public final android.content.ContentResolver resolver;

    public DeviceSettingsImpl(Context2 contextHolder) {
        new SettingsObserver(this, null, 0);
        this.log = new Logger("WPS.SPI.DeviceSettingsImpl");
        this.observers = new HashSet<>();
        // The resolver is taken once here, and every later read goes through it.
        this.resolver = contextHolder.context.getContentResolver();
        this.hiddenApiPolicyKey = "hidden_api_policy";
    }

    /**
     * For example, WIFI_ON maps to ("wifi_on", GLOBAL), so its value comes from
     * Settings.Global.getInt, while LOCATION_MODE maps to a SECURE name and is read through
     * Settings.Secure.
     */
    public final Integer readIntSetting(SettingKey key) {
        Integer value;
        try {
            LocationResult locationResult = getSettingDescriptor(key);
            SettingScope settingScope = (SettingScope) locationResult.second;
            ContentResolver contentResolver = this.resolver;
            // first holds the provider name and second the scope; both are cast from Object, so
            // the descriptor must be one built by getSettingDescriptor.
            Object name = locationResult.first;
            switch (settingScope) {
                case GLOBAL:
                    value = Settings.Global.getInt(contentResolver, (String) name);
                    break;
                case SECURE:
                    value = Settings.Secure.getInt(contentResolver, (String) name);
                    break;
                default:
                    // Any scope other than the two handled gives null, which is still logged and
                    // recorded.
                    value = null;
                    break;
            }
            // The level is checked first, so the format call only happens when level 2 is
            // loggable.
            if (log.isLoggable(2)) {
                log.log(2, "read int value %s: %d", key, value);
            }
            if (EventLog.isEnabled()) {
                EventLog.write(EventPayloads.deviceSettingPayload(value, key.toString()));
            }
            return value;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    public final LocationResult getSettingDescriptor(SettingKey key) {
        // Local aliases keep each case to one line; every case pairs a provider name with one of
        // these two scopes.
        SettingScope secure = SettingScope.SECURE;
        SettingScope global = SettingScope.GLOBAL;
        switch (key) {
            case AIRPLANE_MODE_ON:
                return new LocationResult("airplane_mode_on", global);
            case WIFI_ON:
                return new LocationResult("wifi_on", global);
            case WIFI_SCAN_ALWAYS_AVAILABLE:
                return new LocationResult("wifi_scan_always_enabled", global);
            case WIFI_SCAN_THROTTLE_ENABLED:
                return new LocationResult("wifi_scan_throttle_enabled", global);
            case BLUETOOTH_ON:
                return new LocationResult("bluetooth_on", global);
            case BLE_SCAN_ALWAYS_AVAILABLE:
                return new LocationResult("ble_scan_always_enabled", global);
            case LOCATION_MODE:
                return new LocationResult("location_mode", secure);
            case LOCATION_PROVIDERS_ALLOWED:
                return new LocationResult("location_providers_allowed", secure);
            case SKYHOOK_LOCATION_ENABLED:
                return new LocationResult("skyhook_location_enabled", secure);
            case HIDDEN_API_POLICY:
                // This name comes from the field set in the constructor rather than from a
                // literal.
                return new LocationResult(this.hiddenApiPolicyKey, global);
            case STAMINA_MODE:
                return new LocationResult("somc.stamina_mode", secure);
            default:
                // Reached only by a key with no case above; the message carries the key's name.
                throw new IllegalArgumentException("unrecognized setting: " + key);
        }
    }
}
