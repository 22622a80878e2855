/*
 * Runs the final certification screen: it builds the view binding by hand, shows a loading dialog
 * and an Ethernet settings sheet at start, and forwards each CertResultViewModel LiveData to
 * CertConfigCallback under its own kind number. The start action opens a sheet that asks for
 * airplane mode and resets the view model once it is on. onResume checks airplane mode again only
 * while waitingForAirplaneMode is true. It then either dismisses that sheet or rewires the result
 * panel's primary button to submit the result. updateState adds one status row to the step panel
 * for each LOADING status and restyles the latest row for later statuses.
 */
package br.com.fenvedor.magictool.features.cert

import app.loading.AnimatedAlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseActivity
import app.ui.binding.BottomSheetBinding
import app.ui.binding.EthernetConfigBinding
import app.ui.binding.OrderBinding
import app.ui.binding.StateBinding
import app.ui.binding.DialogBinding as TerminalCompleteBinding
import app.ui.binding.MultiStateBinding as TerminalStepBinding
import app.cert.flow.CertConfigCallback
import android.widget.TextView
import android.widget.ImageView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import app.cert.flow.CertResultViewModel
import com.google.android.material.button.MaterialButton
import extensions.hide
import extensions.invisible
import app.view.show
import coil.Coil
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.text.TextUtils2 as IpAddressUtils
import app.lp.RouterSession
import com.google.android.material.bottomsheet.BottomSheetDialog as OptionsDialog
import app.resource.ResultStatus
import androidx.viewbinding.ViewBindings

class CertConfigActivity : BaseActivity() {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


    /**
     * Assigned in onCreate before any listener or observer can read it; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var binding: OrderBinding
    /**
     * The unsynchronized lazy is only touched from main-thread callbacks, and the
     * ViewModelProvider uses the Koin factory above.
     */
    val viewModel: CertResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CertResultViewModel::class.java]
    }

    /**
     * Held so onResume can dismiss the airplane sheet once airplane mode is on; each click on the
     * start view replaces it with a new sheet.
     */
    private var airplaneDialog: OptionsDialog? = null
    private var retryDialog: OptionsDialog? = null
    /**
     * Created and shown at the start of onCreate; showDialog is called on this same instance when
     * finishedLive emits true.
     */
    @JvmField
    var loadingDialog: AnimatedAlertDialog? = null
    /**
     * This class only reads the flag, in onResume, so it stays false and onResume does nothing
     * until it is set from outside.
     */
    @JvmField
    var waitingForAirplaneMode: Boolean = false
    @JvmField
    val handler = Handler()

    /**
     * The most recently inflated state row; SUCCESS and ERROR update this row, so they have no
     * effect before the first LOADING status.
     */
    private var stateView: StateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_cert_config, null, false)
        // missingId always names the view being looked up, so the exception at the end reports the
        // first absent one; if btn_start is absent, the message names R.id.btn_start.
        var missingId = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel) as MaterialButton?
        if (btnCancel != null) {
            missingId = R.id.btn_start
            val btnStart = ViewBindings.findChildViewById(view, R.id.btn_start) as MaterialButton?
            if (btnStart != null) {
                missingId = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as AppCompatImageView?
                if (ivBack != null) {
                    missingId = R.id.iv_version
                    val ivVersion =
                        ViewBindings.findChildViewById(view, R.id.iv_version) as AppCompatTextView?
                    if (ivVersion != null) {
                        missingId = R.id.terminal_complete_include
                        val completeView =
                            ViewBindings.findChildViewById<View>(view, R.id.terminal_complete_include)
                        if (completeView != null) {
                            val completeBinding = TerminalCompleteBinding.bind(completeView)
                            missingId = R.id.terminal_step_include
                            val stepView =
                                ViewBindings.findChildViewById<View>(view, R.id.terminal_step_include)
                            if (stepView != null) {
                                val stepBinding = TerminalStepBinding.bind(stepView)
                                val root = view as RelativeLayout
                                binding = OrderBinding(
                                    root, btnCancel, btnStart, ivBack, ivVersion,
                                    completeBinding, stepBinding, 0
                                )
                                setContentView(root)

                                // The dialog has neither button hidden away for later use, so it
                                // cannot be dismissed by the user and only reacts to showDialog.
                                val dialog =
                                    AnimatedAlertDialog(this, "Finalizando certificação!", false)
                                dialog.hideNegativeButton()
                                dialog.hidePositiveButton()
                                dialog.setAnimation2(R.raw.loading)
                                dialog.show()
                                loadingDialog = dialog

                                // An absent extra leaves trackingType at the view model's own
                                // value; it is set before the observers are attached.
                                intent.extras?.getString("type_args")?.let { arg ->
                                    viewModel.trackingType = TrackingType.getType(arg)
                                }
                                //Setando observables
                                viewModel.resultLive.observe(this) { pair ->
                                    CertConfigCallback(this, 4).invoke(pair)
                                }
                                viewModel.progressLive.observe(this) { message ->
                                    CertConfigCallback(this, 3).invoke(message)
                                }
                                viewModel.errorLive.observe(this) { status ->
                                    CertConfigCallback(this, 2).invoke(status)
                                }

                                // Only a true value acts; false or null leave the dialog as it is.
                                viewModel.finishedLive.observe(this) { finished ->
                                    if (finished == true) {
                                        loadingDialog?.showDialog()
                                    }
                                }
                                // The sent result's status closes this screen.
                                viewModel.debugReason.observe(this) { status ->
                                    CertConfigCallback(this, 0).invoke(status)
                                }

                                viewModel.logLive.observe(this) { text ->
                                    CertConfigCallback(this, 5).invoke(text)
                                }


                                // Each click builds a new sheet, and the latest one is kept for
                                // onResume to dismiss.
                                binding.secondView.setOnClickListener {
                                    //Ativar modo avião
                                    airplaneDialog = showDialog("Inicializar certificação?")
                                }
                                (binding.formLayout as TerminalStepBinding).tvLoadingMsg.text = "Inicializando certificação"

                                binding.firstView.setOnClickListener {
                                    onBackPressed()
                                }

                                // The Ethernet sheet opens on every onCreate, including
                                // recreation, and can only be closed with its continue button.
                                val ethernetDialog = OptionsDialog(this)
                                ethernetDialog.setCancelable(false)

                                val tel = EthernetConfigBinding.inflateEthernetConfig(
                                    LayoutInflater.from(this)
                                )
                                val btnCont = tel.continueButton
                                val btnNext = tel.goConfigButton
                                btnCont.setOnClickListener {
                                    ethernetDialog.dismiss()
                                }
                                // Every value comes from RouterSession.routerConfig; when that is
                                // null, the address fields get null or whatever addToLastSegment
                                // returns for null, and the gateway shows the same lanIpCPE value.
                                tel.ipAddressText.text = IpAddressUtils.addToLastSegment(
                                    1, RouterSession.routerConfig?.lanIpCPE
                                )
                                tel.maskView.text = RouterSession.routerConfig?.lanNetPrefixFull
                                tel.dnsAddressText.text = "8.8.8.8"
                                tel.gatewayView.text = RouterSession.routerConfig?.lanIpCPE

                                // Each row copies the text currently shown in its field, not the
                                // router config value, so the clipboard matches the screen.
                                tel.maskContent.setOnClickListener {
                                    copyToClipboard(tel.maskView.text.toString())
                                }
                                tel.ipAddressContent.setOnClickListener {
                                    copyToClipboard(tel.ipAddressText.text.toString())
                                }
                                tel.dnsAddressContent.setOnClickListener {
                                    copyToClipboard(tel.dnsAddressText.text.toString())
                                }
                                tel.gatewayContent.setOnClickListener {
                                    copyToClipboard(tel.gatewayView.text.toString())
                                }

                                // The configure button uses the same settings fallback as the
                                // airplane sheet.
                                btnNext.setOnClickListener {
                                    openSettings()
                                }

                                ethernetDialog.setContentView(tel.rootView)
                                ethernetDialog.show()
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Airplane mode is read once when the sheet is built, so the continue button does not appear
     * on its own if the user turns the mode on while the sheet is open. Continue dismisses the
     * sheet and calls viewModel.reset(), and the sheet cannot be cancelled any other way.
     */
    fun showDialog(titulo: String): OptionsDialog {
        val dialog = OptionsDialog(this)
        dialog.setCancelable(false)

        val tel = BottomSheetBinding.inflateAirplaneConfig(
            LayoutInflater.from(this)
        )
        tel.titleText.text = titulo

        // A missing setting counts as 0, which means off; any nonzero value means on.
        val airPlaneMode = Settings.Global.getInt(
            applicationContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
        ) != 0

        val btnCont = tel.continueButton
        val btnNext = tel.goConfigButton

        if (airPlaneMode) {
            btnCont.show()
        } else {
            btnCont.hide()
        }

        btnCont.setOnClickListener {
            dialog.dismiss()
            viewModel.reset()
        }

        btnNext.setOnClickListener {
            openSettings()
        }

        dialog.setContentView(tel.root)
        dialog.show()
        return dialog
    }

    // Copia o texto para a área de transferência
    fun copyToClipboard(mask: String) {
        // Replaces the current primary clip under the label "text" and confirms with a short
        // toast.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val sClip = ClipData.newPlainText("text", mask)
        clipboard.setPrimaryClip(sClip)
        Toast.makeText(this, "Texto copiado!", Toast.LENGTH_SHORT).show()
    }

    // Função para abrir as configurações do dispositivo
    fun openSettings() {
        // Tries the airplane mode settings first, falls back to the wireless settings, and shows a
        // toast only if neither can be opened. NEW_TASK starts the settings screen in its own
        // task.
        try {
            val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e1: ActivityNotFoundException) {
                Toast.makeText(this, "Error ao abrir configurações", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Atualiza o estado com label e ícone
    fun updateState(message: String?, status: ResultStatus?) {
        // A null message returns before anything changes. A null or unlisted status with a message
        // updates the current row's text and shows both of its views.
        message ?: return

        // Inicializa stateView se necessário
        if (status == ResultStatus.LOADING) {
            // Every LOADING inflates a new row and adds it below the earlier ones. Two LOADING
            // messages give two rows, and a later SUCCESS restyles only the second.
            stateView = StateBinding.inflateTerminalState(
                LayoutInflater.from(this)
            )
        }
        stateView?.let {
            it.thirdView.text = message

            // Configuração de visibilidade inicial
            it.firstView.show()
            it.secondView.show()

            // Atualiza o estado com base no `ResultStatus`
            when (status) {
                // SUCCESS and ERROR hide the progress (secondView) and load their drawable into firstView.
                ResultStatus.SUCCESS -> {
                    // Ícone de sucesso
                    it.secondView.hide()
                    // Coil loads the drawable asynchronously into firstView; the cast throws if
                    // that view is not an ImageView.
                    val imageLoader = Coil.imageLoader(it.firstView.context)
                    val request = ImageRequestBuilder(it.firstView.context)
                    request.data(R.drawable.ic_success)
                    imageLoader.enqueue(request.target(it.firstView as ImageView).build())
                }

                ResultStatus.LOADING -> {
                    // Indicador de carregamento
                    it.secondView.hide()
                }

                ResultStatus.ERROR -> {
                    // Ícone de erro
                    it.secondView.hide()
                    val imageLoader = Coil.imageLoader(it.firstView.context)
                    val request = ImageRequestBuilder(it.firstView.context)
                    request.data(R.drawable.ic_error)
                    imageLoader.enqueue(request.target(it.firstView as ImageView).build())
                }

                else -> {}
            }

            // Adiciona a view de estado somente se `status` é `LOADING`
            if (status == ResultStatus.LOADING) {
                (binding.formLayout as TerminalStepBinding).contentView.addView(it.asLinearLayout())
            }
        }
    }

    /**
     * With waitingForAirplaneMode set, airplane mode on only dismisses the airplane sheet.
     * Airplane mode off dismisses retryDialog and prepares the result panel for submission.
     */
    override fun onResume() {
        super.onResume()

        if (waitingForAirplaneMode) {
            // Verifica novamente o estado do modo avião
            val airPlaneMode = Settings.Global.getInt(
                applicationContext.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0

            if (airPlaneMode) {
                // Modo avião ligado: fecha o diálogo
                airplaneDialog?.dismiss()
            } else {
                retryDialog?.dismiss()
                // Modo avião desligado: prepara o envio do teste
                val panel = binding.resultLayout as TerminalCompleteBinding
                // Only a panel that is already visible is changed. Each resume sets a new click
                // listener, which replaces the old one instead of adding to it.
                if (panel.asLinearLayoutCompat().visibility == View.VISIBLE) {
                    panel.secondaryButton.show()
                    panel.primaryButton.text = "Enviar teste"
                    panel.headerView.text =
                        "É necessário enviar o teste para finalizar a certificação!"
                    panel.footerView.invisible()

                    panel.primaryButton.setOnClickListener {
                        viewModel.submitResult()
                    }
                }
            }
        }
    }

}

// The certification screens' bindings hold their text views as plain views.
private var View.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }
