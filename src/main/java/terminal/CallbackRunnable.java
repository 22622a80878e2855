/*
 * A Runnable posted for a TerminalScriptRunner that performs one of two follow-ups, chosen by
 * mode. Mode 0 resolves variables for a fixed placeholder script, hands the resulting commands to
 * the runner's onExpectCommands callback starting at index 0, and clears firstRun. Any other mode
 * invokes the runner's onCancel callback if one is set, and does nothing otherwise.
 */
package terminal;

import app.provisioning.TerminalScriptRunner;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final TerminalScriptRunner owner;

    public CallbackRunnable(TerminalScriptRunner terminalScriptRunner, int i) {
        this.mode = i;
        this.owner = terminalScriptRunner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        TerminalScriptRunner terminalScriptRunner = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(terminalScriptRunner, "this$0");
                int i2 = 0;
                // resolveVariables receives a two-element list, a null entry followed by an empty
                // list, and its result goes to onExpectCommands with start index 0.
                ArrayList<String> arrayListResolveVariables = terminalScriptRunner.resolveVariables(java.util.Arrays.asList(new List[]{null, new ArrayList()}));
                Function2 function2 = terminalScriptRunner.onExpectCommands;
                if (function2 != null) {
                    function2.invoke(arrayListResolveVariables, Integer.valueOf(i2));
                }
                // firstRun is cleared even when no onExpectCommands callback is registered.
                terminalScriptRunner.firstRun = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(terminalScriptRunner, "this$0");
                Function0 function03 = terminalScriptRunner.onCancel;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
        }
    }
}
