/*
 * Runnables that resume a TerminalScriptRunner after an expect match, carrying the matched model's
 * state and the console output. Kind 0 calls runCurrentCommandDefault with the state and 2, and
 * kind 1 calls runCurrentCommand with the state and true; each then feeds the output to
 * onTerminalOutput. Any other kind marks data as received and forwards the output to
 * onTerminalData only when the state equals the current command's final_expect.
 */
package app.provisioning;

import br.com.fenvedor.magictool.data.entity.response.ExpectCmdModel;
import br.com.fenvedor.magictool.data.entity.response.ScriptCmd;

public final class ExpectStateTask implements Runnable {

    public final TerminalScriptRunner runner;
    public final ExpectCmdModel model;
    public final String output;
    public final int kind;

    public ExpectStateTask(TerminalScriptRunner terminalScriptRunner, ExpectCmdModel expectCmdModel, String str, int i) {
        this.kind = i;
        this.runner = terminalScriptRunner;
        this.model = expectCmdModel;
        this.output = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.output;
        ExpectCmdModel expectCmdModel = this.model;
        TerminalScriptRunner terminalScriptRunner = this.runner;
        switch (i) {
            case 0:
                // A null model gives a null state rather than an exception, and the output is
                // processed only after the command call returns.
                TerminalScriptRunner.runCurrentCommandDefault(terminalScriptRunner, expectCmdModel != null ? expectCmdModel.getState() : null, 2);
                terminalScriptRunner.onTerminalOutput(str);
                return;
            case 1:
                terminalScriptRunner.runCurrentCommand(expectCmdModel != null ? expectCmdModel.getState() : null, true);
                terminalScriptRunner.onTerminalOutput(str);
                return;
            default: {
                // The console stayed quiet on the final prompt: the output counts as received, so
                // the command finishes when it is handed on below (receivedData).
                terminalScriptRunner.receivedData = true;
                String state = expectCmdModel != null ? expectCmdModel.getState() : null;
                ScriptCmd currentCmd = terminalScriptRunner.currentCmd;
                // areEqual treats two nulls as equal, so a null model paired with no current
                // command, or with one lacking final_expect, still forwards the output.
                if (kotlin.jvm.internal.Intrinsics.areEqual(state, currentCmd != null ? currentCmd.getFinal_expect() : null)) {
                    terminalScriptRunner.onTerminalData(str);
                }
                return;
            }
        }
    }
}
