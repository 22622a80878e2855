package device.settings;

/**
 * The device settings that can be read through {@link DeviceSettingsImpl}.
 */
public enum SettingKey {
    /**
     * Every constant needs a case in DeviceSettingsImpl.getSettingDescriptor, otherwise reading it
     * throws.
     */
    AIRPLANE_MODE_ON,
    WIFI_ON,
    WIFI_SCAN_ALWAYS_AVAILABLE,
    WIFI_SCAN_THROTTLE_ENABLED,
    BLUETOOTH_ON,
    BLE_SCAN_ALWAYS_AVAILABLE,
    LOCATION_MODE,
    LOCATION_PROVIDERS_ALLOWED,
    HIDDEN_API_POLICY,
    STAMINA_MODE,
    SKYHOOK_LOCATION_ENABLED;

    private SettingKey() {
    }
}
