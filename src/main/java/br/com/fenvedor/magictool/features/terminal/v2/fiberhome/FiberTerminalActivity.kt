/*
 * Runs a scripted terminal session in an activity: it sends script lines through the inherited
 * sendData and sendCommand, echoes each sent line with a timestamp into a text view, and starts
 * the next step from each response callback. A chosen option starts sendNextStep, which walks a
 * list of steps. Each response goes to handleExpect, which either moves on, stops, or hands off to
 * handleLogin while the runner reports a command running. handleLogin answers LOGIN and PASSWORD
 * prompts from the credential set picked by the shared loginIndex. onCreate wires the views, view
 * model flags and observers and starts script loading, and onResume retries tracking requests.
 */
package br.com.fenvedor.magictool.features.terminal.v2.fiberhome

import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel
import br.com.fenvedor.magictool.features.terminal.v2.*
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope

import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingType

import app.ui.binding.RouterTerminalBinding

import app.checkout.loadScriptCoroutine
import app.checkout.retryTrackingRequestsCoroutine
import app.checkout.RouterViewModel
import app.lp.RouterSession
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth2.CallbackObserver
import app.provisioning.TerminalScriptsHandler
import app.recycler.ScrollRunnable
import app.view.show

import terminal.BaseTerminalActivity
import terminal.FiberTerminalClickListener
import terminal.FiberTerminalLambda

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class FiberTerminalActivity : BaseTerminalActivity() {
    /**
     * Koin resolves the view model lazily, and getViewModel reads it on first use.
     */
    val viewModelLazy = viewModel<RouterViewModel>()

    lateinit var binding: RouterTerminalBinding
    /**
     * Position in login.login_type: LOGIN_INCORRECT moves it forward, and it goes back to 0 only
     * after the failed-login dialog is shown.
     */
    var loginIndex: Int = 0
    var lastHtml: String = ""
    @JvmField
    val logLines = ArrayList<String>()

    /**
     * Sends commands[index] after variable substitution, and the callback then sends index + 1
     * whatever the reply, so a three-item list sends items 0, 1 and 2 and stops at 3.
     */
    override fun onCommandSelected(index: Int, commands: List<*>?) {
        if (commands == null || index >= commands.size) return
        val command = commands[index] as String?
        var resultCommand = getRunner().replaceStaticVariables(command ?: "") ?: ""
        RouterSession.routerConfig?.let {
            resultCommand = it.replaceInfo(resultCommand)
        }
        appendLine(resultCommand, "#5065DA")
        sendCommand(resultCommand) {
            onCommandSelected(index + 1, commands)
        }
    }

    /**
     * The option's last entry is the command sent, and a non-null reply becomes the expect for
     * sendNextStep from index + 1, so the options list also serves as the step list; a null reply
     * ends the chain.
     */
    override fun onOptionSelected(index: Int, options: List<*>?) {
        if (options == null || index >= options.size) return
        val option = options[index] as List<*>?
        var resultOption = (option ?: emptyList<Any?>()).lastOrNull() as String? ?: ""
        RouterSession.routerConfig?.let {
            resultOption = it.replaceInfo(resultOption)
        }
        appendLine(resultOption, "#5065DA")
        sendCommand(resultOption) { s ->
            s?.let {
                sendNextStep(options, index + 1, it)
            }
        }
    }

    /**
     * Decides from the device's reply whether the step chain goes on; callers pass the same list
     * as both actions and data.
     */
    fun handleExpect(
        index: Int,
        actions: List<*>,
        expect: String?,
        data: List<*>?,
        lastCommand: String?,
    ) {
        // Null when no expect model matches the reply.
        val state = getRunner().findExpectModel(expect ?: "")?.state
        if (getRunner().isCommandRunning && (state == "LOGIN" || state == "PASSWORD" || state == "LOGIN_INCORRECT")) {
            // When login finishes in a state that is not a login prompt, the reply comes back here
            // and takes the normal branch.
            handleLogin(index, actions, expect, data, lastCommand) { s ->
                handleExpect(index, actions, s, data, lastCommand)
            }
        } else {
            val nextIndex = index + 1
            // The next step's first entry is the state it waits for, and it is null when past the
            // end.
            val nextExpect = if (nextIndex < actions.size) {
                (actions[nextIndex] as List<*>?)?.firstOrNull() as String? ?: ""
            } else null

            log("[expect]", "<------========-----> ")
            log("[expect]", "--> $nextExpect")
            log("[expect]", "--> ${getRunner().findExpectModel(expect ?: "")?.state}")
            log("[expect]", "--> $expect")

            // Example: with two steps and index 1, nextIndex is 2 and nextExpect is null, so
            // sendNextStep only scrolls and returns.
            if ((nextExpect ?: "").isEmpty()) {
                sendNextStep(data, nextIndex, lastCommand)
            } else if (getRunner().findExpectModel(expect ?: "")?.state != nextExpect) {
                log("[expect]", "--> else")
            } else {
                sendNextStep(data, nextIndex, lastCommand)
            }

            (binding.swtFieldsBinding.secondView as NestedScrollView).fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun log(title: String, msg: String){
        Log.e(title, msg)
        logLines.add("$title => $msg")
    }

    fun appendLine(logLine: String, color: String) {
        // 24-hour clock, e.g. "15:07:45".
        val serialPort = SimpleDateFormat("HH:mm:ss").format(Date())

        var logs = logLine
        // Mask the line when it contains the script's secret (PASSWD_TACACS)
        getRunner().lastOutput?.let {
            if (logs.lowercase(Locale.getDefault()).contains(it.lowercase(Locale.getDefault()))) {
                logs = "*******"
            }
        }

        // Only < and > are escaped, so command text cannot open tags, e.g. "a<b" becomes "a&lt;b";
        // the leading <br> puts each entry on its own line.
        lastHtml = "<br>" + "$serialPort <font color='$color'>${logs.replace(
            "<",
            "&lt;"
        ).replace(">", "&gt;")}</font>"
        log("cheguei===>", lastHtml)

        (binding.swtFieldsBinding.thirdView as AppCompatTextView).apply {
        (binding.swtFieldsBinding.thirdView as AppCompatTextView).text.toString()
        append(Html.fromHtml(lastHtml))
    }
        // The ScrollRunnable is posted 1 ms later on the current thread's looper, so it runs after
        // the appended text is in the view.
        Handler().postDelayed(ScrollRunnable(22, this), 1)
    }

    fun getViewModel(): RouterViewModel {
        return viewModelLazy.value
    }

    fun sendNextStep(commands: List<*>?, startIndex: Int, expect: String?) {
        if (commands == null) return
        // Past the last step the view scrolls to the bottom and sending stops.
        if (startIndex >= commands.size) {
            (binding.swtFieldsBinding.secondView as NestedScrollView).fullScroll(View.FOCUS_DOWN)
            return
        }

        val currentCommand = commands[startIndex] as List<*>?
        // Steps with more than two entries send every entry from index 1 on
        if (currentCommand != null && currentCommand.size > 2) {
            sendItem(currentCommand, 1) { s ->
                handleExpect(startIndex, commands, s, commands, expect)
            }
        } else {
            // A step with one or two entries sends its last one, e.g. ["PROMPT", "show ver"] sends
            // "show ver".
            var resultCommand = currentCommand?.lastOrNull() as String? ?: ""
            RouterSession.routerConfig?.let {
                resultCommand = it.replaceInfo(resultCommand)
            }
            appendLine(resultCommand, "#5065DA")
            // The incoming expect is carried along as lastCommand.
            sendData(resultCommand) { s ->
                handleExpect(startIndex, commands, s, commands, expect)
            }
        }
    }

    fun handleLogin(index: Int, actions: List<*>, expect: String?, data: List<*>?, lastCommand: String?, complete: (String?) -> Unit) {
        val models = getRunner()

        // With no matching model it returns without calling complete, so the chain stops.
        val expectModel = models.findExpectModel(expect.orEmpty()) ?: return
        var login = models.getLoginCmd()

        if(login == null) {
            Toast.makeText(
                this,
                "Script login nao encontrado!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        log("cheguei==>","login -> ${expectModel.state}")
        log("cheguei==>","index -> $loginIndex - ${login.login_type?.size ?: -1}")

        // Moves to the next credential set and returns without sending anything or calling
        // complete.
        if(expectModel.state == "LOGIN_INCORRECT") {
            loginIndex += 1
            return
        } else if(loginIndex >= login.login_type?.size ?: 10) {
            getRunner().showLoginFailedDialog()
            loginIndex = 0
            return
        } else {
            var loginData = login.login_type?.get(loginIndex)
            if (expectModel.state == "LOGIN") {
                val username = models.replaceStaticVariables(loginData?.username ?: "") ?: ""
                appendLine(username, "#5065DA")
                // Each reply re-enters handleLogin, so LOGIN leads to PASSWORD and then to any
                // other state, which calls complete.
                sendData(username) { s ->
                    handleLogin(index, actions, s, data, lastCommand, complete)
                }
            } else if (expectModel.state == "PASSWORD") {
                var password = models.replaceStaticVariables(loginData?.password ?: "") ?: ""
                val router = RouterSession.evbeTor
                RouterSession.routerConfig?.let {
                    password = it.replaceInfo(password)
                }
                // The real password is sent but only asterisks are echoed.
                appendLine("*******", "#5065DA")
                sendData(password) { s ->
                    handleLogin(index, actions, s, data, lastCommand, complete)
                }
            } else {
                // Any non-prompt state hands the current reply back to the caller.
                complete(expect)
                return
            }
        }
    }

    /**
     * Sends actions[startIndex] to the end one by one, each after the previous reply; e.g. ["X",
     * "a", "b"] from 1 sends "a", then "b", and completes with the reply to "b".
     */
    fun sendItem(actions: List<*>, startIndex: Int, complete: (String?) -> Unit) {
        var resultAction = (actions[startIndex] as String?) ?: ""
        val router = RouterSession.evbeTor
        RouterSession.routerConfig?.let {
            resultAction = it.replaceInfo(resultAction)
        }
        appendLine(resultAction, "#5065DA")
        sendData(resultAction) { s ->
            if (startIndex + 1 < actions.size) {
                sendItem(actions, startIndex + 1, complete)
            } else {
                complete(s)
            }
        }
    }

    fun cancelConfig() {
        // The task is marked cancelled with the runner's collected results only while the fields
        // view is not visible.
        if (binding.fieldsBinding.root.visibility != View.VISIBLE) {
            getViewModel().finishTask(getRunner().results,
                Status.CANCELLED, "Configuração do router cancelada!")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the cancel status is still reported when the
        // activity closes.
        cancelConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RouterTerminalBinding.inflateTerminal(layoutInflater)
        setContentView(binding.root)

        intent.extras?.getString("type_args")?.let { type ->
            getViewModel().trackingType = TrackingType.getType(type)
        }

        // Bundle.getBoolean returns false when the key is absent, so any extras bundle sets
        // swtMode.
        intent.extras?.getBoolean("swt_args")?.let {
            getViewModel().swtMode = it
        }

        if (getViewModel().swtMode) {
            (binding.modelsLayout.thirdView as AppCompatTextView).setText("Inicializando switch")
        }

        (binding.apply as AppCompatImageView).setOnClickListener(FiberTerminalClickListener(this, 3))

        (binding.models as AppCompatImageView).setOnClickListener(FiberTerminalClickListener(this, 4))

        getViewModel().apply {
            errorLiveData.observe(this@FiberTerminalActivity, CallbackObserver(28, FiberTerminalLambda(this@FiberTerminalActivity, 0)))

            resultLiveData.observe(this@FiberTerminalActivity, CallbackObserver(28, FiberTerminalLambda(this@FiberTerminalActivity, 1)))
        }

        getViewModel().apply {
            // Script loading runs in the view model's scope, and the handler it gets is bound to
            // this activity.
            viewModelScope.launch { loadScriptCoroutine(TerminalScriptsHandler(2, this@FiberTerminalActivity) as (TerminalScriptsModel, String) -> Unit) }
        }

        (binding.ivLog as AppCompatImageView).apply {
            show()
            setOnClickListener(FiberTerminalClickListener(this@FiberTerminalActivity, 0))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Toast.makeText(this@FiberTerminalActivity, "FIBEr terminal", Toast.LENGTH_SHORT).show()
        getViewModel().apply {
            // Runs on every resume, including the first one after onCreate.
            viewModelScope.launch { retryTrackingRequestsCoroutine() }
        }
    }

    companion object {
        /** The first entry of a script's command list. */
        const val START_INDEX = 0
    }
}
