/*
 * Adapts a Kotlin one-argument function so that each string it receives is forwarded to the
 * terminal activity's handleLogin, along with the command index, command list, result list, prompt
 * and follow-up callback fixed at construction. Both type branches make the same call. invoke
 * turns that call into a Unit return, so the object can stand wherever a function from String to
 * Unit is expected.
 */
package app.cisco.terminal;

import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;


import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommandRetryConsumer extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int type;

    public final CiscoTerminalActivity activity;

    public final int index;

    public final List commands;

    public final List results;

    public final String prompt;

    /**
     * Passed through untouched as the last argument of handleLogin; this class never calls it
     * itself.
     */
    public final Function1 callback;

    public CommandRetryConsumer(CiscoTerminalActivity ciscoTerminalActivity, int index, List list, List list2, String str, Function1 function1, int type) {
        super(1);
        this.type = type;
        this.activity = ciscoTerminalActivity;
        this.index = index;
        this.commands = list;
        this.results = list2;
        this.prompt = str;
        this.callback = function1;
    }

    public final void handle(String str) {
        int type = this.type;
        CiscoTerminalActivity ciscoTerminalActivity = this.activity;
        int index = this.index;
        List list = this.commands;
        List list2 = this.results;
        String str2 = this.prompt;
        Function1 function1 = this.callback;
        switch (type) {
            case 0:
                CiscoTerminalActivity.Companion companion = CiscoTerminalActivity.Companion;
                ciscoTerminalActivity.handleLogin(index, list, str, list2, str2, function1);
                return;
            default:
                CiscoTerminalActivity.Companion companion2 = CiscoTerminalActivity.Companion;
                ciscoTerminalActivity.handleLogin(index, list, str, list2, str2, function1);
                return;
        }
    }

    /**
     * Casting to String means a non-string argument fails with ClassCastException, while a null
     * passes the cast and reaches handleLogin as null.
     */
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
