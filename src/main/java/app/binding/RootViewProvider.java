/*
 * Lets bindings hand out their top-level view through one method.
 */
package app.binding;

import android.view.View;

public interface RootViewProvider {
    View getRootView();
}
