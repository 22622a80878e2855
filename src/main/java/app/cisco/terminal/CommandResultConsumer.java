/*
 * Wraps a one-argument Kotlin function around the terminal activity, so that text arriving from
 * the device reaches the activity's handleExpect together with the index, command list, result
 * list and prompt captured at construction. Every type value leads to the same handleExpect call,
 * and invoke always returns Unit.
 */
package app.cisco.terminal;

import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommandResultConsumer extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int type;

    public final CiscoTerminalActivity activity;

    public final int index;

    public final List commands;

    public final List results;

    public final String prompt;

    /**
     * The lists are stored as references, not copies, so changes other code makes to them later
     * are seen when handle runs.
     */
    public CommandResultConsumer(CiscoTerminalActivity ciscoTerminalActivity, int index, List list, List list2, String str, int type) {
        super(1);
        this.type = type;
        this.activity = ciscoTerminalActivity;
        this.index = index;
        this.commands = list;
        this.results = list2;
        this.prompt = str;
    }

    public final void handle(String str) {
        switch (this.type) {
            case 0:
                this.activity.handleExpect(this.index, this.commands, str, this.results, this.prompt);
                return;
            case 1:
                this.activity.handleExpect(this.index, this.commands, str, this.results, this.prompt);
                return;
            default:
                this.activity.handleExpect(this.index, this.commands, str, this.results, this.prompt);
                return;
        }
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException before the
     * activity is reached; a null passes the cast and is forwarded as null.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (type) {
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
