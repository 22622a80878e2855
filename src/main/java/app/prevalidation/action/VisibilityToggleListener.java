package app.prevalidation.action;

import android.view.View;
import android.widget.LinearLayout;

import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity;

import app.ui.binding.ProgressStatusBinding;
import app.view.ViewUtils;
import app.vivo2.state.OrderIntentFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 toggles the panel layout; any other index toggles the footer layout.
 */
public final class VisibilityToggleListener implements View.OnClickListener {

    public final int index;

    public final ProgressStatusBinding binding;

    public VisibilityToggleListener(ProgressStatusBinding progressStatusBinding, int i) {
        this.index = i;
        this.binding = progressStatusBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        ProgressStatusBinding progressStatusBinding = this.binding;

        switch (index) {
            case 0:
                OrderIntentFactory orderIntentFactory0 = AutomaticActionActivity.companion;
                // Throws if the binding passed to the constructor was null.
                Intrinsics.checkNotNullParameter(progressStatusBinding, "$this_with");
                View panel = (LinearLayout) progressStatusBinding.panelLayout;
                // 0 is View.VISIBLE, so only a visible view gets hidden. An invisible or gone view
                // is shown.
                if (panel.getVisibility() == View.VISIBLE) {
                    ViewUtils.hide(panel);
                }
                else {
                    ViewUtils.show(panel);
                }
                return;
                default:
                OrderIntentFactory orderIntentFactory1 = AutomaticActionActivity.companion;
                Intrinsics.checkNotNullParameter(progressStatusBinding, "$this_with");
                View footer = (LinearLayout) progressStatusBinding.footerLayout;
                if (footer.getVisibility() == View.VISIBLE) {
                    ViewUtils.hide(footer);
                }
                else {
                    ViewUtils.show(footer);
                }
                return;
        }
    }
}
