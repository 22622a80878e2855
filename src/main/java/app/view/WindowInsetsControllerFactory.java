/*
 * Chooses the WindowInsetsControllerImpl behind a compat facade. Given a platform controller, it
 * wraps it directly; given a window and view, it uses the window's insets controller on SDK 30 and
 * above and a legacy window-based controller below that, both sharing a TaggedWrapper around the
 * view.
 */
package app.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.insets.WindowInsetsControllerImpl;
import app.util.TaggedWrapper;

public final class WindowInsetsControllerFactory {
    public final WindowInsetsControllerImpl controllerCompat;

    public WindowInsetsControllerFactory(final WindowInsetsController windowInsetsController) {
        this.controllerCompat = new ApiWindowInsetsController(windowInsetsController,
                new TaggedWrapper(windowInsetsController));
    }



    public WindowInsetsControllerFactory(final Window window, final View view) {
        TaggedWrapper controllerHost = new TaggedWrapper(view, 16);
        if (Build.VERSION.SDK_INT >= 30) {
            ApiWindowInsetsController apiWindowInsetsController = new ApiWindowInsetsController(
                    window.getInsetsController(), controllerHost);
            // Only this path records the window on the API controller; the controller-only
            // constructor leaves it untouched.
            apiWindowInsetsController.window = window;

            this.controllerCompat = apiWindowInsetsController;
            return;
        }
        this.controllerCompat = new  LegacyWindowInsetsController(
                window, controllerHost);
    }
}
