/*
 * Adapts CertTerminalActivity.handleLogin to a one-argument Kotlin function. The string passed to
 * invoke becomes the third argument, between the captured command list and response list. The
 * captured index, text and follow-up callback fill the remaining arguments. Both kind branches
 * make the same call, so kind only selects a switch arm.
 */
package app.provisioning;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CertRetryCallback extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int kind;
    public final CertTerminalActivity activity;
    public final int index;
    public final List commands;
    public final List responses;
    public final String text;
    /**
     * Passed through unchanged as the last argument of handleLogin; this class never invokes it
     * itself.
     */
    public final Function1 callback;

    /**
     * The trailing int is stored as kind, and the other parameters are captured in the order
     * handleLogin later needs them.
     */
    public CertRetryCallback(CertTerminalActivity certTerminalActivity, int i, List list, List list2, String str, Function1 function1, int i2) {
        super(1);
        this.kind = i2;
        this.activity = certTerminalActivity;
        this.index = i;
        this.commands = list;
        this.responses = list2;
        this.text = str;
        this.callback = function1;
    }

    public final void handle(String str) {
        switch (this.kind) {
            case 0: {
                CertTerminalActivity certTerminalActivity = this.activity;
                int i = this.index;
                List list = this.commands;
                List list2 = this.responses;
                String str2 = this.text;
                Function1 function1 = this.callback;
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                certTerminalActivity.handleLogin(i, list, str, list2, str2, function1);
                return;
            }
            default: {
                CertTerminalActivity certTerminalActivity = this.activity;
                int i = this.index;
                List list = this.commands;
                List list2 = this.responses;
                String str2 = this.text;
                Function1 function1 = this.callback;
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                certTerminalActivity.handleLogin(i, list, str, list2, str2, function1);
                return;
            }
        }
    }

    /**
     * Returns kotlin.Unit.INSTANCE whatever kind is; a non-String argument throws
     * ClassCastException at the cast.
     */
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
