/*
 * Runnables that update CertTerminalActivity's views. Kind 0 scrolls the output view in slotE to
 * its bottom. Any other kind swaps the view in slotC for the content of slotE and shows an
 * initialization message. Because each update is a Runnable, it can be queued with View.post or a
 * Handler instead of being run inline.
 */
package app.provisioning;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RootViewSwitcher;
import app.ui.binding.StateBinding;

import app.view.ViewUtils;

public final class CertViewUpdateTask implements Runnable {

    public final int kind;
    public final CertTerminalActivity activity;

    public CertViewUpdateTask(CertTerminalActivity certTerminalActivity, int i) {
        this.kind = i;
        this.activity = certTerminalActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CertTerminalActivity certTerminalActivity = this.activity;
        switch (i) {
            case 0: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                MultiStateBinding binding = certTerminalActivity.binding;
                // 130 is View.FOCUS_DOWN
                ((NestedScrollView) ((ItemViewBinding) binding.slotE).secondView).fullScroll(View.FOCUS_DOWN);
                return;
            }
            default: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                // The Portuguese status text names the switch when the view model's hasAccess is
                // true and the router otherwise.
                String str = certTerminalActivity.getViewModel().hasAccess ? "Inicializando estado do switch" : "Inicializando estado do router";
                MultiStateBinding binding = certTerminalActivity.binding;
                RelativeLayout root = (RelativeLayout) ((RootViewSwitcher) binding.slotC).root;
                ViewUtils.hide(root);
                MultiStateBinding binding2 = certTerminalActivity.binding;
                LinearLayoutCompat content = ((ItemViewBinding) binding2.slotE).asLinearLayout();
                ViewUtils.show(content);
                MultiStateBinding binding3 = certTerminalActivity.binding;
                ((AppCompatTextView) ((StateBinding) binding3.extraView).thirdView).setText(str);
                return;
            }
        }
    }
}
