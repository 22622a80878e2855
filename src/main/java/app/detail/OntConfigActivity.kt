/*
 * The screen collects an ONT vendor, model, SLID and optional password, sends them as a
 * configuration request, and reacts to the outcome through LiveData on ConfigViewModel. onCreate
 * inflates activity_ont_config, resolves each child into EthernetConfigBinding, stores the config
 * source, prefills the SLID, registers observers and only then starts vendor loading. sendConfig
 * runs ConfigOntCoroutine on the IO dispatcher and routes the reply either to dialogLive, which
 * opens the airplane-mode sheet and arms onResume, or to resultLive, which shows an alert. The
 * extension properties at the end give screen names to the generic slots of shared bindings, so
 * each cast depends on which layout filled the binding.
 */
package app.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import app.auth.AppConfig
import app.cart.KoinProviderFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.hide
import extensions.invisible
import app.view.show
import app.loading.AlertDialogHelper
import app.lp.RouterSession
import app.order.ServiceState2
import app.remote.ConfigOntCoroutine
import app.resource.ResultStatus
import app.ui.binding.BottomSheetBinding
import app.ui.binding.DialogBinding
import app.ui.binding.EthernetConfigBinding
import app.ui2.BaseActivity

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.ProductType
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.B2BModel
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class OntConfigActivity : BaseActivity() {
    /**
     * Subclasses supply the AppConfig that onCreate stores on the view model before any observer
     * or vendor load runs.
     */
    abstract fun createConfigSource(): AppConfig
    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must come from one thread;
     * ViewModelProvider(this) scopes the instance to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: ConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ConfigViewModel::class.java]
    }

    /** ViewModelProvider(this) builds the view model from its Koin definition. */
    override val defaultViewModelProviderFactory get() = KoinProviderFactory()

    /**
     * Set only when dialogLive opens the airplane-mode sheet; onResume reads it to decide whether
     * to check the system setting.
     */
    @JvmField
    var waitingForAirplaneMode = false
    @JvmField
    var cancelRequested = false
    /**
     * Written by updatePasswordVisibility together with the password field's visibility.
     */
    @JvmField
    var b2bModel: B2BModel? = null
    /**
     * Kept so onResume can close the sheet once airplane mode is on and onDestroy can close it
     * with the window.
     */
    @JvmField
    var airplaneModeDialog: BottomSheetDialog? = null
    /**
     * Dismissed by onResume when airplane mode is found off.
     */
    var progressDialog: BottomSheetDialog? = null
    @JvmField
    var status: Status = Status.COMPLETED

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EthernetConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the returned view is the layout root
        // and can be cast to ConstraintLayout for the binding.
        val contentView =
            layoutInflater.inflate(R.layout.activity_ont_config, null, false) as View

        // Fails on the first missing child view, naming its resource
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(contentView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(contentView.resources.getResourceName(id))
                )

        // Argument order must match the binding constructor's slots, because the extension
        // properties below read those slots back by position under screen names; reordering one
        // side breaks the casts.
        binding =
            EthernetConfigBinding(
                contentView as ConstraintLayout,
                requireChild<MaterialButton>(R.id.btn_apply),
                requireChild<MaterialButton>(R.id.btn_cancel),
                requireChild<MaterialAutoCompleteTextView>(R.id.ddb_models),
                requireChild<MaterialAutoCompleteTextView>(R.id.ddb_vendor),
                requireChild<EditText>(R.id.edt_psw),
                requireChild<EditText>(R.id.edt_slid),
                requireChild<LinearLayoutCompat>(R.id.finish_content),
                requireChild<Loading>(R.id.loading),
                requireChild<AppCompatTextView>(R.id.psw_label),
                requireChild<AppCompatTextView>(R.id.slid_label),
                DialogBinding.bindLoadingView(requireChild<View>(R.id.terminal_complete_include)),
                requireChild<TextInputLayout>(R.id.til_models),
                requireChild<TextInputLayout>(R.id.til_vendor),
                requireChild<HeaderSmall>(R.id.toolbar),
                requireChild<AppCompatTextView>(R.id.tv_title),
            )
        setContentView(contentView)

        // Must precede fetchVendors at the end of onCreate, which reads the view model's config.
        this.viewModel.config = createConfigSource()

        // type_args is optional; when absent or null, trackingType keeps whatever value the view
        // model already holds.
        this.intent.extras?.getString("type_args")?.let { typeArgs ->
            this.viewModel.trackingType = TrackingType.getType(typeArgs)
        }

        // HPSD orders take the SLID from the ACESSO specification; other types take the GPON ONT
        // id; any null link in either chain leaves the field empty.
        if (this.viewModel.trackingType == TrackingType.HPSD) {
            binding.edtSlid.setText(
                ServiceState2.findSpecification("ACESSO")?.SLID ?: ""
            )
        } else {
            binding.edtSlid.setText(RouterSession.evbeTor?.tech?.gpon?.idOnt ?: "")
        }

        binding.toolbar.setOnBackClickListener { finish() }
        binding.ipAddressContent.setOnClickListener(SetupClickListener(this, 1))
        // Tapping this slot closes the screen, like the toolbar's back action.
        binding.ipAddressLabel.setOnClickListener { _ -> finish() }

        val configViewModel = this.viewModel
        // Every failure message from sendConfig arrives here and is shown in an alert.
        configViewModel.resultLive.observe(this) { result ->
            showErrorDialog(result)
        }

        // statusLive and loadingLive drive the same Loading view, so whichever posts last decides
        // its visibility.
        configViewModel.statusLive.observe(this) { showLoading ->
            if (showLoading) {
                binding.loading.show()
            } else {
                binding.loading.hide()
            }
        }

        configViewModel.finishLive.observe(this) { vendors ->
            StateCallback(this, 4).invoke(vendors)
        }

        // True only when no task result exists ten seconds after a send; it shows the panel that
        // sendConfig hid.
        configViewModel.messageLive.observe(this) { failed ->
            if (failed) {
                binding.finishContent.show()
            }
        }

        configViewModel.cancelLive.observe(this) { _ ->
            finish()
        }

        configViewModel.loadingLive.observe(this) { show ->
            if (show) {
                binding.loading.show()
            } else {
                binding.loading.hide()
            }
        }

        // The sheet is stored and the wait flag set before StateCallback runs, so onResume can
        // react once the user returns from settings.
        configViewModel.dialogLive.observe(this) { message ->
            airplaneModeDialog = showMessageDialog(message).also {
                waitingForAirplaneMode = true
            }
            StateCallback(this, 6).invoke(message)
        }

        // viewModelScope ties the load to the view model's lifetime rather than the activity's;
        // the vendor list is posted on finishLive.
        val loadViewModel = this.viewModel
        loadViewModel.viewModelScope.launch {
            loadViewModel.fetchVendors()
        }
    }

    @JvmName("updatePasswordVisibility")
    fun updatePasswordVisibility(b2bModel: B2BModel?) {
        this.b2bModel = b2bModel
        // Only an explicit true shows the password; a null model or a false or null flag hides
        // both label and field.
        if (b2bModel?.input_pwd == true) {
            binding.pswLabel.show()
            binding.edtPsw.show()
        } else {
            binding.pswLabel.hide()
            binding.edtPsw.hide()
        }
    }

    fun sendConfig() {
        // Hidden at each send so the delayed messageLive check can reveal it again.
        binding.finishContent.hide()

        val configViewModel = this.viewModel
        // All inputs are read here on the main thread, before the coroutine switches to IO, where
        // views must not be touched.
        val vendor = binding.ddbVendor.text.toString()
        val model = binding.ddbModels.text.toString()
        val slid = binding.edtSlid.text.toString()
        val psw = binding.edtPsw.text.toString()

        configViewModel.statusLive.value = true

        // HPSD uses the order's access designator; other types use the session's idVantive; a
        // missing value becomes an empty string.
        val accessDesignator = if (configViewModel.trackingType == TrackingType.HPSD) {
            ServiceState2.orderByUser?.data?.specifications?.XA_ACCESS_DESIGNATOR ?: ""
        } else {
            RouterSession.evbeTor?.idVantive ?: ""
        }

        configViewModel.viewModelScope.launch {
            // The request runs on Dispatchers.IO; viewModelScope resumes on the main thread, so
            // the LiveData writes below can set value directly.
            val result = withContext(
                Dispatchers.IO,
                ConfigOntCoroutine(
                    configViewModel.networkSource,
                    vendor,
                    model,
                    slid,
                    psw,
                    accessDesignator,
                    null
                ) as suspend CoroutineScope.() -> Resource<TaskResultModel>
            )
            // Example: SUCCESS with idStatusResult 1 goes to dialogLive and the airplane sheet;
            // SUCCESS with status 2 or null data, or any non-success result, goes to resultLive
            // with its message or the default text.
            if (result.status == ResultStatus.SUCCESS) {
                val taskData = result.data
                configViewModel.taskResult = taskData
                if (taskData != null) {
                    val idService = RouterSession.evbeTor?.idServico
                    // The product name prefers the extra's produto, then the service name, then an
                    // empty string.
                    val productName = RouterSession.evbeTor?.extra?.produto
                        ?: RouterSession.evbeTor?.service?.name
                        ?: ""
                    taskData.productType = ProductType(idService, productName)
                }
                if (taskData?.idStatusResult == 1) {
                    configViewModel.dialogLive.value = taskData?.messageResult ?: ""
                } else {
                    configViewModel.resultLive.value = taskData?.messageResult ?: "Error ao configurar ONT"
                }
            } else {
                configViewModel.resultLive.value = result.message ?: "Error ao configurar ONT"
            }
            // Waits 10,000 ms, ten seconds; taskResult is written only on SUCCESS, so after a
            // failed first send it is still null and the finish panel appears.
            delay(10000L)
            configViewModel.messageLive.value = configViewModel.taskResult == null
        }
    }

    override fun onResume() {
        super.onResume()
        if (waitingForAirplaneMode) {
            // A missing setting reads as 0, treated as airplane mode off.
            val airplaneMode = Settings.Global.getInt(
                applicationContext.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            )
            // Non-zero means the user turned airplane mode on, so the prompt sheet is no longer
            // needed.
            if (airplaneMode != 0) {
                airplaneModeDialog?.dismiss()
            } else {
                progressDialog?.dismiss()
                // Airplane mode is off again: the test still has to be sent
                binding.finishPanel.let { dialog ->
                    if (dialog.root.visibility == View.VISIBLE) {
                        // Only a visible finish panel is repurposed: retry hidden, the animation
                        // made invisible so it keeps its space, and the primary button now just
                        // closes the screen.
                        dialog.btnRetry.hide()
                        dialog.btnFinish.text = "Enviar teste"
                        dialog.tvLoadingMsg.text = "É necessário enviar o teste para finalizar a certificação!"
                        dialog.ltAnimation.invisible()
                        dialog.primaryButton.setOnClickListener {
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Any view in the window supplies the same window token, so this hides the keyboard
        // whichever field has focus.
        val activeView = binding.edtSlid
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activeView.windowToken, 0)
        super.onPause()
    }

    override fun onDestroy() {
        // Dismissing here keeps the sheet from outliving the activity's window.
        airplaneModeDialog?.dismiss()
        super.onDestroy()
    }

    fun showMessageDialog(message: String?): BottomSheetDialog {
        val dialog = BottomSheetDialog(this)
        // Not cancelable, so only the continue button or the dismiss calls in onResume and
        // onDestroy close it.
        dialog.setCancelable(false)

        val dialogBinding = BottomSheetBinding.inflateAirplaneConfig(LayoutInflater.from(this))

        // A null message leaves the layout's own title text.
        message?.let {
            dialogBinding.titleText.text = it
        }

        dialogBinding.continueButton.setOnClickListener { dialog.dismiss() }
        // Opens the system airplane-mode settings; on return onResume checks the setting.
        dialogBinding.goConfigButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
        }

        dialog.setContentView(dialogBinding.root)
        dialog.show()
        return dialog
    }

    fun copyToClipboard(text: String?) {
        val manager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed; a null text is passed through as the clip's content.
        val clip = ClipData.newPlainText("text", text)
        manager.setPrimaryClip(clip)
        Toast.makeText(this, "Texto copiado!", Toast.LENGTH_SHORT).show()
    }

    @JvmName("showErrorDialog")
    fun showErrorDialog(message: String?) {
        AlertDialogHelper(this, message, true, null, 0).apply {
            setPositiveButtonRes(R.string.ok) { }
        }.build().show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

// The ONT configuration screen's names for the slots of the shared bindings. activity_ont_config
// fills EthernetConfigBinding through its ConstraintLayout constructor (OntConfigActivity.onCreate).
internal val EthernetConfigBinding.edtSlid get() = dnsAddressLabel as EditText
internal val EthernetConfigBinding.edtPsw get() = dnsAddressContent as EditText
internal val EthernetConfigBinding.pswLabel get() = gatewayView as AppCompatTextView
internal val EthernetConfigBinding.ddbVendor get() = ipAddressText as MaterialAutoCompleteTextView
internal val EthernetConfigBinding.ddbModels get() = dnsAddressText as MaterialAutoCompleteTextView
internal val EthernetConfigBinding.loading get() = goConfigButton as Loading
internal val EthernetConfigBinding.finishContent get() = continueButton as LinearLayoutCompat
internal val EthernetConfigBinding.toolbar get() = titleView as HeaderSmall
/**
 * Throws ClassCastException on first use, in onResume, unless this slot holds the DialogBinding
 * built by bindLoadingView.
 */
internal val EthernetConfigBinding.finishPanel get() = gatewayLabel as DialogBinding

// The same binding inflated from bottom_shee_ethernet_config (the Ethernet data sheet).
internal val EthernetConfigBinding.btnClose: View get() = continueButton
/**
 * These names reuse slots already named above, for example continueButton as both finishContent
 * and btnClose, so which set applies depends on the layout inflated; reading the wrong set fails
 * its cast.
 */
internal val EthernetConfigBinding.btnAirplaneMode: View get() = goConfigButton
internal val EthernetConfigBinding.txtIp get() = ipAddressText as TextView
internal val EthernetConfigBinding.txtSubnet get() = maskView as TextView
internal val EthernetConfigBinding.txtDns get() = dnsAddressText as TextView
internal val EthernetConfigBinding.txtGateway get() = gatewayView as TextView
internal val EthernetConfigBinding.ipContainer: View get() = ipAddressContent
internal val EthernetConfigBinding.subnetContainer: View get() = maskContent
internal val EthernetConfigBinding.dnsContainer: View get() = dnsAddressContent
internal val EthernetConfigBinding.gatewayContainer: View get() = gatewayContent

// The finish panel (terminal_complete) bound by DialogBinding.bindLoadingView.
internal val DialogBinding.btnFinish get() = primaryButton as MaterialButton
/**
 * onResume relabels the finish panel through these names; btnFinish and the listener in onResume
 * both reach primaryButton.
 */
internal val DialogBinding.btnRetry: View get() = secondaryButton
internal val DialogBinding.ltAnimation: View get() = footerView
internal val DialogBinding.tvLoadingMsg get() = headerView as AppCompatTextView

/** The screen's source of configuration (LP, EvbeTor, FUST GPON), kept on the view model. */
internal var ConfigViewModel.config: AppConfig?
    get() = appConfig
    set(value) {
        // The setter writes appConfig, the same field configRepository reads, so both see the
        // value stored in onCreate.
        appConfig = value
    }
/**
 * Read-only view of the same appConfig, for callers that only consume the config.
 */
internal val ConfigViewModel.configRepository: AppConfig? get() = appConfig

/** Loads the ONT vendors of the B2B parameters; the list is posted on finishLive. */
internal suspend fun ConfigViewModel.fetchVendors() = OntVendorLoader(this).load()
