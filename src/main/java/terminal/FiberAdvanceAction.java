/*
 * A one-argument callback from the fiber terminal screen that selects the entry after index in
 * list and then scrolls the terminal output to the bottom. Mode 0 calls onCommandSelected and
 * other modes call onOptionSelected, both with index + 1 and the same list.
 */
package terminal;

import android.view.View;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import app.ui.binding.ItemViewBinding;
import app.ui.binding.RouterTerminalBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FiberAdvanceAction extends Lambda implements Function1 {
    public final FiberTerminalActivity activity;
    public final List list;
    public final int mode;
    public final int index;

    public FiberAdvanceAction(FiberTerminalActivity fiberTerminalActivity, List list, int i, int i2) {
        super(1);
        this.mode = i2;
        this.activity = fiberTerminalActivity;
        this.list = list;
        this.index = i;
    }

    // Moves on to the next entry and scrolls the output to the bottom
    public final void advance(String value) {
        int i = this.mode;
        List list = this.list;
        FiberTerminalActivity fiberTerminalActivity = this.activity;
        int i2 = this.index;
        switch (i) {
            case 0:
                // The entry after the captured one is selected: a callback built for index 2
                // selects entry 3 of the same list. The scroll is requested only after this call
                // returns.
                fiberTerminalActivity.onCommandSelected(i2 + 1, list);
                RouterTerminalBinding routerTerminalBinding = fiberTerminalActivity.binding;
                if (routerTerminalBinding != null) {
                    ((NestedScrollView) ((ItemViewBinding) routerTerminalBinding.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                } else {
                    // binding is a lateinit property, so reaching this branch before the view is
                    // bound throws UninitializedPropertyAccessException, and the throw null that
                    // follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                fiberTerminalActivity.onOptionSelected(i2 + 1, list);
                RouterTerminalBinding routerTerminalBinding2 = fiberTerminalActivity.binding;
                if (routerTerminalBinding2 != null) {
                    ((NestedScrollView) ((ItemViewBinding) routerTerminalBinding2.swtFieldsOrTerminal).secondView).fullScroll(View.FOCUS_DOWN);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The argument must be a String or null, otherwise the cast throws
                // ClassCastException.
                advance((String) obj);
                return unit;
            default:
                advance((String) obj);
                return unit;
        }
    }
}
