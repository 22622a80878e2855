/*
 * Runs a scripted terminal conversation: each output chunk given to handleOutput is matched
 * against expect patterns, and the matched state decides whether to run the expect's commands,
 * answer a login prompt, open an option sheet, or start or finish the current script command.
 * Progress lives in shared fields: startSystemStep is the active step group, currentStep one of
 * its steps and currentCmd one of that step's commands. A finished command calls runNextCommand,
 * which posts the next command or, at the step's end, calls moveToNextStep to follow exec_scripts
 * until onStartSystemFinished or onScriptFinished fires. Output buffering and order results apply
 * only to the script_by_fmw group; device input and screen status leave through the Function
 * callbacks.
 */
package app.cisco.terminal;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.ExpectCmdModel;
import br.com.fenvedor.magictool.data.entity.response.LoginType;
import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult;
import br.com.fenvedor.magictool.data.entity.response.Options;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.data.entity.response.Script;
import br.com.fenvedor.magictool.data.entity.response.ScriptCmd;
import br.com.fenvedor.magictool.data.entity.response.ScriptStep;
import br.com.fenvedor.magictool.data.entity.response.StartSystemScriptStep;
import br.com.fenvedor.magictool.data.entity.response.StaticVariables;
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel;
import br.com.fenvedor.magictool.data.entity.response.TypeOptions;

import com.google.android.material.button.MaterialButton;

import app.wifi.WifiUtils;

import app.ui.binding.MultiLayoutBinding2;
import app.ui.binding.FirmwareBinding;
import app.loading.AlertDialogHelper;
import app.ui2.BaseActivity;
import app.evbetor.ClickHandler;
import app.dispatch2.DispatchRunnable;
import app.provisioning.ScriptAdvanceTask;
import app.lp.RouterSession;
import kotlin.collections.CollectionsKt;
import app.time.SortComparator;
import kotlin.text.StringsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.resource.ResultStatus;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TerminalScriptRunner {
    public final Context context;
    /**
     * Source of the cmd_expect patterns and static_variables; while it is null findExpectModel
     * matches nothing and variable resolution leaves DPVAR. text unchanged.
     */
    public TerminalScriptsModel terminalScripts;
    public Script script;
    /**
     * currentStep is found by name in startSystemStep.getCmd(), and currentCmd is an element of
     * currentStep.getScript(); runNextCommand locates currentCmd with indexOf, so it has to equal
     * an element of that list.
     */
    public ScriptStep currentStep;
    public ScriptCmd currentCmd;
    /**
     * The step group being run; comparing it with script_start and script_by_fmw decides which
     * timeouts, buffering and result recording apply.
     */
    public StartSystemScriptStep startSystemStep;
    /**
     * Finished per-step items; createOrderResult appends to it and onScriptFinished receives it
     * when the last step of a non start_system group ends.
     */
    public final ArrayList<OrderDetailResultsItem> results = new ArrayList<>();
    /**
     * Item being filled for the current step of the firmware group; completeCommandResult adds
     * command results to it and createOrderResult moves it into results.
     */
    public OrderDetailResultsItem orderDetail;
    /**
     * Output collected for the firmware command in flight; cleared when a command starts and
     * stored into the command result and the complete logs when it finishes.
     */
    public String outputBuffer = "";
    /**
     * LOADING while a command runs, ERROR once a FAILED state is seen (and kept until the command
     * finishes), SUCCESS when it finishes without error; completeCommandResult puts it back to
     * LOADING.
     */
    public ResultStatus status = ResultStatus.LOADING;

    /**
     * Position in the login command's login_type list: LOGIN_INCORRECT moves to the next
     * credentials, and it returns to 0 when the list is exhausted or a firmware command starts or
     * finishes.
     */
    public int loginIndex = 0;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the runner must
     * be built on a Looper thread and posted work runs there; handleOutput clears everything
     * queued on this handler.
     */
    public final Handler handler = new Handler();
    /**
     * Last chunk passed to handleOutput, even null; runNextCommand feeds it back in when there is
     * no step script to advance through.
     */
    public String lastReceived;
    /**
     * Sent through onLoginInputReady when a command with an empty start_expect meets a state that
     * is neither its final_expect, START nor a login state.
     */
    public String fallbackExpect = "exit";
    /**
     * Set when the firmware group's last command in a step finishes; from then on handleOutput
     * ignores every chunk and moveToNextStep preselects the new step's first command.
     */
    public boolean isFmwComplete = false;
    /**
     * Gates only the 60 second callback in handleOutput; any non-empty chunk sets it back to true.
     */
    public boolean timeoutArmed = true;

    /**
     * True between a matched start_expect and final_expect; while it is true the
     * empty-start_expect, login and option-sheet branches of handleOutput are skipped.
     */
    public boolean isCommandRunning = false;
    public String savedText;
    /**
     * Non-null once the option sheet has been built; handleOutput returns early while it is set,
     * so one sheet is built per value.
     */
    public BottomSheetDialog optionsDialog;
    /**
     * onInputReady takes the resolved [state, text] pairs, a 0 and a flag that is TRUE when a
     * command's script is sent and FALSE for login answers.
     */
    public Function3 onInputReady;
    public Function2 onLoginInputReady;
    /**
     * onExecuteCommands receives an expect's cmd_to_execute list; onLoginInputReady receives the
     * fallbackExpect pairs.
     */
    public Function2 onExecuteCommands;
    public Function1 onLabelChanged;
    public Function2 onLog;
    /**
     * Called with the step label, a message (loading, success or error text of currentCmd) and the
     * status.
     */
    public Function3 onStatusChanged;
    public Function0 onStartSystemFinished;
    public Function1 onScriptFinished;
    public Function0 onDismiss;

    public TerminalScriptRunner(Context context) {
        this.context = context;
    }

    // Bit 0 of the mask drops the given text; the send flag is always false here.
    public static void runNextCommand$default(
            TerminalScriptRunner terminalScriptRunner, String str, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        terminalScriptRunner.runNextCommand(str, false);
    }

    /**
     * Returns the first expect model, in SortComparator(21) order, with a pattern that matches the
     * output case-sensitively: as a prefix when getEndsWith is false, as a suffix when it is true.
     * For example "Router#" matches a suffix model holding "#" but not a prefix model holding
     * "Login". A model whose pattern list is null never matches.
     */
    public final ExpectCmdModel findExpectModel(String command) {
        TerminalScriptsModel terminalScriptsModel = this.terminalScripts;
        if (terminalScriptsModel == null) {
            return null;
        }
        List<ExpectCmdModel> cmd_expect = terminalScriptsModel.getCmd_expect();
        if (cmd_expect == null) {
            return null;
        }
        for (ExpectCmdModel expectCmdModel :
                (List<ExpectCmdModel>) CollectionsKt.sortedWith((Iterable) cmd_expect, new SortComparator(21))) {
            List<String> expect_model = expectCmdModel.getExpect();
            // With a router configuration present, patterns starting with "MOBILE." are replaced
            // by routerConfig.replaceInfo before matching; with none, the patterns are used
            // unchanged.
            RouterConfig routerConfig = RouterSession.routerConfig;
            if (routerConfig != null) {
                List<String> expect = expectCmdModel.getExpect();
                List<String> list = null;
                if (expect != null) {
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(expect, 10));
                    for (String str : expect) {
                        if (StringsKt.startsWith(str, "MOBILE.", false)) {
                            str = routerConfig.replaceInfo(str);
                        }
                        arrayList.add(str);
                    }
                    list = arrayList;
                }
                expect_model = list;
            }
            // Prefix models return here on a match; the check below sends every prefix model on to
            // the next entry, so only suffix models reach the endsWith loop.
            if (!expectCmdModel.getEndsWith()) {
                String matchedPrefix = null;
                if (expect_model != null) {
                    Iterator<String> it2 = expect_model.iterator();
                    while (it2.hasNext()) {
                        String next2 = it2.next();
                        if (StringsKt.startsWith(command, next2, false)) {
                            matchedPrefix = next2;
                            break;
                        }
                    }
                }
                if (matchedPrefix != null) {
                    return expectCmdModel;
                }
            }
            if (!expectCmdModel.getEndsWith()) {
                continue;
            }
            String matchedSuffix = null;
            if (expect_model != null) {
                Iterator<String> it = expect_model.iterator();
                while (it.hasNext()) {
                    String next3 = it.next();
                    if (StringsKt.endsWith(command, next3, false)) {
                        matchedSuffix = next3;
                        break;
                    }
                }
            }
            if (matchedSuffix == null) {
                continue;
            }
            return expectCmdModel;
        }
        return null;
    }

    /**
     * Replaces each "DPVAR.<name>" with that variable's value, or with an empty string when the
     * value is null, in list order; with a variable USER valued "admin", "login DPVAR.USER"
     * becomes "login admin". A null input stays null.
     */
    public final String replaceStaticVariables(String input) {
        TerminalScriptsModel terminalScriptsModel = this.terminalScripts;
        if (terminalScriptsModel == null) {
            return input;
        }
        List<StaticVariables> static_variables = terminalScriptsModel.getStatic_variables();
        if (static_variables == null) {
            return input;
        }
        Iterator it = static_variables.iterator();
        while (it.hasNext()) {
            StaticVariables staticVariables = (StaticVariables) it.next();
            if (input != null) {
                String key = "DPVAR." + staticVariables.getName();
                String value = staticVariables.getValue();
                // Later variables run over the result of earlier ones, so a value that itself
                // contains "DPVAR.<other>" can be replaced again.
                input = StringsKt.replace(input, key, value == null ? "" : value, false);
            } else {
                input = null;
            }
        }
        return input;
    }

    /**
     * Turns each [state, text] entry whose last element starts with "DPVAR." into a new
     * two-element list of its first element and the resolved last element; every other entry, null
     * ones included, is copied as it is. With PASS valued "abc", ["PASSWORD", "DPVAR.PASS"]
     * becomes ["PASSWORD", "abc"]. Null data gives an empty list.
     */
    public final ArrayList resolveVariables(List data) {
        ArrayList arrayList = new ArrayList();
        if (data != null) {
            Iterator it = data.iterator();
            while (it.hasNext()) {
                List list = (List) it.next();
                // A non-null entry must not be empty, because last() throws NoSuchElementException
                // on an empty list; a null entry is treated as "" and copied as null.
                String last = list != null ? (String) CollectionsKt.last(list) : null;
                if (last == null) {
                    last = "";
                }
                if (StringsKt.startsWith(last, "DPVAR.", false)) {
                    String str = list != null ? (String) CollectionsKt.last(list) : null;
                    TerminalScriptsModel terminalScriptsModel = this.terminalScripts;
                    if (terminalScriptsModel != null) {
                        List<StaticVariables> static_variables =
                                terminalScriptsModel.getStatic_variables();
                        if (static_variables != null) {
                            Iterator it3 = static_variables.iterator();
                            while (it3.hasNext()) {
                                StaticVariables staticVariables = (StaticVariables) it3.next();
                                if (str != null) {
                                    String key =
                                            "DPVAR." + staticVariables.getName();
                                    String value = staticVariables.getValue();
                                    str =
                                            StringsKt.replace(str, key, value == null ? "" : value, false);
                                } else {
                                    str = null;
                                }
                            }
                        }
                    }
                    // Only the first and last elements survive, so a three-element entry loses its
                    // middle element.
                    arrayList.add(
                            CollectionsKt.listOf(
                                    new String[] {
                                        list != null ? (String) CollectionsKt.first(list) : null, str
                                    }));
                } else {
                    arrayList.add(list);
                }
            }
        }
        return arrayList;
    }

    /**
     * Finds in script_login's steps the one named by currentCmd.login and returns the first
     * command of its script, or null. The first block only warns with a toast when currentCmd has
     * no login key or no step has that name; the lookup is then repeated below to produce the
     * result, so each call can show the toast again.
     */
    public final ScriptCmd findLoginCommand() {
        Script loginScript = this.script;
        StartSystemScriptStep scriptLogin;
        List<ScriptStep> cmd;
        if (loginScript != null && (scriptLogin = loginScript.getScript_login()) != null) {
            cmd = scriptLogin.getCmd();
        } else {
            cmd = null;
        }
        if (cmd != null) {
            ScriptCmd scriptCmd2 = this.currentCmd;
            String login = scriptCmd2 != null ? scriptCmd2.getLogin() : null;
            Context context = this.context;
            if (login == null) {
                Toast.makeText(context, "Chave login nao definida!", Toast.LENGTH_SHORT).show();
            } else {
                ScriptCmd scriptCmd = null;
                Script script4 = this.script;
                if (script4 != null) {
                    StartSystemScriptStep script_login = script4.getScript_login();
                    if (script_login != null) {
                        List<ScriptStep> cmd2 = script_login.getCmd();
                        if (cmd2 != null) {
                            ScriptStep found = null;
                            for (ScriptStep candidate : cmd2) {
                                ScriptCmd loginCmd = this.currentCmd;
                                if (Intrinsics.areEqual(
                                        candidate.getName(),
                                        loginCmd != null ? loginCmd.getLogin() : null)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            List<ScriptCmd> stepScript;
                            if (found != null && (stepScript = found.getScript()) != null) {
                                scriptCmd = CollectionsKt.first(stepScript);
                            }
                        }
                    }
                }
                if (scriptCmd == null) {
                    ScriptCmd missingCmd = this.currentCmd;
                    Toast.makeText(
                                    context,
                                    (missingCmd != null ? missingCmd.getLogin() : null)
                                            + " nao encontrado!",
                                    Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
        Script script5 = this.script;
        if (script5 != null) {
            StartSystemScriptStep script_login = script5.getScript_login();
            if (script_login != null) {
                List<ScriptStep> cmd3 = script_login.getCmd();
                if (cmd3 != null) {
                    ScriptStep found = null;
                    for (ScriptStep candidate : cmd3) {
                        ScriptCmd loginCmd = this.currentCmd;
                        if (Intrinsics.areEqual(
                                candidate.getName(),
                                loginCmd != null ? loginCmd.getLogin() : null)) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        List<ScriptCmd> stepScript = found.getScript();
                        if (stepScript != null) {
                            // first() throws on an empty script list, so a matched login step has
                            // to hold at least one command.
                            return CollectionsKt.first(stepScript);
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Moves currentStep to the step named after it in startSystemStep's exec_scripts, or to the
     * first named step when currentStep is null or not listed. With exec_scripts ["a", "b"], step
     * "a" gives index 0 and moves to "b"; step "b" gives nextIndex 2, which is not below size 2,
     * so the group ends instead. An empty exec_scripts list makes the get(0) lookup throw.
     */
    public final void moveToNextStep() {
        ScriptStep scriptStep = this.currentStep;
        logStatus("[TERMINAL] ==>", "current exec - " + (scriptStep != null ? scriptStep.getName() : null));
        StartSystemScriptStep startSystemScriptStep = this.startSystemStep;
        List<String> exec_scripts;
        Integer index;
        if (startSystemScriptStep != null
                && (exec_scripts = startSystemScriptStep.getExec_scripts()) != null) {
            ScriptStep scriptStep2 = this.currentStep;
            index = exec_scripts.indexOf(scriptStep2 != null ? scriptStep2.getName() : null);
        } else {
            index = null;
        }
        if (index != null && index.intValue() != -1) {
            int nextIndex = index.intValue() + 1;
            StartSystemScriptStep startSystemScriptStep2 = this.startSystemStep;
            List<String> exec_scripts2;
            int size;
            if (startSystemScriptStep2 != null && (exec_scripts2 = startSystemScriptStep2.getExec_scripts()) != null) {
                size = exec_scripts2.size();
            } else {
                size = 0;
            }
            // End of the group: a group named "start_system" reports through
            // onStartSystemFinished; any other first flushes the pending order item into results
            // with createOrderResult and then hands results to onScriptFinished.
            if (nextIndex >= size) {
                this.currentCmd = null;
                StartSystemScriptStep startSystemScriptStep3 = this.startSystemStep;
                if (Intrinsics.areEqual(
                        startSystemScriptStep3 != null ? startSystemScriptStep3.getName() : null,
                        "start_system")) {
                    Function0 function0 = this.onStartSystemFinished;
                    if (function0 != null) {
                        function0.invoke();
                    }
                } else {
                    createOrderResult();
                    Function1 function1 = this.onScriptFinished;
                    if (function1 != null) {
                        function1.invoke(this.results);
                    }
                }
                return;
            }

            ScriptStep nextStep = null;
            StartSystemScriptStep startSystemScriptStep4 = this.startSystemStep;
            List<ScriptStep> cmd2;
            if (startSystemScriptStep4 != null && (cmd2 = startSystemScriptStep4.getCmd()) != null) {
                for (ScriptStep candidate : cmd2) {
                    StartSystemScriptStep startSystemScriptStep5 = this.startSystemStep;
                    List<String> exec_scripts3;
                    // The earlier return guarantees index + 1 is below the list size here.
                    String name = startSystemScriptStep5 != null && (exec_scripts3 = startSystemScriptStep5.getExec_scripts()) != null ? exec_scripts3.get(index.intValue() + 1) : null;
                    if (Intrinsics.areEqual(candidate.getName(), name)) {
                        nextStep = candidate;
                        break;
                    }
                }
            }
            // If no step in getCmd carries the next name, currentStep becomes null and later
            // lookups on it yield null.
            this.currentStep = nextStep;
        } else {
            ScriptStep firstStep = null;
            StartSystemScriptStep startSystemScriptStep6 = this.startSystemStep;
            List<ScriptStep> cmd;
            if (startSystemScriptStep6 != null && (cmd = startSystemScriptStep6.getCmd()) != null) {
                for (ScriptStep candidate : cmd) {
                    StartSystemScriptStep startSystemScriptStep7 = this.startSystemStep;
                    List<String> exec_scripts4;
                    String name = startSystemScriptStep7 != null && (exec_scripts4 = startSystemScriptStep7.getExec_scripts()) != null ? exec_scripts4.get(0) : null;
                    if (Intrinsics.areEqual(candidate.getName(), name)) {
                        firstStep = candidate;
                        break;
                    }
                }
            }
            this.currentStep = firstStep;
        }
        // After the firmware group's last command finishes, the next step starts at its first
        // command and its label is published; get(0) throws if that step's script is empty.
        if (this.isFmwComplete) {
            StartSystemScriptStep startSystemScriptStep8 = this.startSystemStep;
            Script script = this.script;
            if (Intrinsics.areEqual(
                    startSystemScriptStep8, script != null ? script.getScript_by_fmw() : null)) {
                ScriptStep stepWithScript = this.currentStep;
                List<ScriptCmd> stepScript;
                ScriptCmd firstCmd;
                if (stepWithScript != null && (stepScript = stepWithScript.getScript()) != null) {
                    firstCmd = stepScript.get(0);
                } else {
                    firstCmd = null;
                }
                this.currentCmd = firstCmd;
                Function1 function12 = this.onLabelChanged;
                if (function12 != null) {
                    ScriptStep labelStep = this.currentStep;
                    function12.invoke(labelStep != null ? labelStep.getLabel() : null);
                }
            }
        }
        // Opens a fresh order item for the step just selected, filing the previous one if it
        // already has a message result.
        createOrderResult();
    }

    /**
     * Answers a LOGIN or PASSWORD prompt with the username or password of login_type at
     * loginIndex, sent as a single [state, value] pair through sendInput; a missing value is sent
     * as an empty string. LOGIN_INCORRECT sends nothing and only moves to the next credentials.
     * Nothing happens when findLoginCommand finds no login command.
     */
    public final void handleLoginPrompt(String data, ExpectCmdModel expectModel) {
        if (data != null) {
            StringsKt.startsWith(data, "Login incorrect", false);
        }
        if (findLoginCommand() == null) {
            return;
        }
        logStatus("cheguei==>", "login -> " + (expectModel != null ? expectModel.getState() : null));
        int i = this.loginIndex;
        ScriptCmd loginCommand = findLoginCommand();
        List<LoginType> login_type3;
        Integer loginCount;
        if (loginCommand != null && (login_type3 = loginCommand.getLogin_type()) != null) {
            loginCount = login_type3.size();
        } else {
            loginCount = null;
        }
        logStatus("cheguei==>", "index -> " + i + " - " + loginCount);
        if (Intrinsics.areEqual(expectModel != null ? expectModel.getState() : null, "LOGIN_INCORRECT")) {
            // With two credential entries, two LOGIN_INCORRECT states raise loginIndex to 2; the
            // next prompt then finds 2 not below size 2, shows the failure dialog and starts over
            // at 0.
            this.loginIndex++;
            return;
        }
        int i2 = this.loginIndex;
        ScriptCmd loginCommand3 = findLoginCommand();
        List<LoginType> login_type2;
        int size;
        if (loginCommand3 != null && (login_type2 = loginCommand3.getLogin_type()) != null) {
            size = login_type2.size();
        } else {
            // Without a login_type list up to 10 prompts are answered before the dialog; loginType
            // stays null in that case, so each answer carries an empty string.
            size = 10;
        }
        if (i2 >= size) {
            showLoginFailedDialog();
            this.loginIndex = 0;
            return;
        }
        ScriptCmd loginCommand4 = findLoginCommand();
        List<LoginType> login_type;
        LoginType loginType = (loginCommand4 == null || (login_type = loginCommand4.getLogin_type()) == null) ? null : login_type.get(this.loginIndex);
        String state = expectModel != null ? expectModel.getState() : null;
        if (Intrinsics.areEqual(state, "LOGIN")) {
            String username = loginType != null ? loginType.getUsername() : null;
            // expectModel cannot be null here, because the state compared equal to "LOGIN".
            sendInput(
                    CollectionsKt.listOf(
                            new List[] {
                                CollectionsKt.listOf(
                                        new String[] {
                                            expectModel.getState(), username != null ? username : ""
                                        })
                            }));
        } else if (Intrinsics.areEqual(state, "PASSWORD")) {
            String password = loginType != null ? loginType.getPassword() : null;
            sendInput(
                    CollectionsKt.listOf(
                            new List[] {
                                CollectionsKt.listOf(
                                        new String[] {
                                            expectModel.getState(), password != null ? password : ""
                                        })
                            }));
        }
    }

    /**
     * Finds currentCmd's position in the current step's script. If a command follows,
     * ScriptAdvanceTask is posted after 500 ms with the old index, the override text and the send
     * flag; if it was the last one, the result is recorded and the runner moves to the next step.
     * With a script of three commands, index 2 gives 3, which is not below size 3, so the step
     * ends, while index 0 posts the task.
     */
    public final void runNextCommand(String overrideCmd, boolean forceSend) {
        ScriptStep scriptStep = this.currentStep;
        List<ScriptCmd> script;
        Integer commandIndex;
        if (scriptStep != null && (script = scriptStep.getScript()) != null) {
            commandIndex = script.indexOf(this.currentCmd);
        } else {
            commandIndex = null;
        }
        // commandIndex is null only when there is no current step or it has no script, so
        // currentCmd ends up null in this branch and the last output is processed again.
        if (commandIndex == null) {
            ScriptCmd firstCmd = null;
            ScriptStep scriptStep3 = this.currentStep;
            if (scriptStep3 != null) {
                List<ScriptCmd> script2 = scriptStep3.getScript();
                if (script2 != null) {
                    firstCmd = script2.get(0);
                }
            }
            this.currentCmd = firstCmd;
            handleOutput(this.lastReceived);
        } else {
            // A currentCmd missing from the script gives indexOf -1, so counting starts at 0 and
            // the task receives -1.
            int i = commandIndex.intValue() + 1;
            int size = 0;
            ScriptStep scriptStep4 = this.currentStep;
            if (scriptStep4 != null) {
                List<ScriptCmd> script3 = scriptStep4.getScript();
                if (script3 != null) {
                    size = script3.size();
                }
            }
            if (i >= size) {
                Script script4 = this.script;
                if (Intrinsics.areEqual(
                        this.startSystemStep,
                        script4 != null ? script4.getScript_by_fmw() : null)) {
                    // Set before moveToNextStep runs, so that method preselects the next step's
                    // first command and handleOutput then ignores further output.
                    this.isFmwComplete = true;
                }
                completeCommandResult(commandIndex);
                moveToNextStep();
            } else {
                // A separate Handler is used, so the removeCallbacksAndMessages call in
                // handleOutput, which clears only this.handler, does not cancel this post.
                new Handler().postDelayed(new ScriptAdvanceTask(this, commandIndex, forceSend, overrideCmd, 1), 500L);
            }
        }
    }

    /**
     * Applies only to the firmware group. A pending order item with a non-null message result is
     * added to results; one whose message result is still null is replaced without being added.
     * The new item takes the current step's label in two places, the device model and vendor from
     * RouterSession, and a local timestamp.
     */
    public final void createOrderResult() {
        StartSystemScriptStep startSystemScriptStep = this.startSystemStep;
        Script script = this.script;
        if (Intrinsics.areEqual(
                startSystemScriptStep, script != null ? script.getScript_by_fmw() : null)) {
            OrderDetailResultsItem orderDetailResultsItem = this.orderDetail;
            if ((orderDetailResultsItem != null ? orderDetailResultsItem.getMessageResult() : null)
                            != null) {
                ArrayList<OrderDetailResultsItem> results = this.results;
                if (results != null) {
                    results.add(this.orderDetail);
                }
                this.orderDetail = null;
            }
            ScriptStep scriptStep = this.currentStep;
            String label =
                    scriptStep != null ? scriptStep.getLabel()
                            : null;
            ScriptStep scriptStep2 =
                    this.currentStep;
            String label2 = scriptStep2 != null ? scriptStep2.getLabel() : null;
            // SimpleDateFormat uses the default locale and time zone, and the pattern carries no
            // zone offset.
            String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
            RouterConfig routerConfig = RouterSession.routerConfig;
            String model = routerConfig != null ? routerConfig.getModel() : null;
            RouterConfig routerConfig2 = RouterSession.routerConfig;
            orderDetail =
                    new OrderDetailResultsItem(
                            "", label, 1, label2, null, format, model, routerConfig2 != null ? routerConfig2.getVendor() : null);
        }
    }

    /**
     * Shown once loginIndex has run past the available credentials; the dialog offers only a
     * positive button.
     */
    public final void showLoginFailedDialog() {
        AlertDialogHelper message =
                new AlertDialogHelper(
                        this.context,
                        "Infelizmente não conseguimos concluir o login",
                        true, null, 24);
        message.setPositiveButtonRes(R.string.ok, UnitResultFunction.INSTANCE);
        message.build().show();
    }

    /**
     * Does nothing when no onLog callback is set.
     */
    public final void logStatus(String tag, String message) {
        Function2 function2 = this.onLog;
        if (function2 != null) {
            function2.invoke(tag, message);
        }
    }

    /**
     * Records the finished command as a NetworkCommandResult with step i, for the firmware group
     * or when i is -1. Earlier results are kept except those with step -1 (a null step is kept),
     * so entries with steps [0, -1, 1] followed by a call with i = 2 become [0, 1, 2]. The status
     * value is 2 with index_error on ERROR (also set on the order item) and 1 with success_msg
     * otherwise.
     */
    public final void completeCommandResult(int i) {
        StartSystemScriptStep startSystemScriptStep = this.startSystemStep;
        Script script = this.script;
        if (Intrinsics.areEqual(
                        startSystemScriptStep, script != null ? script.getScript_by_fmw() : null)
                || i == -1) {
            List<NetworkCommandResult> arrayList = new ArrayList<>();
            OrderDetailResultsItem orderDetailResultsItem = this.orderDetail;
            if (orderDetailResultsItem != null) {
                List<NetworkCommandResult> networkCommandResults =
                        orderDetailResultsItem.getNetworkCommandResults();
                if (networkCommandResults != null) {
                    Collection<NetworkCommandResult> filtered = new ArrayList<>();
                    for (NetworkCommandResult networkCommandResult : networkCommandResults) {
                        Integer step = networkCommandResult.getStep();
                        if (step == null || step.intValue() != -1) {
                            filtered.add(networkCommandResult);
                        }
                    }
                    arrayList.addAll((Collection) CollectionsKt.toList(filtered));
                }
            }
            String index_error;
            int idStatus;
            if (this.status == ResultStatus.ERROR) {
                ScriptCmd scriptCmd = this.currentCmd;
                index_error = scriptCmd != null ? scriptCmd.getIndex_error() : null;
                OrderDetailResultsItem orderDetailResultsItem2 = this.orderDetail;
                idStatus = 2;
                if (orderDetailResultsItem2 != null) {
                    orderDetailResultsItem2.setIdStatusResult(2);
                }
            } else {
                ScriptCmd scriptCmd2 = this.currentCmd;
                index_error = scriptCmd2 != null ? scriptCmd2.getSuccess_msg() : null;
                idStatus = 1;
            }
            ScriptCmd loadingCmd = this.currentCmd;
            NetworkCommandResult networkCommandResult2 = new NetworkCommandResult(idStatus, this.outputBuffer, loadingCmd != null ? loadingCmd.getLoading_msg() : null, index_error, i);
            arrayList.add(networkCommandResult2);
            OrderDetailResultsItem orderDetailResultsItem3 = this.orderDetail;
            if (orderDetailResultsItem3 != null) {
                // When orderDetail is null the rebuilt list and the log text are discarded, though
                // status is still reset.
                orderDetailResultsItem3.setNetworkCommandResults(arrayList);
            }
            OrderDetailResultsItem orderDetailResultsItem4 = this.orderDetail;
            if (orderDetailResultsItem4 != null) {
                orderDetailResultsItem4.setCompleteLogs(
                        orderDetailResultsItem4.getCompleteLogs() + this.outputBuffer);
            }
            // Resetting here gives the next command a clean LOADING status, so an ERROR does not
            // carry over to it.
            this.status = ResultStatus.LOADING;
        }
    }

    /**
     * Resolves DPVAR. references in the pairs and passes them on with a FALSE flag, marking them
     * as prompt answers rather than a command script.
     */
    public final void sendInput(List info) {
        ArrayList variables = resolveVariables(info);
        Function3 function3 = this.onInputReady;
        if (function3 != null) {
            function3.invoke(variables, 0, Boolean.FALSE);
        }
    }

    /**
     * Entry point for every output chunk. Timers are restarted first, then the chunk's expect
     * state is tried in order against: the expect's own commands, a command with an empty
     * start_expect, login prompts, the option sheet, and finally the start and finish of the
     * current command.
     */
    public final void handleOutput(String output) {
        this.lastReceived = output;
        // Clears both timeouts and any delayed state runnable from the previous chunk, so those
        // fire only if no newer output arrives in time.
        this.handler.removeCallbacksAndMessages(null);
        if (this.isFmwComplete) {
            return;
        }
        StartSystemScriptStep startSystemScriptStep = this.startSystemStep;
        Script script = this.script;
        // Outside the script_start group two delayed callbacks are armed, after 60 seconds (only
        // while timeoutArmed) and after 150 seconds.
        if (!Intrinsics.areEqual(
                startSystemScriptStep, script != null ? script.getScript_start() : null)) {
            if (this.timeoutArmed) {
                this.handler.postDelayed(new ScriptCallbackRunnable(this, 0), 60000L);
            }
            this.handler.postDelayed(new ScriptCallbackRunnable(this, 1), 150000L);
        }
        if (output != null && output.length() != 0) {
            this.timeoutArmed = true;
        }
        // A null chunk only restarts the timers; an empty string still goes on to pattern
        // matching.
        if (output == null) {
            return;
        }
        ExpectCmdModel expectModel = findExpectModel(output);
        ScriptCmd nameCmd = this.currentCmd;
        logStatus(
                "[TERMINAL] ==>",
                "script name -> " + (nameCmd != null ? nameCmd.getName() : null));
        String expectState;
        if (expectModel == null || (expectState = expectModel.getState()) == null) {
            expectState = "Desconhecido";
        }
        logStatus("[TERMINAL] ==>", "expect -> ".concat(expectState));
        ScriptCmd startCmd = this.currentCmd;
        logStatus("[TERMINAL] ==>", "start expect ->  " + (startCmd != null ? startCmd.getStart_expect() : null));
        ScriptCmd finalCmd = this.currentCmd;
        logStatus("[TERMINAL] ==>", "final expect ->  " + (finalCmd != null ? finalCmd.getFinal_expect() : null));
        logStatus("[TERMINAL] ==>", "data ->  ".concat(output));
        // A matched model with commands of its own takes precedence: they go to onExecuteCommands
        // and no other branch runs for this chunk.
        if (expectModel != null) {
            List<String> cmd_to_execute = expectModel.getCmd_to_execute();
            if (cmd_to_execute != null && !cmd_to_execute.isEmpty()) {
                logStatus("[TERMINAL] ==>", "======================");
                logStatus("[TERMINAL] ==>", "executando comandos expect");
                logStatus("[TERMINAL] ==>", kotlin.collections.CollectionsKt.joinToString((Iterable) expectModel.getCmd_to_execute(), ", ", "", "", -1, "...", null));
                logStatus("[TERMINAL] ==>", "======================");
                Function2 function2 = this.onExecuteCommands;
                if (function2 != null) {
                    function2.invoke(expectModel.getCmd_to_execute(), 0);
                }
                return;
            }
        }
        ScriptCmd emptyStartCmd = this.currentCmd;
        // A command whose start_expect is empty reacts to any matched state: its final_expect or
        // START is handled one second later by ExpectCmdStateRunnable, login states go to
        // handleLoginPrompt, and anything else sends fallbackExpect. A null currentCmd or
        // unmatched output skips this branch.
        if (Intrinsics.areEqual(
                        emptyStartCmd != null ? emptyStartCmd.getStart_expect() : null, "")
                && (expectModel != null ? expectModel.getState() : null) != null) {
            String state = expectModel != null ? expectModel.getState() : null;
            ScriptCmd stateCmd = this.currentCmd;
            if (Intrinsics.areEqual(
                    state, stateCmd != null ? stateCmd.getFinal_expect() : null)) {
                this.handler.postDelayed(
                        new ExpectCmdStateRunnable(this, expectModel, output, 0), 1000L);
            } else if (Intrinsics.areEqual(state, "START")) {
                this.handler.postDelayed(
                        new ExpectCmdStateRunnable(this, expectModel, output, 1), 1000L);
            } else if (Intrinsics.areEqual(state, "LOGIN")
                    || Intrinsics.areEqual(state, "PASSWORD")
                    || Intrinsics.areEqual(state, "LOGIN_INCORRECT")) {
                handleLoginPrompt(output, expectModel);
            } else {
                // resolveVariables copies both entries unchanged here, giving [null, ["exit"]]
                // with the default fallbackExpect.
                ArrayList variables =
                        resolveVariables(
                                CollectionsKt.listOf(
                                        new List[] {
                                            null, CollectionsKt.listOf(new String[] {this.fallbackExpect})
                                        }));
                Function2 function22 = this.onLoginInputReady;
                if (function22 != null) {
                    function22.invoke(variables, 0);
                }
            }
        } else if (!this.isCommandRunning
                && (Intrinsics.areEqual(
                                expectModel != null ? expectModel.getState() : null, "LOGIN")
                        || Intrinsics.areEqual(
                                expectModel != null ? expectModel.getState() : null, "PASSWORD")
                        || Intrinsics.areEqual(
                                expectModel != null ? expectModel.getState() : null, "LOGIN_INCORRECT"))) {
            String state2 = expectModel != null ? expectModel.getState() : null;
            if (Intrinsics.areEqual(state2, "LOGIN")
                    || Intrinsics.areEqual(state2, "PASSWORD")
                    || Intrinsics.areEqual(state2, "LOGIN_INCORRECT")) {
                handleLoginPrompt(output, expectModel);
            } else {
                ScriptCmd finishCmd = this.currentCmd;
                if (Intrinsics.areEqual(state2, finishCmd != null ? finishCmd.getFinal_expect() : null)) {
                    this.isCommandRunning = false;
                    runNextCommand$default(this, expectModel != null ? expectModel.getState() : null, 2);
                    this.handler.postDelayed(
                            new DispatchRunnable(
                                    this, 21, output), 500L);
                } else {
                    logStatus("[TERMINAL] ==>", "else 2");
                }
            }
        } else {
            // Commands with an option_flag show a non-cancelable bottom sheet with one button per
            // type option once any expect state matches and no command is running; this path
            // always returns, so the command's start and finish are left to whatever handles the
            // buttons.
            if (!this.isCommandRunning) {
                ScriptCmd flagCmd = this.currentCmd;
                if ((flagCmd != null ? flagCmd.getOption_flag() : null) != null && expectModel != null) {
                    if (this.optionsDialog != null) {
                        return;
                    }
                    Context context = this.context;
                    this.optionsDialog = new BottomSheetDialog(context);
                    MultiLayoutBinding2 binding = MultiLayoutBinding2.inflateBottomSheetQuestion(LayoutInflater.from(context));
                    TextView messageView = (AppCompatTextView) binding.messageView;
                    ScriptCmd messageCmd = this.currentCmd;
                    Options option_flag;
                    String msg;
                    if (messageCmd != null && (option_flag = messageCmd.getOption_flag()) != null) {
                        msg = option_flag.getMsg();
                    } else {
                        msg = null;
                    }
                    messageView.setText(msg);
                    ScriptCmd optionsCmd = this.currentCmd;
                    if (optionsCmd != null) {
                        Options option_flag2 = optionsCmd.getOption_flag();
                        if (option_flag2 != null) {
                            List<TypeOptions> type_options = option_flag2.getType_options();
                            if (type_options != null) {
                                for (TypeOptions typeOptions : type_options) {
                                    FirmwareBinding firmwareBinding = FirmwareBinding.inflate(LayoutInflater.from(context));
                                    MaterialButton materialButton = (MaterialButton) firmwareBinding.button;
                                    materialButton.setText(typeOptions.getLabel());
                                    materialButton.setOnClickListener(new ClickHandler(this, 12, typeOptions));
                                    // Width 0 with equal weights splits the row evenly between the
                                    // buttons; the margins are in pixels.
                                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    linearLayoutParams.weight = 0.1f;
                                    linearLayoutParams.setMarginStart(4);
                                    linearLayoutParams.setMarginEnd(4);
                                    materialButton.setLayoutParams(linearLayoutParams);
                                    ((LinearLayout) binding.optionsLayout).addView((MaterialButton) firmwareBinding.root);
                                }
                            }
                        }
                    }
                    BottomSheetDialog optionsDialog = this.optionsDialog;
                    if (optionsDialog != null) {
                        int variant = binding.variant;
                        ViewGroup root = binding.root;
                        LinearLayoutCompat contentView;
                        // Every layout variant of this binding has a LinearLayoutCompat root.
                        switch (variant) {
                            case 3:
                                contentView = (LinearLayoutCompat) root;
                                break;
                            default:
                                contentView = (LinearLayoutCompat) root;
                                break;
                        }
                        optionsDialog.setContentView(contentView);
                    }
                    BottomSheetDialog optionsDialog2 = this.optionsDialog;
                    if (optionsDialog2 != null) {
                        optionsDialog2.setCancelable(false);
                    }
                    // The sheet is shown only when the context is a BaseActivity that is not
                    // finishing; otherwise it stays built but hidden, and because optionsDialog
                    // remains set, later chunks return at the earlier null check.
                    BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                    if (baseActivity != null && !baseActivity.isFinishing()) {
                        BottomSheetDialog optionsDialog3 = this.optionsDialog;
                        if (optionsDialog3 != null) {
                            optionsDialog3.show();
                            return;
                        }
                    }
                    return;
                }
            }
            StartSystemScriptStep startSystemScriptStep2 = this.startSystemStep;
            Script script2 = this.script;
            if (Intrinsics.areEqual(
                    startSystemScriptStep2, script2 != null ? script2.getScript_by_fmw() : null)) {
                // Firmware group only: each chunk goes into outputBuffer through
                // WifiUtils.concatThree, and a FAILED state marks the command as failed until its
                // result is recorded.
                this.outputBuffer = WifiUtils.concatThree(this.outputBuffer, "\n", output);
                if (Intrinsics.areEqual(expectModel != null ? expectModel.getState() : null, "FAILED")) {
                    this.status = ResultStatus.ERROR;
                }
                if (!this.isCommandRunning) {
                    String state3 = expectModel != null ? expectModel.getState() : null;
                    ScriptCmd startExpectCmd = this.currentCmd;
                    // A null state equals a null start_expect, so unmatched output starts a
                    // command that has no start_expect. When start_expect and final_expect are the
                    // same state, the start wins for a command not yet running.
                    if (Intrinsics.areEqual(state3, startExpectCmd != null ? startExpectCmd.getStart_expect() : null)) {
                        this.loginIndex = 0;
                        logStatus("[TERMINAL] ==>", "start command");
                        this.isCommandRunning = true;
                        // Clearing the buffer here drops the chunk that triggered the start, so
                        // the recorded output covers only what follows it.
                        this.outputBuffer = "";
                        // An ERROR set by this same chunk is kept, though the screen is still told
                        // LOADING.
                        if (this.status != ResultStatus.ERROR) {
                            this.status = ResultStatus.LOADING;
                        }
                        Function3 function3 = this.onStatusChanged;
                        if (function3 != null) {
                            ScriptStep scriptStep = this.currentStep;
                            String label = scriptStep != null ? scriptStep.getLabel() : null;
                            ScriptCmd loadingCmd = this.currentCmd;
                            function3.invoke(
                                    label,
                                    loadingCmd != null ? loadingCmd.getLoading_msg() : null,
                                    ResultStatus.LOADING);
                        }
                        ScriptCmd scriptSourceCmd = this.currentCmd;
                        ArrayList variables2 = resolveVariables(scriptSourceCmd != null ? scriptSourceCmd.getScript() : null);
                        Function3 function32 = this.onInputReady;
                        if (function32 != null) {
                            function32.invoke(variables2, 0, Boolean.TRUE);
                        }
                        return;
                    }
                }
                String state4 = expectModel != null ? expectModel.getState() : null;
                ScriptCmd finalExpectCmd = this.currentCmd;
                // Finishing does not require isCommandRunning; a null state also equals a null
                // final_expect. A LOADING command becomes SUCCESS and reports success_msg, while
                // an ERROR command keeps ERROR and reports index_error.
                if (Intrinsics.areEqual(state4, finalExpectCmd != null ? finalExpectCmd.getFinal_expect() : null)) {
                    this.loginIndex = 0;
                    logStatus("[TERMINAL] ==>", "finish command");
                    this.isCommandRunning = false;
                    ScriptCmd errorCmd = this.currentCmd;
                    String resultMessage = errorCmd != null ? errorCmd.getIndex_error() : null;
                    if (this.status == ResultStatus.LOADING) {
                        this.status = ResultStatus.SUCCESS;
                        ScriptCmd successCmd = this.currentCmd;
                        resultMessage = successCmd != null ? successCmd.getSuccess_msg() : null;
                    }
                    Function3 function33 = this.onStatusChanged;
                    if (function33 != null) {
                        ScriptStep scriptStep2 = this.currentStep;
                        function33.invoke(scriptStep2 != null ? scriptStep2.getLabel() : null, resultMessage, this.status);
                    }
                    this.isCommandRunning = false;
                    // Mask 2 leaves bit 0 clear, so the matched state is passed on as the override
                    // text.
                    runNextCommand$default(this, expectModel != null ? expectModel.getState() : null, 2);
                } else {
                    logStatus("[TERMINAL] ==>", "else 3.1");
                }
            } else {
                // Outside the firmware group nothing is buffered and no command is started here;
                // only a running command can be finished by its final_expect.
                if (this.isCommandRunning) {
                    String state5 = expectModel != null ? expectModel.getState() : null;
                    ScriptCmd finalExpectCmd = this.currentCmd;
                    if (Intrinsics.areEqual(state5, finalExpectCmd != null ? finalExpectCmd.getFinal_expect() : null)) {
                        this.loginIndex = 0;
                        logStatus("[TERMINAL] ==>", "finish command");
                        this.isCommandRunning = false;
                        ScriptCmd errorCmd = this.currentCmd;
                        String resultMessage = errorCmd != null ? errorCmd.getIndex_error() : null;
                        if (this.status == ResultStatus.LOADING) {
                            this.status = ResultStatus.SUCCESS;
                            ScriptCmd successCmd = this.currentCmd;
                            resultMessage = successCmd != null ? successCmd.getSuccess_msg() : null;
                        }
                        Function3 function34 = this.onStatusChanged;
                        if (function34 != null) {
                            ScriptStep scriptStep3 = this.currentStep;
                            function34.invoke(scriptStep3 != null ? scriptStep3.getLabel() : null, resultMessage, this.status);
                        }
                        this.isCommandRunning = false;
                        runNextCommand$default(this, expectModel != null ? expectModel.getState() : null, 2);
                        return;
                    }
                }
                logStatus("[TERMINAL] ==>", "else 4");
            }
        }
    }
}
