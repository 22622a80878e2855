package app.lanbevan;

/**
 * App kinds of LanbevanClickListener that name what nobody has: kind 1's manual manoeuvre request
 * (LanbevanSubmitTask, a coroutine no file holds; LanbevanMainActivity sends its manoeuvre through
 * its own screens) and kind 6's dash panel (no such view in the screen's layout). No job needs
 * them; the group's cases do nothing for them. Kept as they stood.
 */
final class LanbevanClickListenerLibraryKinds {
    private LanbevanClickListenerLibraryKinds() {
    }

    static void submitManualFields() {
                // runs the request in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(lanbevanViewModel), null, new LanbevanSubmitTask(lanbevanViewModel, string6, string, string2, string3, string4, string5, string7, string9, string8, string10, null), 3);
    }

    static void toggleDash() {
                lanbevanMainActivity.getBinding().dash.toggle();
    }
}
