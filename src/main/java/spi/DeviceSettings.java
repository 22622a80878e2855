package spi;

import device.settings.SettingKey;

/**
 * Service interface of the positioning code for reading device settings.
 */
public abstract class DeviceSettings {
    /** The setting's int value, or null when the device does not have it. */
    public abstract Integer readIntSetting(SettingKey key);

    public final Integer get(SettingKey key) {
        return readIntSetting(key);
    }
}
