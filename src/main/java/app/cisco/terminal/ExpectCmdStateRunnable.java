/*
 * Runnable that advances a TerminalScriptRunner to its next command, using the state carried by an
 * optional ExpectCmdModel, and then feeds a captured line of output to the runner. Type 0 goes
 * through runNextCommand$default with 2, and any other type passes true to runNextCommand
 * directly. In both branches the command is advanced before the output is handled.
 */
package app.cisco.terminal;

import br.com.fenvedor.magictool.data.entity.response.ExpectCmdModel;

public final class ExpectCmdStateRunnable implements Runnable {

    public final int type;

    public final TerminalScriptRunner runner;

    public final ExpectCmdModel expectCmdModel;

    public final String command;

    public ExpectCmdStateRunnable(TerminalScriptRunner terminalScriptRunner, ExpectCmdModel expectCmdModel, String str, int type) {
        this.type = type;
        this.runner = terminalScriptRunner;
        this.expectCmdModel = expectCmdModel;
        this.command = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        String str = this.command;
        ExpectCmdModel expectCmdModel = this.expectCmdModel;
        TerminalScriptRunner runner = this.runner;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runner, "this$0");
                // A null model yields a null state rather than an exception, and the runner check
                // above throws if the runner itself is null.
                TerminalScriptRunner.runNextCommand$default(runner, expectCmdModel != null ? expectCmdModel.getState() : null, 2);
                runner.handleOutput(str);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runner, "this$0");
                runner.runNextCommand(expectCmdModel != null ? expectCmdModel.getState() : null, true);
                runner.handleOutput(str);
                return;
        }
    }
}
