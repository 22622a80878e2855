/*
 * A one-argument callback that passes a received value to FiberTerminalActivity.handleExpect,
 * together with the index, two lists and text captured at construction. Modes 0, 1 and any other
 * value all make the identical call, so mode only tells instances apart.
 */
package terminal;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FiberSendResultAction extends Lambda implements Function1 {
    public final FiberTerminalActivity activity;
    public final int index;
    public final List list;
    public final List secondList;
    public final int mode;
    public final String text;

    public FiberSendResultAction(FiberTerminalActivity fiberTerminalActivity, int i, List list, List list2, String str, int i2) {
        super(1);
        this.mode = i2;
        this.activity = fiberTerminalActivity;
        this.index = i;
        this.list = list;
        this.secondList = list2;
        this.text = str;
    }

    /**
     * The value is inserted as the third argument, between list and secondList, and invoke always
     * returns Unit regardless of what handleExpect does.
     */
    public final void sendResult(String strValue) {
        switch (this.mode) {
            case 0:
                this.activity.handleExpect(this.index, this.list, strValue, this.secondList, this.text);
                return;
            case 1:
                this.activity.handleExpect(this.index, this.list, strValue, this.secondList, this.text);
                return;
            default:
                this.activity.handleExpect(this.index, this.list, strValue, this.secondList, this.text);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                sendResult((String) obj);
                return unit;
            case 1:
                sendResult((String) obj);
                return unit;
            default:
                sendResult((String) obj);
                return unit;
        }
    }
}
