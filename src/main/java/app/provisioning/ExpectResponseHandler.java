/*
 * Drives a chain of expect exchanges for three terminal screens. Kind 0 casts the activity to
 * CertTerminalActivity, 1 to CiscoTerminalActivity, and any other value to FiberTerminalActivity.
 * Each answer is logged with an [expect] tag. The activity's send method is then called with the
 * same list and the next position, and the same final callback is passed along. The output view is
 * scrolled down after every answer, whichever way it went.
 */
package app.provisioning;

import android.view.View;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui2.BaseActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Logs an expect answer and sends the next entry of the list, or hands the answer
 * to the final callback once the list is exhausted.
 */
public final class ExpectResponseHandler extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int kind;
    public final BaseActivity activity;
    /**
     * The entries to send in order; only its size is read here, and the entries themselves go to
     * the activity's send method.
     */
    public final List items;
    /**
     * Position of the entry whose answer this handler receives; the next entry sent is at index +
     * 1.
     */
    public final int index;
    public final Function1 callback;

    public ExpectResponseHandler(BaseActivity baseActivity, List list, int i, Function1 function1, int i2) {
        super(1);
        this.kind = i2;
        this.activity = baseActivity;
        this.items = list;
        this.index = i;
        this.callback = function1;
    }

    public final void handle(String str) {
        int i = this.kind;
        Function1 function1 = this.callback;
        int next = this.index;
        List list = this.items;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0: {
                // A kind that does not match the activity's real type fails at this cast with
                // ClassCastException.
                CertTerminalActivity certTerminalActivity = (CertTerminalActivity) baseActivity;
                certTerminalActivity.onScriptResult("[expect]", "--> " + str);
                // Worked example: with three items and index 1, next becomes 2, which is below
                // size 3, so item 2 is sent. With index 2, next is 3, the list is exhausted and
                // the answer goes to the callback.
                if (list.size() > ++next) {
                    certTerminalActivity.sendOption(list, next, function1);
                } else {
                    function1.invoke(str);
                }
                MultiStateBinding binding = certTerminalActivity.binding;
                // 130 is View.FOCUS_DOWN
                ((NestedScrollView) ((ItemViewBinding) binding.slotE).secondView).fullScroll(View.FOCUS_DOWN);
                return;
            }
            case 1: {
                CiscoTerminalActivity ciscoTerminalActivity = (CiscoTerminalActivity) baseActivity;
                ciscoTerminalActivity.onLineReceived("[expect]", "--> " + str);
                if (list.size() > ++next) {
                    ciscoTerminalActivity.sendCredentials(list, next, function1);
                } else {
                    function1.invoke(str);
                }
                RouterTerminalBinding binding = ciscoTerminalActivity.binding;
                ((NestedScrollView) ((ItemViewBinding) binding.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                return;
            }
            default: {
                FiberTerminalActivity fiberTerminalActivity = (FiberTerminalActivity) baseActivity;
                fiberTerminalActivity.log("[expect]", "--> " + str);
                if (list.size() > ++next) {
                    fiberTerminalActivity.sendItem(list, next, function1);
                } else {
                    function1.invoke(str);
                }
                RouterTerminalBinding binding = fiberTerminalActivity.binding;
                ((NestedScrollView) ((ItemViewBinding) binding.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind returns kotlin.Unit.INSTANCE after handling.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handle((String) obj);
                return unit;
            case 1:
                handle((String) obj);
                return unit;
            default:
                handle((String) obj);
                return unit;
        }
    }
}
