package app.lanbevan;

/**
 * The app kind of LanbevanClickListener that names what nobody has: kind 6's dash panel (no such
 * view in the screen's layout). No screen needs it; the group's case does nothing for it. Kept as it
 * stood.
 */
final class LanbevanClickListenerLibraryKinds {
    private LanbevanClickListenerLibraryKinds() {
    }

    static void toggleDash(br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity lanbevanMainActivity) {
                lanbevanMainActivity.getBinding().dash.toggle();
    }
}
