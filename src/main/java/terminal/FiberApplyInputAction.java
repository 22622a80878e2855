/*
 * A one-argument callback that forwards a value the user entered to
 * FiberTerminalActivity.handleLogin, together with the captured index, the two lists, the text and
 * a follow-up callback. Both mode branches make the same call, with the entered value inserted as
 * the third argument, between list and secondList.
 */
package terminal;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FiberApplyInputAction extends Lambda implements Function1 {
    public final FiberTerminalActivity activity;
    public final Function1 callback;
    public final int index;
    public final List list;
    public final int mode;
    public final List secondList;
    public final String text;

    /**
     * The arguments are captured once at construction; the lists are held by reference, so changes
     * made to them later are seen when the callback runs.
     */
    public FiberApplyInputAction(FiberTerminalActivity fiberTerminalActivity, int i, List list, List list2, String str, Function1 function1, int i2) {
        super(1);
        this.mode = i2;
        this.activity = fiberTerminalActivity;
        this.index = i;
        this.list = list;
        this.secondList = list2;
        this.text = str;
        this.callback = function1;
    }

    /**
     * The value comes from invoke after a String cast; a null passes through unchanged to
     * handleLogin.
     */
    public final void applyInput(String strValue) {
        FiberTerminalActivity fiberTerminalActivity = this.activity;
        int i2 = this.index;
        List list = this.list;
        List list2 = this.secondList;
        String str = this.text;
        Function1 function1 = this.callback;
        switch (this.mode) {
            case 0: {
                int i3 = FiberTerminalActivity.START_INDEX;
                fiberTerminalActivity.handleLogin(i2, list, strValue, list2, str, function1);
                return;
            }
            default: {
                int i4 = FiberTerminalActivity.START_INDEX;
                fiberTerminalActivity.handleLogin(i2, list, strValue, list2, str, function1);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                applyInput((String) obj);
                return unit;
            default:
                applyInput((String) obj);
                return unit;
        }
    }
}
