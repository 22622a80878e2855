package app.diagnostics;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavControllerViewModel;

/** Builds Navigation's view model of back stack entries (Kotlin code cannot name it: it is internal there). */
final class NavControllerViewModels {
    private NavControllerViewModels() {
    }

    static ViewModel create() {
        return new NavControllerViewModel();
    }
}
