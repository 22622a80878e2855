/*
 * A Runnable that re-runs a TerminalScriptRunner's current command with the state of an
 * expected-command model and then feeds the captured terminal text back into it. Mode 0 goes
 * through executeCurrentCmdWithDefaults with flag 2, and other modes call executeCurrentCmd with
 * true. In both modes the command runs before processTerminalData, so the text is processed after
 * the state has been applied.
 */
package terminal;

import app.provisioning.TerminalScriptRunner;
import br.com.fenvedor.magictool.data.entity.response.ExpectCmdModel;

import kotlin.jvm.internal.Intrinsics;

public final class ExpectCmdRunnable implements Runnable {
    public final String command;
    public final ExpectCmdModel expectCmd;
    public final int mode;
    public final TerminalScriptRunner owner;

    public ExpectCmdRunnable(TerminalScriptRunner terminalScriptRunner, ExpectCmdModel expectCmdModel, String str, int i) {
        this.mode = i;
        this.owner = terminalScriptRunner;
        this.expectCmd = expectCmdModel;
        this.command = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = this.command;
        ExpectCmdModel expectCmdModel = this.expectCmd;
        TerminalScriptRunner terminalScriptRunner = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(terminalScriptRunner, "this$0");
                // A null expectCmd gives a null state instead of an exception.
                TerminalScriptRunner.executeCurrentCmdWithDefaults(terminalScriptRunner, expectCmdModel != null ? expectCmdModel.getState() : null, 2);
                terminalScriptRunner.processTerminalData(str);
                return;
            default:
                Intrinsics.checkNotNullParameter(terminalScriptRunner, "this$0");
                terminalScriptRunner.executeCurrentCmd(expectCmdModel != null ? expectCmdModel.getState() : null, true);
                terminalScriptRunner.processTerminalData(str);
                return;
        }
    }
}
