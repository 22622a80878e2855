package device.settings;

/**
 * The settings provider namespace a setting is read from.
 */
public enum SettingScope {
    /** Read through {@link android.provider.Settings.Global} */
    GLOBAL,
    /** Read through {@link android.provider.Settings.Secure} */
    SECURE
}
