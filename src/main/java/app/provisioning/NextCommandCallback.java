/*
 * One-argument Kotlin function that moves CertTerminalActivity on to the next command each time a
 * string is received. Kind 0 calls onPortsUpdated and any other kind calls onPortSelected, both
 * with index + 1 and the captured list. The output view is then scrolled down. The received string
 * itself is not used.
 */
package app.provisioning;

import android.view.View;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiStateBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NextCommandCallback extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int kind;
    public final CertTerminalActivity activity;
    public final List commands;
    /**
     * Position of the command just answered; the activity is always called with the position after
     * it.
     */
    public final int index;

    public NextCommandCallback(CertTerminalActivity certTerminalActivity, List list, int i, int i2) {
        super(1);
        this.kind = i2;
        this.activity = certTerminalActivity;
        this.commands = list;
        this.index = i;
    }

    public final void handle(String str) {
        int i = this.kind;
        List list = this.commands;
        CertTerminalActivity certTerminalActivity = this.activity;
        int next = this.index;
        switch (i) {
            case 0: {
                // next is a local copy, so the stored index never changes and repeated invocations
                // pass the same value, e.g. index 4 always gives 5.
                next++;
                certTerminalActivity.onPortsUpdated(next, list);
                MultiStateBinding binding = certTerminalActivity.binding;
                // 130 is View.FOCUS_DOWN
                ((NestedScrollView) ((ItemViewBinding) binding.slotE).secondView).fullScroll(View.FOCUS_DOWN);
                return;
            }
            default: {
                next++;
                certTerminalActivity.onPortSelected(next, list);
                MultiStateBinding binding = certTerminalActivity.binding;
                ((NestedScrollView) ((ItemViewBinding) binding.slotE).secondView).fullScroll(View.FOCUS_DOWN);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handle((String) obj);
                return unit;
            default:
                handle((String) obj);
                return unit;
        }
    }
}
