/*
 * Static helpers over WindowInsetsController.setSystemBarsAppearance(appearance, mask), where mask
 * picks the bits to change and appearance gives their new values; setting passes the flag as both,
 * clearing passes 0 with the flag as mask.
 */
package app.view;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerUtils {
    public static int getSdkExtensionVersion() {
        // Reports the platform's version of the AD_SERVICES SDK extension.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearAppearanceFlags(WindowInsetsController windowInsetsController) {
        // With a zero mask no appearance bit is selected, so this call changes none of them.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
