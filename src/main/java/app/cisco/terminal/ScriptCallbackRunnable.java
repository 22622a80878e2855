/*
 * Runnable holding two deferred actions of a TerminalScriptRunner, chosen by type. Type 0 may hand
 * prepared login input to the runner's callback and then clears the runner's timeout flag. Any
 * other type calls the runner's dismiss callback. Both read callbacks held as nullable fields on
 * the runner and skip the call when they are unset.
 */
package app.cisco.terminal;

import br.com.fenvedor.magictool.data.entity.response.StartSystemScriptStep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScriptCallbackRunnable implements Runnable {

    public final int type;

    public final TerminalScriptRunner runner;

    public ScriptCallbackRunnable(TerminalScriptRunner terminalScriptRunner, int type) {
        this.type = type;
        this.runner = terminalScriptRunner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        TerminalScriptRunner runner = this.runner;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runner, "this$0");
                StartSystemScriptStep startSystemScriptStep = runner.startSystemStep;
                // A missing start step gives a null name, which is not equal to tacacs_script, so
                // login input is still prepared in that case.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(startSystemScriptStep != null ? startSystemScriptStep.getName() : null, "tacacs_script")) {
                    // resolveVariables gets a two-element list, null then an empty list, and its
                    // result goes to onLoginInputReady with 0.
                    ArrayList commands = runner.resolveVariables(java.util.Arrays.asList(new List[]{null, new ArrayList()}));
                    Function2 function2 = runner.onLoginInputReady;
                    if (function2 != null) {
                        function2.invoke(commands, 0);
                    }
                }
                // Cleared on every type 0 run, whether or not the login callback fired.
                runner.timeoutArmed = false;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runner, "this$0");
                Function0 function0 = runner.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
