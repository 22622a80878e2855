/*
 * Runnables run at the end of a TerminalScriptRunner pass. Kind 0 hands a variable-substituted
 * command list to onExpectCommands unless the start step is named tacacs_script, and then clears
 * firstRun. Any other kind only calls onCancel.
 */
package app.provisioning;

import br.com.fenvedor.magictool.data.entity.response.StartSystemScriptStep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScriptFinishTask implements Runnable {

    public final int kind;
    public final TerminalScriptRunner runner;

    public ScriptFinishTask(TerminalScriptRunner terminalScriptRunner, int i) {
        this.kind = i;
        this.runner = terminalScriptRunner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TerminalScriptRunner terminalScriptRunner = this.runner;
        switch (i) {
            case 0: {
                StartSystemScriptStep startSystemScriptStep = terminalScriptRunner.startSystemStep;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(startSystemScriptStep != null ? startSystemScriptStep.getName() : null, "tacacs_script")) {
                    // replaceVariables receives a two-element list made of a null entry and an
                    // empty ArrayList, and its result goes to onExpectCommands together with 0.
                    ArrayList replaceVariables = terminalScriptRunner.replaceVariables(java.util.Arrays.asList(new List[]{null, new ArrayList<>()}));
                    Function2 function2 = terminalScriptRunner.onExpectCommands;
                    if (function2 != null) {
                        function2.invoke(replaceVariables, 0);
                    }
                }
                // firstRun is cleared on every path of this branch, including tacacs_script and a
                // null onExpectCommands.
                terminalScriptRunner.firstRun = false;
                return;
            }
            default: {
                Function0 function0 = terminalScriptRunner.onCancel;
                // A null onCancel makes this branch do nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
        }
    }
}
