package app.lanbevan;

/**
 * The app kind of LanbevanNavigationLambda that names what nobody has: kind 0 reloads a dash panel
 * that LanbevanMainActivity's layout does not have. No screen needs it; the group's case does nothing.
 * Kept as it stood.
 */
final class LanbevanNavigationLambdaLibraryKinds {
    private LanbevanNavigationLambdaLibraryKinds() {
    }

    static void reloadDash(br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity activity) {
        switch (0) {
            case 0: activity.getBinding().dash.loadDashboard(); return;
        }
    }
}
