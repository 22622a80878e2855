/*
 * Drives a router terminal session: each chunk of output is matched against expect patterns, and
 * the code decides what to send next through callbacks the owner sets. Output enters through
 * onTerminalOutput, which appends it to logBuffer and passes it to onTerminalData. That method
 * then does one of four things: run an expect's own commands, answer login prompts with successive
 * credential sets, show an option sheet, or start and finish the current command. A finished
 * command leads through runCurrentCommand to the next command of the step. At the end of a step,
 * appendCommandResult and advanceStep move on to the next step named in exec_scripts, and for the
 * work script they also collect per-step OrderDetailResultsItem records into results. The methods
 * share mutable state (currentStep, currentCmd, status, isInProgress, logBuffer, loginIndex), and
 * delayed tasks on Handlers resume the flow.
 */
package app.provisioning;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.ExpectCmdModel;
import br.com.fenvedor.magictool.data.entity.response.LoginType;
import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult;
import br.com.fenvedor.magictool.data.entity.response.Options;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.Script;
import br.com.fenvedor.magictool.data.entity.response.ScriptCmd;
import br.com.fenvedor.magictool.data.entity.response.ScriptStep;
import br.com.fenvedor.magictool.data.entity.response.StartSystemScriptStep;
import br.com.fenvedor.magictool.data.entity.response.StaticVariables;
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel;
import br.com.fenvedor.magictool.data.entity.response.TypeOptions;
import br.com.fenvedor.magictool.data.model.CertLog;

import app.auth2.ActivityActionLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dispatch2.DispatchRunnable;
import app.loading.AlertDialogHelper;
import app.evbetor.ClickHandler;
import app.lp.RouterSession;
import app.time.SortComparator;
import app.resource.ResultStatus;
import kotlin.text.StringsKt;
import app.ui.binding.FirmwareBinding;
import app.ui.binding.MultiLayoutBinding;
import app.wifi.WifiUtils;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Executa os scripts de terminal (expect, login e comandos) e reporta
 * o andamento pelos callbacks.
 */
public final class TerminalScriptRunner {

    private static final String TAG_TERMINAL = "[TERMINAL] ==>";

    // ────────────────────────────────────────────────────────────
    //  CALLBACKS
    // ────────────────────────────────────────────────────────────
    public Function2 onLog;          // (tag, msg)
    /**
     * Receives an expect model's cmd_to_execute list and the integer 0; a matched expect that
     * carries commands calls it instead of doing any other handling.
     */
    public Function2 onExecuteCommands;
    /**
     * Receives the commands after DPVAR substitution, 0 and a flag: TRUE when a command's script
     * starts, FALSE for login answers.
     */
    public Function3 onCommandList;
    /**
     * Receives the fallback list built around defaultCommand when start_expect is empty and the
     * state matches nothing else.
     */
    public Function2 onExpectCommands;
    /**
     * Receives step label, message and ResultStatus: LOADING when a command starts, then SUCCESS
     * or ERROR with success_msg or index_error when the command ends or login fails.
     */
    public Function3 onStepUpdate;
    /**
     * Fired instead of onFinished when the last exec step of a step set named start_system
     * completes.
     */
    public Function0 onStartSystemDone;
    /**
     * Receives results after the last exec step of any other step set.
     */
    public Function1 onFinished;
    public Function1 onScriptStep; // label da step atual
    public Function0 onCancel;

    // ────────────────────────────────────────────────────────────
    //  ESTADO
    // ────────────────────────────────────────────────────────────
    public ScriptStep currentStep;
    /**
     * Command of currentStep's script whose start and final expects are awaited; null at the end
     * of a step set or when there is no step script.
     */
    public ScriptCmd currentCmd;
    /**
     * Finished order details, appended by createOrderDetail only when the replaced detail has a
     * messageResult.
     */
    public final ArrayList<OrderDetailResultsItem> results = new ArrayList<>();
    /**
     * One entry per finished command whose function name is non-empty and that produced output.
     */
    public final ArrayList<CertLog> certLogs = new ArrayList<>();
    /**
     * True between a command's start_expect and its final_expect; while it is set, blocks 3 and 4
     * of onTerminalData skip login and option prompts.
     */
    public boolean isInProgress = false;
    /**
     * Set by runCurrentCommand at the end of a work-script step; once true, onTerminalData returns
     * right after cancelling pending posts.
     */
    public boolean isCertMode = false;
    /**
     * Cleared on every onTerminalOutput; a final_expect match while it is false is deferred 3 s
     * through ExpectStateTask instead of finishing the command.
     */
    public boolean receivedData;

    // ────────────────────────────────────────────────────────────
    //  ESTADO INTERNO
    // ────────────────────────────────────────────────────────────
    public final Context context;
    /**
     * Source of expect models and static variables; when null, no expect matches and no DPVAR
     * substitution happens.
     */
    @Nullable public TerminalScriptsModel terminalScripts;
    /**
     * Step set being run; compared with script's start, cert and fmw entries to choose behaviour.
     */
    @Nullable public StartSystemScriptStep startSystemStep;
    @Nullable public Script script;
    @Nullable public OrderDetailResultsItem orderDetail;
    @Nullable public ExpectCmdModel lastExpectModel;
    /**
     * Last value passed to onTerminalData, null included; replayed by runCurrentCommand when there
     * is no step script.
     */
    public String lastData;
    /**
     * Output collected since the last appendCommandResult, each chunk preceded by a newline; it
     * becomes the command's log and is then cleared.
     */
    public String logBuffer = "";
    public String lastOutput;
    /**
     * Sent through onExpectCommands when start_expect is empty and the state is not final, START
     * or a login state.
     */
    public String defaultCommand = "exit";
    /**
     * Kept once created, so later matches in block 4 return early instead of building a second
     * sheet.
     */
    @Nullable public BottomSheetDialog optionsDialog;
    /**
     * LOADING while a command runs; an ERROR already set when a command starts is not overwritten,
     * and it is reset to LOADING after each finish or failed login.
     */
    public ResultStatus status = ResultStatus.LOADING;
    /**
     * Gates the 60 s ScriptFinishTask post in onTerminalData.
     */
    public boolean firstRun = true;

    /**
     * Shared by all timeout and expect-state posts; onTerminalData clears every pending post on it
     * whenever data arrives. Created without a Looper argument, so it binds to the constructing
     * thread's looper, which must exist.
     */
    public final Handler handler = new Handler();
    /**
     * Its pending posts are dropped on each onTerminalOutput.
     */
    public final Handler retryHandler = new Handler();

    // ────────────────────────────────────────────────────────────
    //  INICIALIZAÇÃO
    // ────────────────────────────────────────────────────────────

    public TerminalScriptRunner(Context context) {
        this.context = context;
    }

    // ────────────────────────────────────────────────────────────
    //  onTerminalData — trata cada saída recebida do terminal
    // ────────────────────────────────────────────────────────────

    public final void onTerminalData(String data) {
        // Handles one chunk of output: it re-arms the silence timeouts, matches the chunk to an
        // expect model and runs the first block whose condition holds; each block returns, so at
        // most one acts. lastData is stored even for null so it can be replayed.
        lastData = data;
        // Cancels all pending posts on handler, including delayed ExpectStateTask and
        // DispatchRunnable posts from earlier chunks, so only reactions to the newest output run.
        handler.removeCallbacksAndMessages(null);

        // In cert mode nothing is matched and no timeout is re-armed, so the posts cleared above
        // stay cancelled.
        if (isCertMode) return;

        // Timeouts are armed for every step set except the script's start set.
        boolean isStart = Intrinsics.areEqual(startSystemStep, script != null ? script.getScript_start() : null);
        if (!isStart) {
            if (firstRun) {
                // Both posts are re-armed on each call, so they run only after 60 s or 150 s with
                // no further call to onTerminalData; the 60 s one only while firstRun is true.
                handler.postDelayed(new ScriptFinishTask(this, 0), 60_000L);
            }
            handler.postDelayed(new ScriptFinishTask(this, 1), 150_000L);
        }

        if (data != null && data.length() != 0) {
            firstRun = true;
        }

        // Null output stops here, after the timeouts are re-armed.
        if (data == null) return;

        // The model is also stored for onLoginFailed, which reuses its state when moving to the
        // next command.
        ExpectCmdModel expectModel = findExpectModel(data);
        lastExpectModel = expectModel;
        log(TAG_TERMINAL, "script name -> " + (currentCmd != null ? currentCmd.getName() : null));
        log(TAG_TERMINAL, "expect -> " + (expectModel != null && expectModel.getState() != null
                ? expectModel.getState() : "Desconhecido"));
        log(TAG_TERMINAL, "start expect ->  " + (currentCmd != null ? currentCmd.getStart_expect() : null));
        log(TAG_TERMINAL, "final expect ->  " + (currentCmd != null ? currentCmd.getFinal_expect() : null));
        log(TAG_TERMINAL, "data ->  " + data);

        // ── Bloco 1: executar comandos do expect ──────────────────
        if (expectModel != null
                && expectModel.getCmd_to_execute() != null
                && !expectModel.getCmd_to_execute().isEmpty()) {
            // An expect with its own commands takes priority over every other block: the commands
            // are handed over as they are, without DPVAR substitution, and nothing else runs.
            log(TAG_TERMINAL, "executando comandos expect");
            log(TAG_TERMINAL, CollectionsKt.joinToString(
                    expectModel.getCmd_to_execute(), ", ", "", "", -1, "...", null));
            Function2 cb = onExecuteCommands;
            if (cb != null) cb.invoke(expectModel.getCmd_to_execute(), 0);
            return;
        }

        // ── Bloco 2: start_expect vazio ───────────────────────────
        if (Intrinsics.areEqual(currentCmd != null ? currentCmd.getStart_expect() : null, "")
                && (expectModel != null ? expectModel.getState() : null) != null) {

            // Reached only when currentCmd's start_expect is exactly the empty string and the
            // matched model has a state, so the command is driven by state alone. final_expect is
            // tested before START, so a command whose final_expect is START takes the first
            // branch.
            String state = expectModel != null ? expectModel.getState() : null;

            if (Intrinsics.areEqual(state, currentCmd != null ? currentCmd.getFinal_expect() : null)) {
                // ExpectStateTask modes 0 and 1 run after 1 s unless another chunk arrives first
                // and clears handler.
                handler.postDelayed(new ExpectStateTask(this, expectModel, data, 0), 1000L);

            } else if (Intrinsics.areEqual(state, "START")) {
                handler.postDelayed(new ExpectStateTask(this, expectModel, data, 1), 1000L);

            } else if (Intrinsics.areEqual(state, "LOGIN")
                    || Intrinsics.areEqual(state, "PASSWORD")
                    || Intrinsics.areEqual(state, "LOGIN_INCORRECT")) {
                handleLogin(data, expectModel);

            } else {
                // Builds a two-element list: a null entry and a one-element list holding
                // defaultCommand. replaceVariables passes both through unchanged because neither
                // has a last value starting with DPVAR., so with the initial value the callback
                // gets [null, ["exit"]].
                ArrayList filteredList = replaceVariables(CollectionsKt.listOf(
                        new List[]{null, CollectionsKt.listOf(new String[]{defaultCommand})}
                ));
                Function2 cb = onExpectCommands;
                if (cb != null) cb.invoke(filteredList, 0);
            }
            return;
        }

        // ── Bloco 3: login fora de um comando em andamento ────────
        if (!isInProgress
                && (Intrinsics.areEqual(expectModel != null ? expectModel.getState() : null, "LOGIN")
                || Intrinsics.areEqual(expectModel != null ? expectModel.getState() : null, "PASSWORD")
                || Intrinsics.areEqual(expectModel != null ? expectModel.getState() : null, "LOGIN_INCORRECT"))) {

            // Login prompts are handled here only while no command is running; during a command
            // the prompt falls through to later blocks.
            String state = expectModel != null ? expectModel.getState() : null;

            if (Intrinsics.areEqual(state, "LOGIN")
                    || Intrinsics.areEqual(state, "PASSWORD")
                    || Intrinsics.areEqual(state, "LOGIN_INCORRECT")) {
                handleLogin(data, expectModel);

            } else if (Intrinsics.areEqual(state, currentCmd != null ? currentCmd.getFinal_expect() : null)) {
                isInProgress = false;
                runCurrentCommand$default(this, expectModel != null ? expectModel.getState() : null, 2);
                // DispatchRunnable mode 19 with the same data is posted 500 ms later on handler,
                // so new output cancels it.
                handler.postDelayed(new DispatchRunnable(this, 19, data), 500L);

            } else {
                log(TAG_TERMINAL, "else 2");
            }
            return;
        }

        // ── Bloco 4: exibir options dialog ────────────────────────
        if (!isInProgress
                && (currentCmd != null ? currentCmd.getOption_flag() : null) != null
                && expectModel != null) {
            // While optionsDialog is set, later matches return here without building another
            // sheet; the block needs a matched expect model and an option_flag on the idle
            // command.
            if (optionsDialog != null) return; // evita show() duplicado

            optionsDialog = new BottomSheetDialog(context);
            MultiLayoutBinding binding = MultiLayoutBinding.inflateBottomSheetQuestion(
                    LayoutInflater.from(context)
            );
            // secondChild holds the question text; firstChild is the row that receives one button
            // per option.
            AppCompatTextView message = (AppCompatTextView) binding.secondChild;
            TextView textView = (TextView) message;
            Options optionFlag = currentCmd != null ? currentCmd.getOption_flag() : null;
            textView.setText(optionFlag != null ? optionFlag.getMsg() : null);

            Options optionFlag1 = currentCmd != null ? currentCmd.getOption_flag() : null;
            List<TypeOptions> typeOptions = optionFlag1 != null ? optionFlag1.getType_options() : null;
            if (typeOptions != null) {
                for (TypeOptions typeOption : typeOptions) {
                    FirmwareBinding itemBinding = FirmwareBinding.inflate(
                            LayoutInflater.from(context));
                    MaterialButton materialButton = (MaterialButton) itemBinding.firmwareText;
                    ((TextView) materialButton).setText(typeOption.getLabel());
                    // ClickHandler mode 9 receives this runner and the chosen option, which is how
                    // the user's answer reaches the script.
                    materialButton.setOnClickListener(new ClickHandler(this, 9, typeOption));

                    // Zero width with equal weights spreads the buttons evenly across the row;
                    // each gets margins of 4 px on both sides.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 0.1f;
                    params.setMarginStart(4);
                    params.setMarginEnd(4);
                    materialButton.setLayoutParams(params);

                    ((LinearLayout) binding.firstChild)
                            .addView((MaterialButton) itemBinding.rootView);
                }
            }

            if (optionsDialog != null) {
                int variant = binding.variant;
                ViewGroup root = binding.rootGroup;
                LinearLayoutCompat layoutCompat;
                // Every variant value falls through to the same cast of the root.
                switch (variant) {
                    case 3:
                    default:
                        layoutCompat = (LinearLayoutCompat) root;
                        break;
                }
                optionsDialog.setContentView(layoutCompat);
            }
            if (optionsDialog != null) {
                // Not cancelable, so back press and touches outside do not dismiss the sheet.
                optionsDialog.setCancelable(false);
            }

            Activity activity = context instanceof Activity ? (Activity) context : null;
            // Showing a dialog for a finishing Activity or from a non-Activity context would fail
            // for lack of a valid window, so the sheet is then only built. The stored
            // optionsDialog still blocks later attempts.
            if (activity != null && !activity.isFinishing() && optionsDialog != null) {
                optionsDialog.show();
            }
            return;
        }

        // ── Bloco 5: início/fim de comando ────────────────────────
        boolean isCertScript = isWorkScript();

        // For the work script, a command is started by its start_expect and finished by its
        // final_expect; other scripts only finish a command that is already in progress.
        if (isCertScript) {
            if (!isInProgress) {
                boolean isStartExpect = Intrinsics.areEqual(
                        expectModel != null ? expectModel.getState() : null,
                        currentCmd != null ? currentCmd.getStart_expect() : null);
                if (isStartExpect) {
                    log(TAG_TERMINAL, "################################################################");
                    log(TAG_TERMINAL, "start command");
                    // Marks the command running so blocks 3 and 4 ignore login and option prompts
                    // until its final_expect.
                    isInProgress = true;
                    if (status != ResultStatus.ERROR) status = ResultStatus.LOADING;
                    Function3 stepCb = onStepUpdate;
                    if (stepCb != null) {
                        stepCb.invoke(currentStep != null ? currentStep.getLabel() : null,
                                currentCmd != null ? currentCmd.getLoading_msg() : null,
                                ResultStatus.LOADING);
                    }
                    List cmdList = currentCmd != null ? currentCmd.getScript() : null;
                    // The command's script lines get their DPVAR values and are sent with TRUE,
                    // unlike login data, which uses FALSE.
                    ArrayList filteredList = replaceVariables(cmdList);
                    Function3 cmdCb = onCommandList;
                    if (cmdCb != null) cmdCb.invoke(filteredList, 0, Boolean.TRUE);
                    return;
                }
            }

            boolean isFinalExpect = Intrinsics.areEqual(
                    expectModel != null ? expectModel.getState() : null,
                    currentCmd != null ? currentCmd.getFinal_expect() : null);
            if (isFinalExpect) {
                // A final_expect match is deferred while receivedData is false: ExpectStateTask
                // mode 2 runs after 3 s unless more output arrives and clears it.
                if (!receivedData) {
                    log(TAG_TERMINAL, "######## RECEBENDO DATA ###########");
                    handler.postDelayed(new ExpectStateTask(this, expectModel, data, 2), 3000L);
                } else {
                    log(TAG_TERMINAL, "finish command");
                    log(TAG_TERMINAL, "################################################################");
                    isInProgress = false;
                    // index_error is the default message. It is replaced by success_msg only when
                    // status is still LOADING, which then becomes SUCCESS; an ERROR set meanwhile
                    // reports the step as ERROR with index_error.
                    String successMsg = currentCmd != null ? currentCmd.getIndex_error() : null;
                    if (status == ResultStatus.LOADING) {
                        status = ResultStatus.SUCCESS;
                        successMsg = currentCmd != null ? currentCmd.getSuccess_msg() : null;
                    }
                    Function3 stepCb = onStepUpdate;
                    if (stepCb != null) {
                        stepCb.invoke(currentStep != null ? currentStep.getLabel() : null, successMsg, status);
                    }
                    // Reset so the next command starts as LOADING; the next command or step is
                    // then chosen with mask 2, which keeps the state and passes false.
                    status = ResultStatus.LOADING;
                    isInProgress = false;
                    runCurrentCommand$default(this, expectModel != null ? expectModel.getState() : null, 2);
                }
            } else {
                log(TAG_TERMINAL, "else 3.1");
            }

        } else {
            // Non-work scripts finish a command the same way, but without the receivedData delay.
            if (isInProgress) {
                String state = expectModel != null ? expectModel.getState() : null;
                if (Intrinsics.areEqual(state, currentCmd != null ? currentCmd.getFinal_expect() : null)) {
                    log(TAG_TERMINAL, "finish command");
                    log(TAG_TERMINAL, "############################# 2 ###################################");
                    isInProgress = false;
                    String successMsg = currentCmd != null ? currentCmd.getIndex_error() : null;
                    if (status == ResultStatus.LOADING) {
                        status = ResultStatus.SUCCESS;
                        successMsg = currentCmd != null ? currentCmd.getSuccess_msg() : null;
                    }
                    Function3 stepCb = onStepUpdate;
                    if (stepCb != null) {
                        stepCb.invoke(currentStep != null ? currentStep.getLabel() : null, successMsg, status);
                    }
                    status = ResultStatus.LOADING;
                    isInProgress = false;
                    runCurrentCommand$default(this, expectModel != null ? expectModel.getState() : null, 2);
                    return;
                }
            }
            log(TAG_TERMINAL, "else 4");
        }
    }

    // ────────────────────────────────────────────────────────────
    //  onTerminalOutput — acumula a saída no log e a processa
    // ────────────────────────────────────────────────────────────

    public final void onTerminalOutput(@Nullable String output) {
        // Each new output invalidates receivedData and any pending retry post before it is logged
        // and processed.
        receivedData = false;
        retryHandler.removeCallbacksAndMessages(null);
        if (output != null) {
            // Null output is not logged but still goes to onTerminalData, so the timeouts are
            // re-armed.
            logBuffer = WifiUtils.concat(logBuffer, "\n", output);
        }
        onTerminalData(output);
    }

    // ────────────────────────────────────────────────────────────
    //  advanceStep
    // ────────────────────────────────────────────────────────────

    public final void advanceStep() {
        // Moves currentStep to the step named after it in exec_scripts, or to the first named step
        // when the current one is not listed; after the last name it ends the run. Example: with
        // exec_scripts [a, b, c] and current b, index is 1 and next is 2, so step c; with current
        // c, next 3 reaches size 3 and the run ends.
        log(TAG_TERMINAL, "current exec - " + (currentStep != null ? currentStep.getName() : null));

        // Tentar avançar pelo exec_scripts
        Integer index = null;
        if (startSystemStep != null && startSystemStep.getExec_scripts() != null) {
            index = startSystemStep.getExec_scripts().indexOf(currentStep != null ? currentStep.getName() : null);
        }
        // indexOf gives -1 when currentStep is null or its name is not listed, which falls to the
        // first-step branch.
        if (index != null && index != -1) {
            int next = index + 1;
            int size = startSystemStep != null && startSystemStep.getExec_scripts() != null
                    ? startSystemStep.getExec_scripts().size() : 0;
            if (next >= size) {
                // Ending clears currentCmd. The start_system set hands over through
                // onStartSystemDone; any other set moves its current detail to results when it has
                // a messageResult, opens a fresh one and delivers results.
                currentCmd = null;
                if (Intrinsics.areEqual(startSystemStep != null ? startSystemStep.getName() : null, "start_system")) {
                    Function0 cb = onStartSystemDone;
                    if (cb != null) cb.invoke();
                } else {
                    createOrderDetail();
                    Function1 cb = onFinished;
                    if (cb != null) cb.invoke(results);
                }
                return;
            }
            ScriptStep nextStep = null;
            if (startSystemStep != null && startSystemStep.getCmd() != null) {
                for (ScriptStep step : startSystemStep.getCmd()) {
                    String stepName = step.getName();
                    List<String> execScripts = startSystemStep != null ? startSystemStep.getExec_scripts() : null;
                    String nextName = execScripts != null ? execScripts.get(index + 1) : null;
                    if (Intrinsics.areEqual(stepName, nextName)) {
                        nextStep = step;
                        break;
                    }
                }
            }
            // A name with no matching entry in cmd leaves currentStep null.
            currentStep = nextStep;
        } else {
            // Fallback para a primeira step
            ScriptStep firstStep = null;
            // Also reached at the very start, when currentStep is still null.
            if (startSystemStep != null && startSystemStep.getCmd() != null) {
                for (ScriptStep step : startSystemStep.getCmd()) {
                    String stepName = step.getName();
                    List<String> execScripts = startSystemStep != null ? startSystemStep.getExec_scripts() : null;
                    String firstName = execScripts != null ? execScripts.get(0) : null;
                    if (Intrinsics.areEqual(stepName, firstName)) {
                        firstStep = step;
                        break;
                    }
                }
            }
            currentStep = firstStep;
        }

        // Se modo cert, ir ao primeiro comando da step
        boolean isCert = isCertMode && isWorkScript();
        // In cert mode on the work script, the first command of the new step becomes current at
        // once and its label goes to onScriptStep.
        if (isCert) {
            currentCmd = (currentStep != null && currentStep.getScript() != null)
                    ? currentStep.getScript().get(0) : null;
            Function1 cb = onScriptStep;
            if (cb != null) cb.invoke(currentStep != null ? currentStep.getLabel() : null);
        }

        // A fresh order detail is opened for the new step; the previous one goes to results only
        // if it has a messageResult.
        createOrderDetail();
    }

    // ────────────────────────────────────────────────────────────
    //  handleLogin
    // ────────────────────────────────────────────────────────────

    public final void handleLogin(String data, ExpectCmdModel expectCmdModel) {
        // Answers LOGIN and PASSWORD prompts with the credential set at loginIndex in the login
        // command's login_type list, and moves to the next set after each LOGIN_INCORRECT.
        // Example: with two sets, a first failure sets loginIndex to 1 and the next prompts use
        // the second set; a second failure sets 2, the next prompt sees 2 >= 2, reports failure
        // and resets to 0.
        if (data != null) {
            StringsKt.startsWith(data, "Login incorrect", false);
        }
        // Without a login command nothing is sent. findLoginCmd may show a toast giving the
        // reason, and it can show one again on each later call in this method.
        if (findLoginCmd() == null) return;

        log("cheguei==>", "login -> " + (expectCmdModel != null
                ? expectCmdModel.getState() : null));
        int currentIndex = loginIndex;
        ScriptCmd loginCmd = findLoginCmd();
        Integer loginCount = loginCmd != null && loginCmd.getLogin_type() != null
                ? loginCmd.getLogin_type().size() : null;
        log("cheguei==>", "index -> " +
                currentIndex + " - " +
                loginCount);

        // LOGIN_INCORRECT only advances the set; credentials are sent when the next LOGIN prompt
        // arrives.
        if (Intrinsics.areEqual(expectCmdModel != null ? expectCmdModel.getState() : null, "LOGIN_INCORRECT")) {
            loginIndex++;
            return;
        }

        ScriptCmd loginCmd1 = findLoginCmd();
        // A login command without a login_type list counts as 10 sets; its prompts are then
        // answered with empty strings until ten LOGIN_INCORRECT prompts have arrived.
        int size = loginCmd1 != null && loginCmd1.getLogin_type() != null
                ? loginCmd1.getLogin_type().size() : 10;
        if (loginIndex >= size) {
            onLoginFailed();
            loginIndex = 0;
        } else {
            ScriptCmd loginCmd2 = findLoginCmd();
            LoginType loginType = loginCmd2 != null && loginCmd2.getLogin_type() != null
                    ? loginCmd2.getLogin_type().get(loginIndex) : null;

            String state = expectCmdModel != null ? expectCmdModel.getState() : null;
            if (Intrinsics.areEqual(state, "LOGIN")) {
                String username = loginType != null ? loginType.getUsername() : null;
                // Each answer is a one-entry list of [state, value]; a missing username or
                // password becomes the empty string, and a value starting with DPVAR. is replaced
                // by its static variable.
                sendLoginData(CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new String[]{
                                expectCmdModel.getState(),
                                username != null ? username : ""
                        })
                }));
            } else if (Intrinsics.areEqual(state, "PASSWORD")) {
                String password = loginType != null ? loginType.getPassword() : null;
                sendLoginData(CollectionsKt.listOf(new List[]{
                        CollectionsKt.listOf(new String[]{
                                expectCmdModel.getState(),
                                password != null ? password : ""
                        })
                }));
            }
        }
    }

    // ────────────────────────────────────────────────────────────
    //  findLoginCmd
    // ────────────────────────────────────────────────────────────

    public int loginIndex = 0;

    /**
     * Finds the login step in script_login whose name equals currentCmd's login key and returns
     * the first command of its script, or null. A first pass only decides whether to show a toast,
     * for a missing key or a key with no usable step, and a second pass computes the result, so
     * each call may show one toast. Kotlin's first throws on an empty script list.
     */
    @Nullable
    public final ScriptCmd findLoginCmd() {
        if (script != null && script.getScript_login() != null) {
            List<ScriptStep> cmd = script.getScript_login().getCmd();
            if (cmd != null) {
                String loginKey = currentCmd != null ? currentCmd.getLogin() : null;
                if (loginKey == null) {
                    Toast.makeText(context, "Chave login nao definida!", Toast.LENGTH_SHORT).show();
                } else {
                    ScriptCmd found = null;
                    if (script != null && script.getScript_login() != null) {
                        List<ScriptStep> loginSteps = script.getScript_login().getCmd();
                        if (loginSteps != null) {
                            ScriptStep step = null;
                            for (ScriptStep candidate : loginSteps) {
                                if (Intrinsics.areEqual(candidate.getName(),
                                        currentCmd != null ? currentCmd.getLogin() : null)) {
                                    step = candidate;
                                    break;
                                }
                            }
                            if (step != null && step.getScript() != null) {
                                found = CollectionsKt.first(step.getScript());
                            }
                        }
                    }
                    if (found == null) {
                        Toast.makeText(context,
                                (currentCmd != null ? currentCmd.getLogin() : null) + " nao encontrado!",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // A missing script, script_login or cmd list gives null without a toast.
        if (script == null || script.getScript_login() == null) return null;
        List<ScriptStep> loginSteps = script.getScript_login().getCmd();
        if (loginSteps == null) return null;

        ScriptStep step = null;
        for (ScriptStep candidate : loginSteps) {
            if (Intrinsics.areEqual(candidate.getName(),
                    currentCmd != null ? currentCmd.getLogin() : null)) {
                step = candidate;
                break;
            }
        }
        return step != null && step.getScript() != null
                ? CollectionsKt.first(step.getScript()) : null;
    }

    // ────────────────────────────────────────────────────────────
    //  runCurrentCommand
    // ────────────────────────────────────────────────────────────

    public final void runCurrentCommand(String state, boolean isTerminalOutput) {
        // Moves to the command after currentCmd in the step's script: if one exists,
        // ScriptAdvanceTask runs 500 ms later; otherwise the step's result is recorded and the
        // step advances. Example: with a script of 3 commands and currentCmd at index 1, next is 2
        // < 3, so a task is posted; at index 2, next 3 >= 3 ends the step.
        Integer index = currentStep != null && currentStep.getScript() != null
                ? currentStep.getScript().indexOf(currentCmd) : null;
        // index is null only without a step or a step script, so currentCmd ends up null and the
        // last output is replayed through onTerminalOutput, which appends it to logBuffer again.
        if (index == null) {
            currentCmd = (currentStep != null && currentStep.getScript() != null)
                    ? currentStep.getScript().get(0) : null;
            onTerminalOutput(lastData);
            return;
        }

        // A currentCmd that is not in the script gives index -1 and next 0, so the first command
        // follows.
        int next = index + 1;
        int endIndex = currentStep != null && currentStep.getScript() != null
                ? currentStep.getScript().size() : 0;

        if (next >= endIndex) {
            // Fim da step atual
            boolean isCert = isWorkScript();
            // Finishing a work-script step sets isCertMode, after which onTerminalData ignores
            // output.
            if (isCert) isCertMode = true;
            appendCommandResult(index);
            advanceStep();
        } else {
            // A separate Handler is used, so the removeCallbacksAndMessages call in onTerminalData
            // does not cancel this advance; it binds to the calling thread's looper.
            Handler handler1 = new Handler();
            handler1.postDelayed(new ScriptAdvanceTask(this, index, isTerminalOutput, state, 0), 500L);
        }
    }

    // ────────────────────────────────────────────────────────────
    //  createOrderDetail
    // ────────────────────────────────────────────────────────────

    public final void createOrderDetail() {
        // Em modo cert, guarda o detail anterior (se tiver messageResult) e cria um novo
        boolean isCert = isWorkScript();
        // Does nothing outside the work script. A current detail without messageResult is
        // overwritten, so it never reaches results.
        if (!isCert) return;

        if (orderDetail != null && orderDetail.getMessageResult() != null) {
            if (results != null) results.add(orderDetail);
            orderDetail = null;
        }

        String checkDesc = currentStep != null ? currentStep.getLabel() : null;
        // The new detail takes the step label twice, a timestamp in the default time zone and,
        // when RouterSession.routerConfig is set, the router model and vendor.
        OrderDetailResultsItem newDetail = new OrderDetailResultsItem(
                "",
                checkDesc,
                1,
                currentStep != null ? currentStep.getLabel() : null,
                null,
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()),
                RouterSession.routerConfig != null ? RouterSession.routerConfig.getModel() : null,
                RouterSession.routerConfig != null ? RouterSession.routerConfig.getVendor() : null
        );
        orderDetail = newDetail;
    }

    // ────────────────────────────────────────────────────────────
    //  onLoginFailed
    // ────────────────────────────────────────────────────────────

    /** True while a script command is running (isInProgress), as the Fiberhome terminal asks. */
    public final boolean isCommandRunning() {
        return isInProgress;
    }

    /** The login command of the loaded script, as the Fiberhome terminal asks for it. */
    public final ScriptCmd getLoginCmd() {
        return findLoginCmd();
    }

    /** Reports a login that every credential set failed. */
    public final void showLoginFailedDialog() {
        onLoginFailed();
    }

    /**
     * Reports the step as ERROR with index_error after all credential sets fail, then resets
     * status to LOADING and clears isInProgress. During the start step set it shows an alert whose
     * OK button is handled by ActivityActionLambda mode 20 instead of moving on; any other set
     * moves to the next command using the last expect state.
     */
    public final void onLoginFailed() {
        Function3 stepCb = onStepUpdate;
        if (stepCb != null) {
            stepCb.invoke(currentStep != null ? currentStep.getLabel() : null,
                    currentCmd != null ? currentCmd.getIndex_error() : null,
                    ResultStatus.ERROR);
        }
        status = ResultStatus.LOADING;
        isInProgress = false;
        log("[TERMINAL] ==>", "=========== PROXIMO LOGIN FAILED =============}");

        boolean isStart = Intrinsics.areEqual(startSystemStep,
                script != null ? script.getScript_start() : null);
        if (isStart) {
            AlertDialogHelper dialog = new AlertDialogHelper(
                    context, "Infelizmente não conseguimos concluir o login", true, null, 24
            );
            dialog.setPositiveButtonRes(R.string.ok, new ActivityActionLambda(20, this));
            dialog.build().show();
        } else {
            runCurrentCommand$default(this, lastExpectModel != null ? lastExpectModel.getState() : null, 2);
        }
    }

    // ────────────────────────────────────────────────────────────
    //  appendCommandResult
    // ────────────────────────────────────────────────────────────

    public final void appendCommandResult(int stepIndex) {
        // Adds the finished command's result to orderDetail's network command results: resultCode
        // 2 for ERROR and 1 otherwise, logBuffer as output and stepIndex as the step. Outside the
        // work script, only a stepIndex of -1 gets past this check.
        boolean isCert = isWorkScript();
        if (!isCert && stepIndex != -1) return;

        ArrayList<NetworkCommandResult> updatedList = new ArrayList<>();

        List<NetworkCommandResult> networkResults = orderDetail != null
                ? orderDetail.getNetworkCommandResults() : null;
        if (networkResults != null) {
            ArrayList<NetworkCommandResult> filtered = new ArrayList<>();
            // Entries with step -1 are dropped and entries with a null step are kept, so a new -1
            // entry replaces an earlier one instead of piling up, while entries for other steps
            // keep accumulating.
            for (NetworkCommandResult r : networkResults) {
                Integer step = r.getStep();
                if (step == null || step != -1) {
                    filtered.add(r);
                }
            }
            updatedList.addAll((Collection) CollectionsKt.toList(filtered));
        }

        String resultDescription;
        int resultCode;
        if (status == ResultStatus.ERROR) {
            resultCode = 2;
            resultDescription = currentCmd != null ? currentCmd.getIndex_error() : null;
        } else {
            resultCode = 1;
            resultDescription = currentCmd != null ? currentCmd.getSuccess_msg() : null;
        }

        NetworkCommandResult newResult = new NetworkCommandResult(
                resultCode,
                logBuffer,
                currentCmd != null ? currentCmd.getLoading_msg() : null,
                resultDescription,
                stepIndex
        );
        updatedList.add(newResult);

        // Without an orderDetail the new result is dropped.
        if (orderDetail != null) {
            orderDetail.setNetworkCommandResults(updatedList);
            orderDetail.setCompleteLogs(orderDetail.getCompleteLogs() + logBuffer);
        }

        // CertLog da função (se tiver)
        String function = currentCmd != null ? currentCmd.getFunction() : null;
        // A cert log is kept only when both the command's function name and the collected output
        // are non-empty.
        if ((function == null ? "" : function).length() > 0) {
            if (logBuffer.length() > 0) {
                certLogs.add(new CertLog(currentCmd != null ? currentCmd.getFunction() : null, logBuffer));
            }
        }

        log(TAG_TERMINAL, "=========================================");
        log(TAG_TERMINAL, "============ Enviando LOG ===============");
        log(TAG_TERMINAL, "=========================================");
        // Clearing the buffer starts the next command's log empty; it must come after every use of
        // logBuffer above.
        logBuffer = "";
    }

    // ────────────────────────────────────────────────────────────
    //  sendLoginData
    // ────────────────────────────────────────────────────────────

    public final void sendLoginData(List commands) {
        // Login answers go through onCommandList with FALSE, while command scripts use TRUE.
        ArrayList filteredList = replaceVariables(commands);
        Function3 cb = onCommandList;
        if (cb != null) cb.invoke(filteredList, 0, Boolean.FALSE);
    }

    // ────────────────────────────────────────────────────────────
    //  replaceVariables / replaceStaticVariables
    // ────────────────────────────────────────────────────────────

    public final String replaceStaticVariables(String value) {
        // Replaces every occurrence of DPVAR.<name> anywhere in the string, variable by variable
        // in list order, with missing values as empty strings; null stays null. Order matters for
        // overlapping names: with A listed before AB, DPVAR.AB first matches DPVAR.A and becomes
        // A's value followed by B.
        if (terminalScripts != null && terminalScripts.getStatic_variables() != null) {
            for (StaticVariables staticVariable : terminalScripts.getStatic_variables()) {
                if (value != null) {
                    String oldValue = "DPVAR." + staticVariable.getName();
                    String replacement = staticVariable.getValue() != null
                            ? staticVariable.getValue() : "";
                    value = StringsKt.replace(value, oldValue, replacement, false);
                }
            }
        }
        return value;
    }

    /**
     * Substitui as variáveis "DPVAR." pelos valores de static_variables.
     */
    public final ArrayList replaceVariables(List commands) {
        // Returns a new list of commands, each a list whose last element is the value. Only a
        // value that itself begins with DPVAR. is substituted, and the result keeps just the first
        // and the substituted last element, so [x, y, DPVAR.P] becomes [x, value of P]. Other
        // commands, null ones included, are added as the same objects. Example: with P = 8080,
        // ["CMD", "DPVAR.P"] becomes ["CMD", "8080"].
        ArrayList<List> result = new ArrayList<>();

        // A null list gives an empty result rather than null.
        if (commands == null) return result;

        for (List rawCommand : (List<List>) commands) {
            // Kotlin's last throws on an empty command list.
            String token = rawCommand != null ? (String) CollectionsKt.last(rawCommand) : null;
            String prefix = token != null ? token : "";

            if (StringsKt.startsWith(prefix, "DPVAR.", false)) {
                // Substitui as variáveis no valor do comando
                String value = rawCommand != null ? (String) CollectionsKt.last(rawCommand) : null;

                if (terminalScripts != null && terminalScripts.getStatic_variables() != null) {
                    for (StaticVariables staticVariable : terminalScripts.getStatic_variables()) {
                        if (value != null) {
                            String oldValue = "DPVAR." + staticVariable.getName();
                            String replacement = staticVariable.getValue() != null
                                    ? staticVariable.getValue() : "";
                            value = StringsKt.replace(value, oldValue, replacement, false);
                        }
                    }
                }

                List replaced = CollectionsKt.listOf(new String[]{
                        rawCommand != null ? (String) CollectionsKt.first(rawCommand) : null,
                        value
                });
                result.add(replaced);
            } else {
                result.add(rawCommand);
            }
        }
        return result;
    }

    // ────────────────────────────────────────────────────────────
    //  findExpectModel
    // ────────────────────────────────────────────────────────────

    @Nullable
    public final ExpectCmdModel findExpectModel(@NonNull String output) {
        // Returns the first expect model, in SortComparator(20) order, with an expect string that
        // the output starts with, or ends with when endsWith is set; null when none matches or no
        // expects are loaded. With a router configuration, each expect string first passes through
        // replaceInfo.
        if (terminalScripts == null || terminalScripts.getCmd_expect() == null) return null;

        List<ExpectCmdModel> cmdExpects = terminalScripts.getCmd_expect();
        // sortedWith leaves the loaded list unchanged and sorts a copy on every call.
        List<ExpectCmdModel> sorted = (List<ExpectCmdModel>) CollectionsKt.sortedWith(cmdExpects, new SortComparator(20));

        for (ExpectCmdModel cmdExpect : sorted) {
            List<String> expectList = cmdExpect.getExpect();
            if (RouterSession.routerConfig != null) {
                List<String> formatted = null;
                if (expectList != null) {
                    formatted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(expectList, 10));
                    for (String s : expectList) {
                        formatted.add(RouterSession.routerConfig.replaceInfo(s));
                    }
                }
                expectList = formatted;
            }

            // Comparison is case-sensitive, since ignoreCase is false. Example: output "Password:
            // " does not end with "Password:" because of the trailing space, but it does start
            // with it.
            if (!cmdExpect.getEndsWith()) {
                String matched = expectList != null
                        ? expectList.stream().filter(s -> StringsKt.startsWith(output, s, false)).findFirst().orElse(null)
                        : null;
                if (matched != null) return cmdExpect;
            }

            if (cmdExpect.getEndsWith()) {
                String matched = expectList != null
                        ? expectList.stream().filter(s -> StringsKt.endsWith(output, s, false)).findFirst().orElse(null)
                        : null;

                if (matched != null) {
                    return cmdExpect;
                }
            }
        }
        return null;
    }

    // ────────────────────────────────────────────────────────────
    //  Helpers
    // ────────────────────────────────────────────────────────────

    public final void log(String tag, String msg) {
        // Logging is silent until onLog is set.
        Function2 cb = onLog;
        if (cb != null) {
            cb.invoke(tag, msg);
        }
    }

    /** runCurrentCommand with its default: not terminal output (the name the step tasks call). */
    public static void runCurrentCommandDefault(TerminalScriptRunner runner, String state, int mask) {
        runCurrentCommand$default(runner, state, mask);
    }

    /** runCurrentCommand with its default, as the Fiberhome terminal's listeners call it. */
    public static void executeCurrentCmdWithDefaults(TerminalScriptRunner runner, String state, int mask) {
        runCurrentCommand$default(runner, state, mask);
    }

    public final void executeCurrentCmd(String state, boolean isTerminalOutput) {
        runCurrentCommand(state, isTerminalOutput);
    }

    /** Hands terminal output to the running script. */
    public final void processTerminalData(String data) {
        onTerminalData(data);
    }

    public final void advanceScript() {
        advanceStep();
    }

    public final ArrayList resolveVariables(List commands) {
        return replaceVariables(commands);
    }

    /**
     * Bit 1 of mask sets the state to null; isTerminalOutput is always false here. Every call in
     * this class with a literal mask passes 2, so the state is kept.
     */
    public static void runCurrentCommand$default(TerminalScriptRunner $this, String state, int mask) {
        $this.runCurrentCommand((mask & 1) != 0 ? null : state, false);
    }

    /**
     * Whether the running script is the one a terminal runs after its start-up: the certification's
     * (script_to_cert) or, on the Fiberhome terminal, the router configuration (script_by_fmw).
     */
    private boolean isWorkScript() {
        // script_to_cert is compared with equals and script_by_fmw by reference, so an equal but
        // distinct fmw object does not count.
        return Intrinsics.areEqual(startSystemStep, script != null ? script.getScript_to_cert() : null)
                || (script != null && script.getScript_by_fmw() != null && startSystemStep == script.getScript_by_fmw());
    }
}
