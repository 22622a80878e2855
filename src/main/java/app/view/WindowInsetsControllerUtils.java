package app.view;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

/**
 * setSystemBarsAppearance changes only the bits named in its second argument (the mask), setting
 * them to the matching bits of the first.
 */
public abstract class WindowInsetsControllerUtils {
    public static int getSdkExtensionVersion() {
        // SdkExtensions exists only from API 30.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearAppearanceFlags(WindowInsetsController windowInsetsController) {
        // With an empty mask, no appearance bit changes.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
