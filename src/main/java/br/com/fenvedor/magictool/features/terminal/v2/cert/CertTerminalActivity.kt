/*
 * Runs a scripted session against a device reached over USB, printing each sent command and reply
 * into an HTML terminal view. onCreate builds the view binding by hand, copies intent extras into
 * TrackingViewModel, registers the USB state receiver, starts device scanning and points the
 * shared state's hooks back at this activity. Commands are sent through processNext, sendOption
 * and the login handler. Each send passes a callback object built from this activity, the current
 * step and the command lists. handleExpect either routes login prompts to handleLogin or moves on
 * to the next step. loginTypeIndex carries the login attempt position across calls, and
 * onDevicesFound stores the collected logs as a pending item keyed by the selected SKU.
 */
package br.com.fenvedor.magictool.features.terminal.v2.cert

import android.animation.ObjectAnimator
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.model.DeviceDataModel
import app.ui.binding.DialogBinding
import app.ui.binding.ItemViewBinding
import app.ui.binding.MultiStateBinding
import app.ui.binding.RootViewSwitcher
import app.ui.binding.StateBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.provisioning.UsbTerminalBaseActivity
import app.provisioning.CertExpectCallback
import app.provisioning.CertRetryCallback
import app.provisioning.CertTerminalClickListener
import app.provisioning.CertViewUpdateTask
import app.provisioning.ExpectResponseHandler
import app.provisioning.LoadingAnimationListener
import app.provisioning.NextCommandCallback
import app.provisioning.TerminalScriptsHandler
import app.provisioning.start
import app.provisioning.TrackingViewModel
import app.provisioning.CommandDispatcher
import app.provisioning.TerminalMessageReference
import app.provisioning.TerminalViewFactory
import app.auth2.CallbackObserver
import app.evbetor.ClickHandler
import app.cart.DelegatingFunction1
import app.lp.RouterSession
import app.state.TrackingState
import app.dispatch.ResultDispatcher
import app.dispatch2.DisconnectListener
import extensions.hide
import app.view.show

class CertTerminalActivity : UsbTerminalBaseActivity() {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


    /**
     * Built on first access with no synchronization, so it must only be read from the main thread.
     * The provider factory declared above decides how TrackingViewModel is constructed.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TrackingViewModel::class.java]
    }

    companion object {
        /**
         * Value that loginTypeIndex is reset to after every login type has been tried.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Holds the most recent formatted terminal line, overwritten by every appendOutput call.
     */
    private var lastHtml = ""

    /**
     * Collects "title => msg" entries from onScriptResult. Entries are only appended, so it grows
     * for the life of the activity.
     */
    private val logLines = arrayListOf<String>()

    /**
     * Selects which entry of the login script's login_type list is tried next. It is incremented
     * on LOGIN_INCORRECT and reset once it reaches the list size.
     */
    private var loginTypeIndex = 0

    /**
     * Assigned in onCreate before setContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, because the root is later cast to CoordinatorLayout and passed
        // to setContentView.
        val inflater = layoutInflater.inflate(R.layout.activity_terminal_cert, null, false)
        // Every lookup is mandatory: a missing id throws with the resource name from missingView,
        // so the layout and these lookups must be changed together.
        val connectionView = ViewBindings.findChildViewById<View>(inflater, R.id.connection)
            ?: throw missingView(inflater, R.id.connection)
        val text = ViewBindings.findChildViewById<AppCompatTextView>(connectionView, R.id.appCompatTextView14)
            ?: throw missingView(connectionView, R.id.appCompatTextView14)
        val connectLoading = ViewBindings.findChildViewById<ProgressBar>(connectionView, R.id.connect_loading)
            ?: throw missingView(connectionView, R.id.connect_loading)
        val finishIcon = ViewBindings.findChildViewById<ImageView>(connectionView, R.id.finish_icon)
            ?: throw missingView(connectionView, R.id.finish_icon)
        val ivCable1 = ViewBindings.findChildViewById<AppCompatImageView>(connectionView, R.id.iv_cable_1)
            ?: throw missingView(connectionView, R.id.iv_cable_1)
        val ivCable2 = ViewBindings.findChildViewById<AppCompatImageView>(connectionView, R.id.iv_cable_2)
            ?: throw missingView(connectionView, R.id.iv_cable_2)
        val ivPhone = ViewBindings.findChildViewById<AppCompatImageView>(connectionView, R.id.iv_phone)
            ?: throw missingView(connectionView, R.id.iv_phone)
        val ivRouter = ViewBindings.findChildViewById<AppCompatImageView>(connectionView, R.id.iv_router)
            ?: throw missingView(connectionView, R.id.iv_router)
        val progress = ViewBindings.findChildViewById<ProgressBar>(connectionView, R.id.progress)
            ?: throw missingView(connectionView, R.id.progress)
        val startIcon = ViewBindings.findChildViewById<ImageView>(connectionView, R.id.start_icon)
            ?: throw missingView(connectionView, R.id.start_icon)
        val tvPhoneLabel = ViewBindings.findChildViewById<AppCompatTextView>(connectionView, R.id.tv_phone_label)
            ?: throw missingView(connectionView, R.id.tv_phone_label)
        val tvRouterLabel = ViewBindings.findChildViewById<AppCompatTextView>(connectionView, R.id.tv_router_label)
            ?: throw missingView(connectionView, R.id.tv_router_label)
        val usbLoadingContent = ViewBindings.findChildViewById<ConstraintLayout>(connectionView, R.id.usb_loading_content)
            ?: throw missingView(connectionView, R.id.usb_loading_content)
        // Arguments are positional, so their order must match RootViewSwitcher's constructor
        // exactly. The connection view must be a RelativeLayout or the cast throws.
        val connection = RootViewSwitcher(
            connectionView as RelativeLayout,
            text,
            connectLoading,
            finishIcon,
            ivCable1,
            ivCable2,
            ivPhone,
            ivRouter,
            progress,
            startIcon,
            tvPhoneLabel,
            tvRouterLabel,
            usbLoadingContent
        )
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(inflater, R.id.iv_back)
            ?: throw missingView(inflater, R.id.iv_back)
        val ivConnect = ViewBindings.findChildViewById<AppCompatImageView>(inflater, R.id.iv_connect)
            ?: throw missingView(inflater, R.id.iv_connect)
        val completeView = ViewBindings.findChildViewById<View>(inflater, R.id.terminal_complete_include)
            ?: throw missingView(inflater, R.id.terminal_complete_include)
        val completeBinding = DialogBinding.bindLoadingView(completeView)
        val terminalView = ViewBindings.findChildViewById<View>(inflater, R.id.terminal_include)
            ?: throw missingView(inflater, R.id.terminal_include)
        val terminalBinding = ItemViewBinding.bindForm(terminalView)
        val loadingView = ViewBindings.findChildViewById<View>(inflater, R.id.terminal_loading_include)
            ?: throw missingView(inflater, R.id.terminal_loading_include)
        val loadingBinding = StateBinding.bindLoading(loadingView)
        val stepView = ViewBindings.findChildViewById<View>(inflater, R.id.terminal_step_include)
            ?: throw missingView(inflater, R.id.terminal_step_include)
        val stepBinding = MultiStateBinding.bindState(stepView)
        val rootLayout = inflater as CoordinatorLayout
        binding = MultiStateBinding(
            rootLayout,
            connection,
            ivBack,
            ivConnect,
            completeBinding,
            terminalBinding,
            loadingBinding,
            stepBinding
        )
        setContentView(rootLayout)
        // A missing key leaves the view model value untouched for the string extras. getBoolean
        // returns false for an absent key rather than null, so whenever extras exist hasAccess is
        // overwritten, becoming false if "swt_args" is missing.
        intent.extras?.getString("type_args")?.let {
            viewModel.trackingType = TrackingType.getType(it)
        }
        intent.extras?.getBoolean("swt_args")?.let {
            viewModel.hasAccess = it
        }
        intent.extras?.getString("name_args")?.let {
            viewModel.selectedSku = it
        }
        intent.extras?.getString("url_args")?.let {
            viewModel.selectedCode = it
        }
        binding.terminalInclude.root.hide()
        binding.terminalLoadingInclude.loadingAnimation.hide()
        binding.terminalLoadingInclude.loadingText.text = ""
        // The loading text is only filled in when access was granted; otherwise it stays empty.
        if (viewModel.hasAccess) {
            binding.terminalLoadingInclude.loadingText.text = "Inicializando switch"
        }
        binding.ivBack.setOnClickListener(CertTerminalClickListener(this, 1))
        binding.ivConnect.setOnClickListener(
            CertTerminalClickListener(this, 2)
        )

        viewModel.resultLiveData.observe(this, CallbackObserver(26, ResultDispatcher(17, this)))

        viewModel.start(TerminalScriptsHandler(0, this))

        val filter = IntentFilter().apply {
            addAction(usbStateAction)
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // unregistered in onDestroy.
        registerReceiver(
            usbStateReceiver,
            filter,
            android.content.Context.RECEIVER_NOT_EXPORTED,
        )
        scanDevices()
        // These hooks on the shared state route script events back into this activity through
        // small adapter objects.
        getState().onExpectCommands = CommandDispatcher(0, this)
        getState().onCommandList =
            TerminalMessageReference(0, this)
        getState().onStepUpdate =
            TerminalMessageReference(1, this)
        getState().onScriptStep = DelegatingFunction1(7, this)
        getState().onStartSystemDone = TerminalViewFactory(this, 3)
        getState().onCancel = DisconnectListener(2, this)
        getState().onExecuteCommands = CommandDispatcher(1, this)
        getState().onLog = CommandDispatcher(2, this)
        getState().onFinished = DelegatingFunction1(
            8, this
        )
    }

    /**
     * Builds the exception but does not throw it; each caller throws it through the elvis
     * operator.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Replaces the first pending item whose name equals selectedSku, then adds a fresh
     * DeviceDataModel carrying the collected cert logs. For example, with selectedSku "X1" and an
     * existing "X1" entry, the list ends with exactly one new "X1" item at its end.
     */
    override fun onDevicesFound(devices: List<Any?>) {
        val collected = getState().certLogs
        val current = TrackingState.pendingItems.firstOrNull {
            it.name == viewModel.selectedSku
        }
        if (current != null) {
            TrackingState.pendingItems.remove(current)
        }
        TrackingState.pendingItems.add(
            DeviceDataModel(
                viewModel.selectedSku, viewModel.hasAccess, collected, ""
            )
        )
        binding.terminalCompleteInclude.icLog.show()
        binding.terminalCompleteInclude.icLog.setOnClickListener(
            ClickHandler(this, 10, devices)
        )
        binding.terminalCompleteInclude.messageText.text = "Dados coletados com sucesso!"
        binding.terminalCompleteInclude.continueButton.text = "Continuar"
        binding.terminalCompleteInclude.root.show()
        binding.terminalStepInclude.root.hide()
        binding.terminalLoadingInclude.root.hide()
        // The OK result is set before the user presses continue, so leaving by back also returns
        // RESULT_OK.
        setResult(RESULT_OK)
        binding.terminalCompleteInclude.continueButton.setOnClickListener(CertTerminalClickListener(this, 3))
    }

    /**
     * A null list or a step past the end is ignored. Otherwise static variables are substituted
     * first, then router info. If routerConfig is null, the text after the first substitution is
     * sent unchanged.
     */
    override fun onPortsUpdated(
        step: Int,
        ports: List<String?>?
    ) {
        if (ports != null && step < ports.size) {
            val current = ports[step]
            val output = getState()
                .replaceStaticVariables(current.orEmpty()) ?: ""
            val replaced = RouterSession.routerConfig?.replaceInfo(output) ?: output
            appendOutput(replaced, "#5065DA")
            sendRawCommand(replaced, NextCommandCallback(this, ports, step, 0))
        }
    }

    /**
     * Sends the last element of the step's list. A null entry, or an empty one, sends an empty
     * command.
     */
    override fun onPortSelected(
        step: Int,
        selected: List<List<String?>?>?
    ) {
        if (selected != null && step < selected.size) {
            var command = (selected[step] ?: emptyList()).lastOrNull().orEmpty()
            command = RouterSession.routerConfig?.replaceInfo(command) ?: command
            appendOutput(command, "#5065DA")
            sendRawCommand(command, NextCommandCallback(this, selected, step, 1))
        }
    }

    override fun onScriptResult(title: String, msg: String) {
        // The title is used as the log tag, and every script message is logged at error level.
        Log.e(title, msg)
        logLines.add("$title => $msg")
    }

    override fun onConnected() {
        // Animates the connection progress bar to 100 over 2000 ms. The listener is added right
        // after start, before any frame runs, so it still receives the animation's later events.
        val animator = ObjectAnimator.ofInt(binding.connection.progress, "progress", 100)
        animator.duration = 2000
        animator.start()
        animator.addListener(
            LoadingAnimationListener(this)
        )
    }

    /**
     * Formats one line as "<br>HH:mm:ss <font color='c'>text</font>". For example, "show run" at
     * 14:05:09 in "#5065DA" yields "<br>14:05:09 <font color='#5065DA'>show run</font>". The match
     * against lastOutput ignores case, so secret "Admin" masks "user ADMIN".
     */
    fun appendOutput(text: String, color: String) {
        // With no locale given, SimpleDateFormat uses the device default.
        val sdf = SimpleDateFormat("HH:mm:ss")
        val currentDate = sdf.format(Date())
        var shown = text
        val secret = getState().lastOutput
        // Hide the line when it contains the configured secret
        if (secret != null && text.lowercase(Locale.getDefault()).contains(secret.lowercase(Locale.getDefault()))) {
            shown = "*******"
        }
        // Angle brackets are escaped before wrapping in the font tag, so device output cannot open
        // or close tags in the rendered terminal. "HH" is a 24-hour clock.
        val html = "<br>" + "$currentDate <font color='$color'>${
            shown.replace("<", "&lt;")
                .replace(">", "&gt;")
        }</font>"
        lastHtml = html
        onScriptResult("cheguei===>", lastHtml)
        binding.terminalInclude.terminalText.text.toString()
        binding.terminalInclude.terminalText.append(
            Html.fromHtml(lastHtml)
        )
        // Handler() binds to the calling thread's looper, so this must run on a thread with a
        // looper. The task is queued to run about 1 ms after the text is appended.
        Handler().postDelayed(CertViewUpdateTask(this, 0), 1)
    }

    /**
     * A null list does nothing. A step entry with more than two elements goes through sendOption
     * starting at element 1; otherwise its last element is sent. For example, ["a","b","c"] sends
     * "b" and ["x","y"] sends "y". A step past the end scrolls the terminal to the bottom.
     */
    fun processNext(
        ports: List<List<String?>?>?,
        step: Int,
        result: String?
    ) {
        if (ports == null) {
            return
        }
        if (step < ports.size) {
            getState()
            val current = ports[step]
            if (current != null && current.size > 2) {
                sendOption(current, 1, CertExpectCallback(this, step, ports, ports, result, 0))
            } else {
                var command = current?.lastOrNull().orEmpty()
                command = RouterSession.routerConfig?.replaceInfo(command) ?: command
                appendOutput(command, "#5065DA")
                sendCommand(command, CertExpectCallback(this, step, ports, ports, result, 1))
            }
        } else {
            binding.terminalInclude.terminalScroll.fullScroll(View.FOCUS_DOWN)
            getState()
        }
    }

    /**
     * index must be within commands or the lookup throws IndexOutOfBoundsException. A null element
     * sends an empty command. The handler receives the list, the index and the completion so it
     * can continue the sequence.
     */
    fun sendOption(
        commands: List<String?>,
        index: Int,
        completion: (String?) -> Any?,
    ) {
        var command = commands[index] ?: ""
        RouterSession.evbeTor
        command = RouterSession.routerConfig?.replaceInfo(command) ?: command
        appendOutput(command, "#5065DA")
        sendCommand(command, ExpectResponseHandler(this, commands, index, completion, 0))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        binding.terminalCompleteInclude.root.visibility
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in onCreate.
        unregisterReceiver(usbStateReceiver)
        super.onDestroy()
    }

    /**
     * Returns silently when the response matches no expect model. It shows a toast and stops when
     * no login script exists. After that, LOGIN_INCORRECT is checked first and only advances
     * loginTypeIndex without sending anything, so the next prompt uses the next login type.
     */
    fun handleLogin(
        index: Int,
        expects: List<List<String?>?>,
        response: String?,
        commands: List<List<String?>?>?,
        baseCommand: String?,
        completion: (String?) -> Any?
    ) {
        val expectedCmd = getState().findExpectModel(response.orEmpty())
            ?: return
        val loginDef = getState().findLoginCmd()
            ?: return Toast.makeText(
                this, "Script login nao encontrado!!", Toast.LENGTH_SHORT
            ).show()
        onScriptResult("cheguei==>", "login -> ${expectedCmd.state}")
        onScriptResult("cheguei==>", "index -> $loginTypeIndex - ${loginDef.login_type?.size ?: -1}")
        when {
            expectedCmd.state == "LOGIN_INCORRECT" -> {
                loginTypeIndex++
            }
            // With login_type of size 2, two incorrect replies move the index 0 to 1 to 2. The
            // next prompt then hits this branch, reports failure and resets the index. When
            // login_type is null, the limit falls back to 10.
            loginTypeIndex >= (loginDef.login_type?.size ?: 10) -> {
                getState().onLoginFailed()
                loginTypeIndex = INITIAL_INDEX
            }
            else -> {
                // The previous branch keeps loginTypeIndex below the list size here, so get cannot
                // go out of range when the list is non-null. A null list yields a null loginType
                // and empty credentials.
                val loginType = loginDef.login_type?.get(loginTypeIndex)
                when (expectedCmd.state) {
                    "LOGIN" -> {
                        val command = getState().replaceStaticVariables(loginType?.username.orEmpty()) ?: ""
                        appendOutput(command, "#5065DA")
                        sendCommand(
                            command,
                            CertRetryCallback(this, index, expects, commands, baseCommand, completion, 0)
                        )
                    }
                    "PASSWORD" -> {
                        var command = getState().replaceStaticVariables(loginType?.password.orEmpty()) ?: ""
                        RouterSession.evbeTor
                        command = RouterSession.routerConfig?.replaceInfo(command) ?: command
                        // Only a mask is printed to the terminal, while the real password after
                        // substitution is what gets sent.
                        appendOutput("*******", "#5065DA")
                        sendCommand(
                            command,
                            CertRetryCallback(this, index, expects, commands, baseCommand, completion, 1)
                        )
                    }
                    else -> {
                        // Any other matched state passes the raw response to completion without
                        // sending a command.
                        completion.invoke(response)
                    }
                }
            }
        }
    }

    /**
     * In cert mode, login prompts are handed to handleLogin with a continuation that resumes the
     * expect flow. Otherwise, the first element of the next step is compared with the state
     * matched from the response. For example, with next step ["PROMPT","cmd"] and a reply matching
     * state "PROMPT", processNext runs that step; on a mismatch the step is not advanced here.
     */
    fun handleExpect(
        index: Int, commands: List<List<String?>?>, response: String?, expect: List<List<String?>?>?, baseCommand: String?
    ) {
        val expectedCmd = getState().findExpectModel(response.orEmpty())
        val state = expectedCmd?.state
        if (getState().isCertMode && (state == "LOGIN" || state == "PASSWORD" || state == "LOGIN_INCORRECT")) {
            handleLogin(index, commands, response, expect, baseCommand, CertExpectCallback(this, index, commands, expect, baseCommand, 2))
        } else {
            val next = index + 1
            // When index is the last step, command is null, so the check below falls to
            // processNext. processNext then takes its end branch and scrolls the terminal.
            val command = if (next < commands.size) commands[next]?.firstOrNull().orEmpty() else null
            onScriptResult("[expect]", "<------========-----> ")
            onScriptResult("[expect]", "--> $command")
            onScriptResult("[expect]", "--> ${getState().findExpectModel(response.orEmpty())?.state}")
            onScriptResult("[expect]", "--> $response")
            if (command.orEmpty().isNotEmpty()) {
                if (getState().findExpectModel(response.orEmpty())?.state != command) {
                    onScriptResult("[expect]", "--> else")
                } else {
                    processNext(expect, next, baseCommand)
                }
            } else {
                processNext(expect, next, baseCommand)
            }
            binding.terminalInclude.terminalScroll.fullScroll(View.FOCUS_DOWN)
        }
    }
}
