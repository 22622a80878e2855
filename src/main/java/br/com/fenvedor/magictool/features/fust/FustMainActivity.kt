/*
 * Runs the FUST activation screen. It works out the access technology, lays out numbered step
 * cards whose clicks go to FustMainAction and FustMainClickListener handlers, and opens the
 * dialogs that collect ONT and SLID data. getTechnology feeds both showInitialStep and setupSteps,
 * and every layout choice follows from its result. The ONT and SLID dialogs each inflate a fresh
 * binding into the shared ontDialogBinding field. updateConfirmButton reads that field together
 * with selectedVendor and selectedModel. onStart registers a result callback each time it runs,
 * but attaches the LiveData observers only on its first call.
 */
package br.com.fenvedor.magictool.features.fust

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.B2BModel
import br.com.fenvedor.magictool.data.entity.response.B2BVendor
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import app.auth.AppConfig
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.loading.AlertDialogHelper
import app.loading.AnimatedAlertDialog
import app.ui.binding.DialogOntInfoBinding
import extensions.hide
import app.view.show
import app.cart.DismissDialogClickListener
import app.ads.ObserverWrapper as ObserverAdapter
import app.lp.RouterSession
import app.jaldetix.actions.FustMainAction
import app.jaldetix.actions.FustMainClickListener
import app.jaldetix.actions.FustMainDialogClickListener
import app.jaldetix.actions.FustMainResultCallback
import app.jaldetix.actions.FustResultHandler
import app.jaldetix.actions.FustSearchWatcher
import app.jaldetix.actions.VendorItemClickListener
import app.datastore.DialogConfirmAction

class FustMainActivity : EvbeTorMainActivity() {

    /**
     * getTechnology reads this lazy value and returns it when it is not null.
     */
    private val technologyCache = lazy(FustMainAction(this, 25))
    /**
     * getLoadingDialog casts this value to AnimatedAlertDialog, so it has to hold a dialog; any
     * other value makes that cast throw.
     */
    private val routerInfo = lazy(FustMainAction(this, 23))
    @JvmField
    val statusViewModel = lazy(FustMainAction(this, 26))

    @JvmField
    var isFirstRun = true

    /**
     * Registered in a property initializer, so the registration happens while the activity is
     * being constructed, before it reaches STARTED.
     */
    val permissionRequest = registerForActivityResult(StartActivityForResult(), FustMainResultCallback(this, 0))

    @JvmField
    var isCertificationRunning = false
    @JvmField
    var isConnected = false

    /**
     * updateConfirmButton needs this and selectedModel to be non-null before it will enable the
     * confirm button.
     */
    @JvmField
    var selectedVendor: B2BVendor? = null
    @JvmField
    var selectedModel: B2BModel? = null

    /**
     * Each dialog opener overwrites this field, so it always points at the views of the most
     * recently opened dialog. While it is null, every safe-call use of it does nothing.
     */
    var ontDialogBinding: DialogOntInfoBinding? = null

    private var observersRegistered = false

    // Habilita o botão de confirmação somente com fabricante, modelo e texto preenchidos
    fun updateConfirmButton() {
        // For example, with both selections set and the text "ABC123", the button is enabled with
        // the purpura tint. If the text is cleared, or either selection is null, control falls
        // through to the light_gray1 branch below.
        if (selectedModel != null && selectedVendor != null) {
            val text = ontDialogBinding?.ontInput?.text
            if (!text.isNullOrEmpty()) {
                ontDialogBinding?.confirmButton?.isEnabled = true
                ontDialogBinding?.confirmButton?.backgroundTintList =
                    ContextCompat.getColorStateList(applicationContext, R.color.purpura)
                return
            }
        }
        ontDialogBinding?.confirmButton?.isEnabled = false
        ontDialogBinding?.confirmButton?.backgroundTintList =
            ContextCompat.getColorStateList(applicationContext, R.color.light_gray1)
    }

    fun showOntInfoDialog() {
        ontDialogBinding = DialogOntInfoBinding.inflate(LayoutInflater.from(this))
        ontDialogBinding?.titleText?.text = "Insira as informações de sua ONT!!"
        // The button starts disabled. Only updateConfirmButton, called with a vendor, a model and
        // text all present, turns it on.
        ontDialogBinding?.confirmButton?.isEnabled = false
        ontDialogBinding?.confirmButton?.backgroundTintList =
            ContextCompat.getColorStateList(applicationContext, R.color.light_gray1)
        ontDialogBinding?.ontInput?.show()
        ontDialogBinding?.ontInput?.addTextChangedListener(FustSearchWatcher(this, 0))

        val builder = AlertDialog.Builder(this)
        builder.setView(ontDialogBinding?.dialogCard)
        val dialog = builder.create()
        ontDialogBinding?.closeButton?.setOnClickListener(DismissDialogClickListener(dialog, 5))

        // Fundo transparente com margem para o card do diálogo
        val background = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
        dialog.window?.setBackgroundDrawable(background)

        // A view keeps only one click listener, so this one replaces the listener set on
        // closeButton above.
        ontDialogBinding?.closeButton?.setOnClickListener(DismissDialogClickListener(dialog, 6))
        ontDialogBinding?.slidInput?.hide()
        ontDialogBinding?.slidInput?.addTextChangedListener(FustSearchWatcher(this, 1))
        ontDialogBinding?.confirmButton?.setOnClickListener(FustMainDialogClickListener(this, dialog, 1))

        // The binding was assigned by the inflate call at the top of this method, so the non-null
        // assertion holds here.
        val modelInput = ontDialogBinding!!.modelInput
        val vendorInput = ontDialogBinding!!.vendorInput
        val vendors = viewModel.vendors

        // Fabricante -> modelos disponíveis
        val vendorModels = vendors?.map { vendor -> vendor.name to vendor.models }?.toMap() ?: emptyMap()

        vendorInput.setDropDownBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
        // The dropdown shows the map's keys, so it lists each distinct vendor name once.
        vendorInput.setSimpleItems(vendorModels.keys.toList().toTypedArray())
        vendorInput.setDropDownBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
        // The click listener receives both the raw vendor list and the name-to-models map, along
        // with the model input, so that picking a vendor can act on the model field.
        vendorInput.setOnItemClickListener(
            VendorItemClickListener(this, vendors, modelInput, vendorModels, vendorInput, 0)
        )
        dialog.show()
    }

    fun showSlidDialog() {
        // Reuses the ONT dialog layout but hides the vendor and model fields, so this dialog only
        // works with the SLID input and the extra action button.
        ontDialogBinding = DialogOntInfoBinding.inflate(LayoutInflater.from(this))
        ontDialogBinding?.confirmButton?.isEnabled = false
        ontDialogBinding?.confirmButton?.backgroundTintList =
            ContextCompat.getColorStateList(applicationContext, R.color.light_gray1)
        ontDialogBinding?.vendorLayout?.hide()
        ontDialogBinding?.modelLayout?.hide()
        ontDialogBinding?.actionButton?.show()
        ontDialogBinding?.actionButton?.setSafeClickListener(FustMainAction(this, 24))

        val builder = AlertDialog.Builder(this)
        builder.setView(ontDialogBinding?.dialogCard)
        val dialog = builder.create()
        ontDialogBinding?.closeButton?.setOnClickListener(DismissDialogClickListener(dialog, 3))

        // Fundo transparente com margem para o card do diálogo
        val background = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
        dialog.window?.setBackgroundDrawable(background)

        // Replaces the closeButton listener set above, because a view holds only one click
        // listener.
        ontDialogBinding?.closeButton?.setOnClickListener(DismissDialogClickListener(dialog, 4))
        ontDialogBinding?.slidInput?.addTextChangedListener(FustSearchWatcher(this, 2))
        // Uses the same confirm listener class as the ONT dialog but with variant 0, against
        // variant 1 there.
        ontDialogBinding?.confirmButton?.setOnClickListener(FustMainDialogClickListener(this, dialog, 0))
        dialog.show()
    }

    override fun showInitialStep() {
        // The choice depends on the enum's declaration position rather than on named constants.
        // Ordinals 11 and 12 show the single SWT card, 13 and 14 go to setupSteps, and any other
        // ordinal resets the views and asks for a Wi-Fi connection first.
        when (getTechnology().ordinal) {
            11, 12 -> {
                binding.auxPanel.certificationContent.hide()
                with(binding.extraPanelTwo) {
                    routerContent.hide()
                    ipTypeButton.setImageResource(R.drawable.ic_active_erb)
                    ipTypeLabel.text = "SWT"
                    ontContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 5))
                }
            }
            13 -> {
                setupSteps()
            }
            14 -> {
                setupSteps()
            }
            else -> {
                resetViews()
                val dialog = AlertDialogHelper(
                    this,
                    " Para iniciar as configurações, favor certificar que está conectado no Wi-Fi do HGU à ser instalado!",
                    false
                )
                dialog.setPositiveButton("Conectar no WI-FI", FustMainAction(this, 21))
                dialog.setNegativeButton("Continuar", FustMainAction(this, 22))
                dialog.build().show()
            }
        }
    }

    /**
     * The dialog instance is created lazily on the first call and the same instance is returned on
     * every later call.
     */
    fun getLoadingDialog(): AnimatedAlertDialog = routerInfo.value as AnimatedAlertDialog

    /** The same loading dialog, as the FUST click and result actions name it. */
    fun getProgressDialog(): AnimatedAlertDialog = getLoadingDialog()

    fun getTechnology(): AppConfig {
        if (technologyCache.value != null) {
            return technologyCache.value as AppConfig
        }
        // Consulted only when the cached value is null. An idTecnologia of 2 gives FUST_GPON; null
        // or any other id gives FUST_ERB, so a missing session also resolves to FUST_ERB.
        val idTecnologia = RouterSession.evbeTor?.linkPrincipalForm?.idTecnologia
        return if (idTecnologia == null || idTecnologia != 2) AppConfig.FUST_ERB else AppConfig.FUST_GPON
    }

    fun setupSteps() {
        // The steps take the place of the HGU access form, as on the first step (showInitialStep).
        resetViews()
        // Branch order matters: FUST_GPON is tested first, then FUST_GPON_V2, and every other
        // technology lands in the final branch.
        when {
            getTechnology() == AppConfig.FUST_GPON -> {
                binding.mainContent.show()
                binding.infoPanel.root.hide()

                with(binding.extraPanelTwo) {
                    routerContent.hide()
                    ipTypeButton.setImageResource(R.drawable.ic_active_erb)
                    ipTypeLabel.text = "SLID ONT\nPasso 1"
                    ontContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 15))
                }

                binding.labelOne.text = "Certificações e Validações  Remotas"

                with(binding.auxPanel) {
                    maskContent.text = "Acesso GPON\nPasso 2"
                    certificationContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 17))

                    // bridgeContent is hidden in this branch, but its label and listener are still
                    // set.
                    bridgeContent.hide()
                    dnsAddressLabel.text = "Bridge\nPasso 3"
                    bridgeContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 18))

                    titleView.text = "Finalizar ordem\nPasso 3"
                    finishContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 20))
                }
            }
            isGponV2() -> {
                binding.mainContent.show()
                binding.infoPanel.root.hide()

                with(binding.extraPanelTwo) {
                    routerContent.hide()
                    ipTypeButton.setImageResource(R.drawable.ic_active_erb)
                    ipTypeLabel.text = "Associar ONT\nPasso 1"
                    ontContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 6))
                }

                binding.labelOne.text = "Certificações e Validações  Remotas"

                with(binding.auxPanel) {
                    maskContent.text = "Acesso GPON\nPasso 2"
                    certificationContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 9))

                    bridgeContent.hide()
                    dnsAddressLabel.text = "Bridge\nPasso 3"
                    bridgeContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 10))

                    titleView.text = "Finalizar ordem\nPasso 3"
                    finishContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 12))
                }
            }
            else -> {

                binding.mainContent.show()
                binding.infoPanel.root.hide()

                binding.labelOne.text = "Certificações e Validações  Remotas"

                with(binding.auxPanel) {
                    maskContent.text = "Acesso GPON\nPasso ${if (isGponV2()) "2" else "3"}"
                    // This branch uses plain setOnClickListener with FustMainClickListener, while
                    // the other branches use setSafeClickListener with FustMainAction.
                    certificationContent.setOnClickListener(FustMainClickListener(this@FustMainActivity, 0))

                    bridgeContent.show()
                    dnsAddressLabel.text = "Bridge\nPasso ${if (!isGponV2()) "4" else "3"}"
                    bridgeContent.setOnClickListener(FustMainClickListener(this@FustMainActivity, 1))

                    titleView.text = "Finalizar ordem\nPasso ${if (!isGponV2()) "5" else "4"}"
                    finishContent.setOnClickListener(FustMainClickListener(this@FustMainActivity, 2))
                }

                with(binding.extraPanelTwo) {
                    routerContent.hide()
                    if (isGponV2()) {
                        ipTypeButton.setImageResource(R.drawable.ic_ont_small)
                        ipTypeLabel.text = "ONT\nPasso 1"
                        ontContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 2))
                    } else {
                        ipTypeButton.setImageResource(R.drawable.ic_active_erb)
                        ipTypeLabel.text = "SLID\nPasso 1"
                        ontContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 3))

                        // Segundo passo (SLID ONT) visível apenas neste fluxo
                        routerContent.show()
                        ipTypeButtonSecond.setImageResource(R.drawable.ic_ont_small)
                        ipTypeLabel2.text = "SLID ONT\nPasso 2"
                        routerContent.setSafeClickListener(FustMainAction(this@FustMainActivity, 4))
                    }
                }
            }
        }
    }

    /**
     * Calls getTechnology on every use, so the result follows any change in the cached value or in
     * the session.
     */
    fun isGponV2(): Boolean = getTechnology() == AppConfig.FUST_GPON_V2

    /**
     * onConfirmed is not called here. It is passed to the action attached to the positive button,
     * and the dialog offers no negative button.
     */
    fun confirmFiberConnection(onConfirmed: () -> Unit) {
        val dialog = AlertDialogHelper(
            this,
            "Validar que a fibra óptica esteja conectada no HGU para certificar o circuito!!",
            false
        )
        dialog.setPositiveButton("Continuar", DialogConfirmAction(this, 3, onConfirmed))
        dialog.build().show()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so checkProgrammingPending is reassigned each time the activity
        // starts again.
        checkProgrammingPending = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FustMainResultCallback(this, 1))
        binding.headerBar.setTitle(getString(R.string.activ_fust))
        viewModel.isBusy = true
        viewModel.isFinished = true

        // INVISIBLE hides facilitiesContent but keeps its space in the layout.
        binding.extraPanelTwo.facilitiesContent.visibility = View.INVISIBLE
        binding.extraPanelTwo.checkContent.hide()

        val trackingViewModel = viewModel
        // Each observer is tied to this activity's lifecycle. The set is added once, on the first
        // onStart call.
        if (!observersRegistered) {
            observersRegistered = true
            trackingViewModel.titleLiveData.observe(this, ObserverAdapter(16, FustResultHandler(this, 0)))
            trackingViewModel.messageLiveData.observe(this, ObserverAdapter(16, FustResultHandler(this, 1)))
            trackingViewModel.detailLiveData.observe(this, ObserverAdapter(16, FustResultHandler(this, 2)))
            trackingViewModel.modelFound.observe(this, ObserverAdapter(16, FustResultHandler(this, 3)))
        }
    }

    companion object {
        @JvmField
        val `$stable` = 0

        /** The step FUST screens are opened on (no step chosen). */
        const val DEFAULT_STEP = 0
    }
}
