package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A LAN configuration row of the topology list; its holder uses the root as the row view.
 */
public final class LanConfigBinding implements ViewBinding {
    public final View rootView;

    public LanConfigBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
