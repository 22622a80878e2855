package runtime;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package-manager look-ups of the positioning code.
 */
public final class PackageLookups {
    private PackageLookups() {
    }

    /** This app's package info with the given flags, or null when the package manager does not know it. */
    public static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
