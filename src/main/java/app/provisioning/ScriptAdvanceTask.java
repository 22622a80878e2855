/*
 * Finishes one command of a script and moves a runner to the command after it. Each branch records
 * the result for the given index and makes the entry at index + 1 of the current step's script the
 * new currentCmd. It then either runs that command with the stored state when it is a login, or
 * reprocesses the last received output under the new command. Branches 0 and default call the same
 * methods on this package's runner. Branch 1 uses the app.cisco.terminal runner's counterparts
 * completeCommandResult, runNextCommand$default and handleOutput with lastReceived.
 */
package app.provisioning;

import br.com.fenvedor.magictool.data.entity.response.Script;
import br.com.fenvedor.magictool.data.entity.response.ScriptCmd;
import br.com.fenvedor.magictool.data.entity.response.ScriptStep;
import br.com.fenvedor.magictool.data.entity.response.StartSystemScriptStep;

import java.util.List;

/**
 * Records the result of a command and moves a script runner to the next command.
 * {@link #kind} selects which runner type {@link #runner} is.
 */
public final class ScriptAdvanceTask implements Runnable {

    /**
     * kind decides the cast in run: 0 means TerminalScriptRunner from this package, 1 means
     * app.cisco.terminal.TerminalScriptRunner, and any other value the Fiberhome terminal's runner (this package's). A
     * runner of the wrong type for its kind throws ClassCastException.
     */
    public final Object runner;
    /**
     * Index of the finished command in the current step's script; it is unboxed in run, so a null
     * index throws NullPointerException there.
     */
    public final Integer index;
    /**
     * Consulted only when the runner is on its start script and the next command's start_expect is
     * LOGIN.
     */
    public final boolean autoLogin;
    /**
     * State handed to the command runner in the LOGIN case; the other path does not read it.
     */
    public final String state;
    public final int kind;

    public ScriptAdvanceTask(Object runner, Integer index, boolean autoLogin, String state, int kind) {
        this.kind = kind;
        this.runner = runner;
        this.index = index;
        this.autoLogin = autoLogin;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.state;
        boolean z = this.autoLogin;
        Integer num = this.index;
        Object obj = this.runner;
        switch (i) {
            case 0: {
                TerminalScriptRunner terminalScriptRunner = (TerminalScriptRunner) obj;
                // The result is recorded before currentCmd is replaced, so appendCommandResult still
                // works on the command that just finished.
                terminalScriptRunner.appendCommandResult(num);
                ScriptStep scriptStep = terminalScriptRunner.currentStep;
                List<ScriptCmd> commands;
                ScriptCmd nextCmd;
                if (scriptStep != null && (commands = scriptStep.getScript()) != null) {
                    // Worked example: after command 0 finishes, entry 1 becomes currentCmd. If the
                    // finished command is the last of the step, index + 1 equals the list size and
                    // get throws IndexOutOfBoundsException.
                    nextCmd = commands.get(num.intValue() + 1);
                } else {
                    // With no current step, or a step without a script list, currentCmd is set to
                    // null.
                    nextCmd = null;
                }
                terminalScriptRunner.currentCmd = nextCmd;
                StartSystemScriptStep startSystemScriptStep = terminalScriptRunner.startSystemStep;
                Script script = terminalScriptRunner.script;
                // The start step is compared with the script's script_start; two nulls count as
                // equal, so a runner with no script and no start step also passes this check.
                if (kotlin.jvm.internal.Intrinsics.areEqual(startSystemScriptStep, script != null ? script.getScript_start() : null)) {
                    ScriptCmd currentCmd = terminalScriptRunner.currentCmd;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(currentCmd != null ? currentCmd.getStart_expect() : null, "LOGIN") && z) {
                        // Returns straight away, so onTerminalOutput is not called again for this
                        // command.
                        TerminalScriptRunner.runCurrentCommandDefault(terminalScriptRunner, str, 2);
                        return;
                    }
                }
                // On every other path, the last output (lastData) is passed to onTerminalOutput again with the new
                // currentCmd in place.
                terminalScriptRunner.onTerminalOutput(terminalScriptRunner.lastData);
                return;
            }
            case 1: {
                app.cisco.terminal.TerminalScriptRunner terminalScriptRunner = (app.cisco.terminal.TerminalScriptRunner) obj;
                // completeCommandResult stands where appendCommandResult stands in branch 0; the
                // rest follows branch 0 step for step.
                terminalScriptRunner.completeCommandResult(num);
                ScriptStep scriptStep = terminalScriptRunner.currentStep;
                List<ScriptCmd> commands;
                ScriptCmd nextCmd;
                if (scriptStep != null && (commands = scriptStep.getScript()) != null) {
                    nextCmd = commands.get(num.intValue() + 1);
                } else {
                    nextCmd = null;
                }
                terminalScriptRunner.currentCmd = nextCmd;
                StartSystemScriptStep startSystemScriptStep = terminalScriptRunner.startSystemStep;
                Script script = terminalScriptRunner.script;
                if (kotlin.jvm.internal.Intrinsics.areEqual(startSystemScriptStep, script != null ? script.getScript_start() : null)) {
                    ScriptCmd currentCmd = terminalScriptRunner.currentCmd;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(currentCmd != null ? currentCmd.getStart_expect() : null, "LOGIN") && z) {
                        app.cisco.terminal.TerminalScriptRunner.runNextCommand$default(terminalScriptRunner, str, 2);
                        return;
                    }
                }
                // lastReceived plays the role that lastData has in branch 0.
                terminalScriptRunner.handleOutput(terminalScriptRunner.lastReceived);
                return;
            }
            default: {
                // Same cast and same calls as branch 0, so any kind other than 0 and 1 behaves
                // exactly like kind 0 on this package's runner.
                TerminalScriptRunner terminalScriptRunner = (TerminalScriptRunner) obj;
                terminalScriptRunner.appendCommandResult(num);
                ScriptStep scriptStep = terminalScriptRunner.currentStep;
                List<ScriptCmd> commands;
                ScriptCmd nextCmd;
                if (scriptStep != null && (commands = scriptStep.getScript()) != null) {
                    nextCmd = commands.get(num.intValue() + 1);
                } else {
                    nextCmd = null;
                }
                terminalScriptRunner.currentCmd = nextCmd;
                StartSystemScriptStep startSystemScriptStep = terminalScriptRunner.startSystemStep;
                Script script = terminalScriptRunner.script;
                if (kotlin.jvm.internal.Intrinsics.areEqual(startSystemScriptStep, script != null ? script.getScript_start() : null)) {
                    ScriptCmd currentCmd = terminalScriptRunner.currentCmd;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(currentCmd != null ? currentCmd.getStart_expect() : null, "LOGIN") && z) {
                        TerminalScriptRunner.runCurrentCommandDefault(terminalScriptRunner, str, 2);
                        return;
                    }
                }
                terminalScriptRunner.onTerminalOutput(terminalScriptRunner.lastData);
                return;
            }
        }
    }
}
