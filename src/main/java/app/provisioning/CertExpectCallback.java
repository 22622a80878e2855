/*
 * Wraps a call to CertTerminalActivity.handleExpect as a one-argument Kotlin function. A received
 * string can then be fed back into the activity together with the index, command list, response
 * list and text captured at construction. invoke casts its argument to String and passes it to
 * handle, which forwards everything to handleExpect and then returns kotlin.Unit.
 */
package app.provisioning;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * kind does not change behaviour. Every branch passes the same arguments to handleExpect.
 */
public final class CertExpectCallback extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int kind;
    /**
     * Held as Object and cast to CertTerminalActivity on each call in handle, as are the two list
     * fields.
     */
    public final Object activity;
    public final int index;
    public final Object commands;
    public final Object responses;
    public final String text;

    public CertExpectCallback(CertTerminalActivity certTerminalActivity, int i, List list, List list2, String str, int i2) {
        // The 1 passed to Lambda is the arity, matching the single-argument Function1 contract.
        super(1);
        this.kind = i2;
        this.activity = certTerminalActivity;
        this.index = i;
        this.commands = list;
        this.responses = list2;
        this.text = str;
    }

    public final void handle(String str) {
        int i = this.kind;
        Object responsesObj = this.responses;
        Object commandsObj = this.commands;
        Object activityObj = this.activity;
        switch (i) {
            case 0:
                // The received string goes between commands and responses, matching
                // handleExpect's parameter order.
                ((CertTerminalActivity) activityObj).handleExpect(this.index, (List) commandsObj, str, (List) responsesObj, this.text);
                return;
            case 1:
                ((CertTerminalActivity) activityObj).handleExpect(this.index, (List) commandsObj, str, (List) responsesObj, this.text);
                return;
            default:
                ((CertTerminalActivity) activityObj).handleExpect(this.index, (List) commandsObj, str, (List) responsesObj, this.text);
                return;
        }
    }

    /**
     * A non-String argument fails the cast with ClassCastException before handleExpect is reached.
     */
    @Override
    public final Object invoke(Object obj) {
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
