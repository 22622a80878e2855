/*
 * Kotlin one-argument function that reports the progress of a command sequence to the terminal
 * activity and keeps the terminal view scrolled to its last line. Type 0 calls onSessionResult and
 * any other type calls onSessionUpdate, both with the next index and the captured command list.
 * The string the function receives is not passed on. invoke casts its argument to String and
 * returns Unit.
 */
package app.cisco.terminal;

import android.view.View;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;

import app.ui.binding.ItemViewBinding;
import app.ui.binding.RouterTerminalBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScrollingLineConsumer extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int type;

    public final int index;

    public final CiscoTerminalActivity activity;

    public final List commands;

    public ScrollingLineConsumer(CiscoTerminalActivity ciscoTerminalActivity, List list, int index, int type) {
        super(1);
        this.type = type;
        this.activity = ciscoTerminalActivity;
        this.commands = list;
        this.index = index;
    }

    public final void handle(String str) {
        int type = this.type;
        List commands = this.commands;
        CiscoTerminalActivity ciscoTerminalActivity = this.activity;
        int index = this.index;
        switch (type) {
            case 0:
                // index + 1 points at the following command; for example, a consumer built for
                // index 2 reports 3.
                ciscoTerminalActivity.onSessionResult(index + 1, commands);
                // binding is read from the activity at the time of use. If it was never assigned,
                // Kotlin's uninitialized-property exception is thrown after the session call has
                // already run. Otherwise fullScroll with FOCUS_DOWN moves the scroll container to
                // its bottom, so newly appended output stays in view.
                RouterTerminalBinding routerTerminalBinding = ciscoTerminalActivity.binding;
                if (routerTerminalBinding != null) {
                    ((NestedScrollView) ((ItemViewBinding) routerTerminalBinding.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ciscoTerminalActivity.onSessionUpdate(index + 1, commands);
                RouterTerminalBinding routerTerminalBinding2 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding2 != null) {
                    ((NestedScrollView) ((ItemViewBinding) routerTerminalBinding2.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (type) {
            case 0:
                handle((String) obj);
                return unit;
            default:
                handle((String) obj);
                return unit;
        }
    }
}
