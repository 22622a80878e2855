/*
 * Singleton that reports the SDK extension version by asking WindowInsetsControllerUtils.
 */
package support;

import app.view.WindowInsetsControllerUtils;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public final int getVersion() {
        return WindowInsetsControllerUtils.getSdkExtensionVersion();
    }
}
