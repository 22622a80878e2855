/*
 * Runs a scripted configuration session on the terminal provided by the base activity, sending one
 * command at a time and starting each next step from the callback of the previous send.
 * onSessionResult and onSessionUpdate walk flat and nested command lists. continueExpect and
 * handleExpect walk nested lists in which the state detected after each reply decides whether to
 * log in, send the next entry or stop. appendHtml echoes each sent line, with the saved secret
 * masked, into the on-screen terminal. The view model's LiveData streams feed logLines and result
 * handlers, and accept turns pushed data into an approval check.
 */
package br.com.fenvedor.magictool.features.terminal.v2.cisco

import br.com.fenvedor.magictool.features.terminal.v2.*
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import app.ui.binding.RouterTerminalBinding
import kotlinx.coroutines.launch
import app.net.MapConsumer
import app.net.PushDataListeners as NetworkCallbacks
import app.checkout.checkApproval
import app.checkout.retryTrackingRequests
import androidx.core.widget.NestedScrollView
import app.lp.RouterSession
import app.cisco.terminal.UsbTerminalActivity
import app.state.TrackingState
import extensions.hide
import app.checkout.RouterViewModel
import app.checkout.loadScriptCoroutine
import app.cisco.terminal.TerminalClickListener
import app.cisco.terminal.TerminalResultHandler
import app.provisioning.TerminalScriptsHandler
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel
import java.util.Locale

class CiscoTerminalActivity : UsbTerminalActivity(), MapConsumer {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


    /**
     * Built on first use through the Koin-backed factory; LazyThreadSafetyMode.NONE skips locking,
     * so this property must only be touched from one thread.
     */
    val routerViewModel: RouterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[RouterViewModel::class.java]
    }

    lateinit var binding: RouterTerminalBinding

    /**
     * Holds only the most recent formatted line; each appendHtml call overwrites it.
     */
    var lastHtml: String = ""
    /**
     * Selects the login_type entry handleLogin uses. It is advanced on LOGIN_INCORRECT and reset
     * to 0 after the failure dialog.
     */
    var loginIndex: Int = 0
    @JvmField
    val logLines: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RouterTerminalBinding.inflateTerminal(layoutInflater)
        setContentView(binding.root)

        intent.extras?.getString("type_args")?.let { type ->
            routerViewModel.trackingType = TrackingType.getType(type)
        }
        // Bundle.getBoolean returns false for a missing key, so whenever extras exist swtMode is
        // overwritten, with false if swt_args was not passed.
        intent.extras?.getBoolean("swt_args")?.let { swtMode ->
            routerViewModel.swtMode = swtMode
        }

        if (routerViewModel.swtMode) {
            binding.modelsLayout.slotC.text = "Inicializando switch"
        }

        binding.apply.setOnClickListener(TerminalClickListener(this, 3))
        binding.models.setOnClickListener(TerminalClickListener(this, 4))

        // These observers log and add to logLines; nothing here writes to the on-screen terminal.
        // An error shows in a dialog (TerminalResultHandler 1), the final result in the result
        // panel (TerminalResultHandler 2).
        routerViewModel.messageLiveData.observe(this@CiscoTerminalActivity) { message ->
            onLineReceived("<------========----->", message.toString())
        }
        routerViewModel.errorLiveData.observe(this@CiscoTerminalActivity) { throwable ->
            onLineReceived("<------========----->", throwable ?: "Ocorreu um erro")
            TerminalResultHandler(this@CiscoTerminalActivity, 1).invoke(throwable)
        }
        routerViewModel.resultLiveData.observe(this@CiscoTerminalActivity) { result ->
            onLineReceived("<------========----->", "Result: $result")
            TerminalResultHandler(this@CiscoTerminalActivity, 2).invoke(result)
        }

        // Runs in viewModelScope, so script loading is tied to the view model's lifetime rather
        // than the activity's.
        routerViewModel.viewModelScope.launch {
            routerViewModel.loadScriptCoroutine(TerminalScriptsHandler(1, this@CiscoTerminalActivity) as (TerminalScriptsModel, String) -> Unit)
        }

        binding.ivLog.hide()
        binding.ivLog.setOnClickListener(TerminalClickListener(this, 0))
    }

    /**
     * Each call replaces static variables and router info in commands[nextIndex], echoes the
     * result, sends it, and recurses from the send callback. For three commands, indices 0, 1 and
     * 2 are sent and the call with 3 ends silently; a null entry is sent as an empty string.
     */
    override fun onSessionResult(nextIndex: Int, commands: List<String?>?) {
        if (commands != null && nextIndex < commands.size) {
            var item: String = getViewModel().replaceStaticVariables(commands[nextIndex].orEmpty()) ?: ""
            item = RouterSession.routerConfig?.replaceInfo(item) ?: item

            appendHtml(item, "#5065DA")
            sendRawCommand(item) { onSessionResult(nextIndex + 1, commands) }
        }
    }

    /**
     * Works like onSessionResult but sends only the first element of each inner list; a null or
     * empty inner list sends an empty string.
     */
    override fun onSessionUpdate(nextIndex: Int, commands: List<List<String?>?>?) {
        if (commands != null && nextIndex < commands.size) {
            var item = commands[nextIndex].orEmpty().firstOrNull() ?: ""
            item = RouterSession.routerConfig?.replaceInfo(item) ?: item
            appendHtml(item, "#5065DA")
            sendRawCommand(item) { onSessionUpdate(nextIndex + 1, commands) }
        }
    }

    /**
     * Every line is logged at error level whatever its content, and is also kept as "title =>
     * msg".
     */
    override fun onLineReceived(title: String, msg: String) {
        Log.e(title, msg)
        logLines.add("$title => $msg")
    }

    /**
     * Masking is case-insensitive: with savedText "abc", the message "set pass ABC1" is shown as
     * asterisks. Angle brackets are escaped so command text is not parsed as HTML markup.
     */
    fun appendHtml(message: String, color: String) {
        // Uses a 24-hour clock, so 14:05:09 shows as 14:05:09.
        val timestamp = java.text.SimpleDateFormat("HH:mm:ss").format(java.util.Date())
        var cleaned = message
        val savedText = getViewModel().savedText
        // Lines containing the saved secret are masked
        if (savedText != null &&
            message.lowercase(Locale.getDefault()).contains(savedText.lowercase(Locale.getDefault()))
        ) {
            cleaned = "*******"
        }
        lastHtml = "<br>$timestamp <font color='$color'>${cleaned.replace("<", "&lt;").replace(">", "&gt;")}</font>"
        onLineReceived("cheguei===>", lastHtml)
        (binding.swtFieldsBinding.thirdView as TextView).text
        (binding.swtFieldsBinding.thirdView as TextView).append(Html.fromHtml(lastHtml))
        // Scrolling is posted instead of done at once so that it runs after the appended text has
        // been laid out and reaches the new bottom.
        Handler().postDelayed({ (binding.swtFieldsBinding.secondView as NestedScrollView).fullScroll(View.FOCUS_DOWN) }, 1)
    }

    /**
     * While a command is running, the login states go to handleLogin, which later resumes the
     * script at nextIndex + 1. Any other state continues the script or stops it by comparing it
     * with the next entry.
     */
    fun handleExpect(
        nextIndex: Int,
        commands: List<List<String?>?>,
        detectedState: String?,
        params: List<List<String?>?>?,
        action: String?,
    ) {
        val expect = getViewModel().findExpectModel(detectedState.orEmpty())
        val keyword = expect?.state
        if (getViewModel().isCommandRunning &&
            (keyword == "LOGIN" || keyword == "PASSWORD" || keyword == "LOGIN_INCORRECT")
        ) {
            handleLogin(nextIndex, commands, detectedState, params, action) { continueExpect(commands, nextIndex + 1, action) }
        } else {
            // Expected state of the next command, null when there is none
            val nextCommand: String? = if (nextIndex + 1 < commands.size) {
                commands[nextIndex + 1]?.first() ?: ""
            } else {
                null
            }
            val nextExpect = getViewModel().findExpectModel(detectedState.orEmpty())
            onLineReceived("[expect]", "<------========-----> ")
            onLineReceived("[expect]", "--> $nextCommand")
            onLineReceived("[expect]", "--> ${nextExpect?.state}")
            onLineReceived("[expect]", "--> $detectedState")
            // The script continues only if there is no next entry or the next entry's first
            // element equals the detected expect state. For a next entry ["PROMPT", ...], a
            // detected state that maps to "PROMPT" continues; any other state logs "--> else" and
            // sends nothing more.
            when {
                nextCommand.orEmpty().isNotEmpty() &&
                    getViewModel().findExpectModel(detectedState.orEmpty())?.state != nextCommand ->
                    onLineReceived("[expect]", "--> else")

                else -> continueExpect(params, nextIndex + 1, action)
            }
            (binding.swtFieldsBinding.secondView as NestedScrollView).fullScroll(View.FOCUS_DOWN)
        }
    }

    fun continueExpect(commands: List<List<String?>?>?, nextIndex: Int, action: String?) {
        commands ?: return
        // Past the end of the list, the script stops after a final scroll to the bottom.
        if (nextIndex >= commands.size) {
            (binding.swtFieldsBinding.secondView as NestedScrollView).fullScroll(View.FOCUS_DOWN)
            return
        }
        val nextCommand = commands.getOrNull(nextIndex)

        // Entries with more than two elements are sent through sendCredentials using element 1, so
        // ["S", "user", "x"] sends "user"; shorter entries send their last element, so ["S", "show
        // run"] sends "show run".
        if (nextCommand != null && nextCommand.size > 2) {
            sendCredentials(nextCommand, 1) { state ->
                handleExpect(nextIndex, commands, state, commands, action)
            }
        } else {
            var item = nextCommand?.lastOrNull().orEmpty()
            item = RouterSession.routerConfig?.replaceInfo(item) ?: item
            appendHtml(item, "#5065DA")
            // The same list is passed as both commands and params, so the loop keeps walking this
            // one list.
            sendCommand(item) { state -> handleExpect(nextIndex, commands, state as String?, commands, action) }
        }
    }

    /**
     * A null element at index is sent as an empty string after router info is substituted.
     */
    fun sendCredentials(command: List<String?>, index: Int, onResult: (String?) -> Unit) {
        var item = command[index] ?: ""
        item = RouterSession.routerConfig?.replaceInfo(item) ?: item
        appendHtml(item, "#5065DA")
        sendCommand(item) { state -> onResult(state as String?) }
    }

    fun handleLogin(nextIndex: Int, commands: List<List<String?>?>,
            detectedState: String?, params: List<List<String?>?>?, action: String?, onComplete: (String?) -> Unit) {
        // A state with no expect model ends here without calling onComplete, so the script does
        // not advance.
        val expect = getViewModel().findExpectModel(detectedState.orEmpty()) ?: return
        val command = getViewModel().findLoginCommand() ?: run {
            Toast.makeText(this, "Script login nao encontrado!!", Toast.LENGTH_SHORT).show()
            return
        }

        onLineReceived("cheguei==>", "login -> ${expect.state}")

        onLineReceived("cheguei==>", "index -> ${loginIndex} - ${command.login_type?.size ?: -1}")
        // On LOGIN_INCORRECT the next credential set is chosen, and the method returns without
        // sending anything or calling onComplete.
        if (expect.state == "LOGIN_INCORRECT") {
            loginIndex++
            return
        } else if (loginIndex >= (command.login_type?.size ?: 10)) {
            getViewModel().showLoginFailedDialog()
            loginIndex = 0
            return
        }

        val loginCommand = command.login_type?.get(loginIndex)
        when (expect.state) {
            "LOGIN" -> {
                val usernameCommand = getViewModel().replaceStaticVariables(loginCommand?.username.orEmpty()).orEmpty()
                appendHtml(usernameCommand, "#5065DA")
                sendCommand(usernameCommand) {
                    onComplete(detectedState)
                }
            }
            "PASSWORD" -> {
                var passwordCommand = getViewModel().replaceStaticVariables(loginCommand?.password.orEmpty()).orEmpty()
                passwordCommand = RouterSession.routerConfig?.replaceInfo(passwordCommand) ?: passwordCommand
                // The terminal shows asterisks instead of the password. Unlike the username, the
                // password also gets router info substituted.
                appendHtml("*******", "#5065DA")
                sendCommand(passwordCommand) {
                    onComplete(detectedState)
                }
            }
            else -> onComplete(detectedState)
        }
    }

    fun cancelConfig() {
        // A cancellation is only reported while the fields layout is not visible. This runs after
        // super.onBackPressed.
        if (binding.fieldsBinding.asLinearLayoutCompat().visibility != View.VISIBLE) {
            routerViewModel.finishTask(getViewModel().results, Status.CANCELLED, "Configuração do router cancelada!")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        cancelConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Push callbacks are registered only between onResume and onPause, and pending tracking
        // requests are retried on every resume.
        NetworkCallbacks.register(this)
        routerViewModel.viewModelScope.launch {
            routerViewModel.retryTrackingRequests()
        }
    }

    override fun onPause() {
        super.onPause()
        NetworkCallbacks.unregister(this)
    }

    override fun accept(data: Map<String, String>) {
        val idVantive = data["id_vantive"]
        val processId = data["process_id"]
        // process_id alone triggers the approval check, while the id_vantive mapping is stored
        // only when both keys are present. For example, {process_id=7} checks approval for "7" and
        // stores nothing.
        if (processId != null) {
            if (idVantive != null) {
                TrackingState.processIds[idVantive] = processId
            }
            routerViewModel.viewModelScope.launch {
                routerViewModel.checkApproval(processId)
            }
        }
    }

    companion object
}
