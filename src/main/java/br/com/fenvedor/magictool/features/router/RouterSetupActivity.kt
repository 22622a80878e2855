/*
 * Shows a router form, or a switch form in SWT mode, and fills it from the order data held in
 * RouterSession (evbeTor, erbNetwork, swtGeneral) and from the order specifications returned by
 * findSpecification. onCreate copies the intent extras into the view model, shows one of the two
 * field groups and wires the observers. It then calls setupHostnameField, which runs the three
 * populate methods in an order set by mode and tracking type. Two of those methods write the same
 * inputs, so whichever runs last wins. The populate methods end in updateInterfaceFields, which
 * fills the interface dropdowns from b2bModel, and the companion builds the intents that open this
 * screen and the terminal.
 */
package br.com.fenvedor.magictool.features.router

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.B2BModel
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.order.flow.ConnectionType
import androidx.activity.result.contract.ActivityResultContracts
import br.com.fenvedor.magictool.features.router.RouterSetupBinding as RouterTerminalBinding
import app.loading.AlertDialogHelper
import extensions.gone
import app.view.show
import app.text.TextUtils2.addToLastSegment
import text.orDash
import app.order.MediumType
import app.order.ServiceState2.findSpecification
import app.order.ServiceState2.swaSpecification as getAccessSpecification
import app.lp.RouterSession as LPTerminalSession
import app.lp.RouterSession
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity
import app.state.TrackingState
import app.net.PushDataListeners
import app.net.MapConsumer
import validation.isVisibleAndEmpty
import app.checkout.RouterViewModel
import alarm.ui.ClickDispatcher
import app.checkout.RouterVendorAction
import app.checkout.checkApproval
import app.checkout.loadVendors
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing MapConsumer lets PushDataListeners deliver pushed key/value maps to accept while
 * this activity is registered.
 */
class RouterSetupActivity : BaseActivity(), MapConsumer {
    /**
     * Injected by Koin. It holds trackingType and swtMode, which most methods here branch on, plus
     * the error, loading and vendor LiveData observed in onCreate.
     */
    val viewModel: RouterViewModel by viewModel()

    /**
     * Registered as a property so it exists before the activity starts. Only RESULT_OK from the
     * launched screen closes this form; any other result leaves the form open for edits.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    lateinit var binding: RouterTerminalBinding
    /**
     * Backing store for selectedModel. While it is null, updateInterfaceFields hides the interface
     * rows and every interface dropdown gets an empty list.
     */
    var b2bModel: B2BModel? = null

    /** The model chosen in the dropdown (the vendor and model listeners set it). */
    var selectedModel: B2BModel?
        get() = b2bModel
        set(value) {
            b2bModel = value
        }

    /**
     * Fixed at true, so in updateInterfaceFields the vendor WAN/LAN/loopback rows depend on
     * b2bModel alone.
     */
    val hasVendorLayouts = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RouterTerminalBinding.inflateRouterSetup(layoutInflater)
        setContentView(binding.rootView)

        // The string extra is mapped through TrackingType.getType. With no extra, the view model
        // keeps its own default type.
        intent.extras?.getString("type_args")?.let {
            viewModel.trackingType = TrackingType.getType(it)
        }

        // Bundle.getBoolean returns false for a missing key, so this block is skipped only when
        // there are no extras at all.
        intent.extras?.getBoolean("swt_args")?.let { swt ->
            viewModel.swtMode = swt
            if (swt) {
                binding.toolbar.setTitle("Pré-config SWT")
            }
        }
        // Exactly one of the two field groups is visible: the switch fields in SWT mode and the
        // router fields otherwise.
        if (viewModel.swtMode) {
            binding.fieldsBinding.rootLayout.gone()
            binding.swtFieldsBinding.rootLayout.show()
        } else {
            binding.fieldsBinding.rootLayout.show()
            binding.swtFieldsBinding.rootLayout.gone()
        }
        binding.toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.applyButton.setOnClickListener { collectForm() }
        viewModel.errorLiveData.observe(this) {
            showMessageDialog(it)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Each new vendor list is handed to a fresh RouterVendorAction built with this activity
        // and the value 1.
        viewModel.vendorsLiveData.observe(this) { RouterVendorAction(this, 1).invoke(it) }

        // Runs after the extras are read, because it branches on swtMode and trackingType when it
        // chooses which fields to fill and in what order.
        setupHostnameField()

        // Called after the observers are attached, so the loading state, errors and vendor list it
        // produces reach the UI.
        viewModel.loadVendors()
    }

    /** Checks the form (ClickDispatcher 26), then collects it into the session's router configuration and opens the terminal. */
    fun collectForm() {
        // Validation and collection are done inside ClickDispatcher with code 26, which receives
        // the apply button as the clicked view.
        ClickDispatcher(26, this).onClick(binding.applyButton)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so accept only receives pushed maps while the
        // activity is resumed.
        PushDataListeners.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        PushDataListeners.register(this)
    }

    /**
     * Fills the IPv4 WAN, loopback and LAN fields plus the VLAN and speed fields from
     * evbeTor.linkPrincipalForm. It does nothing when evbeTor or linkPrincipalForm is null.
     */
    fun populateLinkFields() {
        val evbeTorDataModel = LPTerminalSession.evbeTor
        evbeTorDataModel?.linkPrincipalForm?.let { model ->
            binding.fieldsBinding.inputNineteen.setText(addToLastSegment(1, model.ipWanPe))
            // The CPE mask is preferred and the PE mask is the fallback. The same choice feeds
            // getPrefixForMask on the next call, and a null result there leaves the prefix field
            // empty.
            binding.fieldsBinding.inputTwentyThree.setText(
                model.mascaraWanCpe ?: model.mascaraWanPe,
            )
            binding.fieldsBinding.inputTwentyTwo.setText(
                viewModel.getPrefixForMask(
                    model
                        .mascaraWanCpe
                        ?: model.mascaraWanPe,
                ) ?: "",
            )
            binding.fieldsBinding.inputTwenty.setText(model.ipWanPe)
            binding.fieldsBinding.inputThirteen.setText(model.ipLoopback)
            // The loopback is always written as a single-host /32 with its matching mask, whatever
            // the order data holds.
            binding.fieldsBinding.inputFourteen.setText("32")
            binding.fieldsBinding.inputFifteen.setText("255.255.255.255")

            binding.fieldsBinding.inputSeven.setText(model.ipLanCpe)
            binding.fieldsBinding.inputTen.setText(
                model
                    .mascaraLanCpe,
            )
            binding.fieldsBinding.inputNine.setText(
                viewModel.getPrefixForMask(model.mascaraLanCpe) ?: "",
            )
            binding.fieldsBinding.inputEight.setText(model.networkLanCPE ?: "")
            binding.fieldsBinding.inputFive.setText(addToLastSegment(7, model.networkLanCPE) ?: "")
            // inputTwo and inputThree both get the ERB cvlan first and fall back to the swtGeneral
            // cvlan as text. When both are null, the fields are left empty.
            binding.fieldsBinding.inputTwo.setText(
                LPTerminalSession.erbNetwork?.attributes?.cvlan ?: LPTerminalSession
                    .swtGeneral
                    ?.cvlan?.toString(),
            )
            binding.fieldsBinding.inputThree.setText(
                LPTerminalSession.erbNetwork?.attributes?.cvlan ?: LPTerminalSession
                    .swtGeneral
                    ?.cvlan?.toString(),
            )
            // Only an explicit false replaces inputThree with vlanUsuario and shows it. A null
            // swtEnabled takes the else branch and hides the field, the same as true.
            if (LPTerminalSession.swtEnabled == false) {
                binding.fieldsBinding.inputThree.setText(
                    LPTerminalSession.evbeTor?.linkPrincipalForm?.vlanUsuario,
                )
                binding.fieldsBinding.edtCvlanErbLabel.show()
                binding.fieldsBinding.inputThree.show()
            } else {
                binding.fieldsBinding.edtCvlanErbLabel.gone()
                binding.fieldsBinding.inputThree.gone()
            }

            // When the LAN network address came through blank, it is derived from ipLanCpe through
            // addToLastSegment with -1 and tinted light_gray1.
            if (binding.fieldsBinding.inputEight.isVisibleAndEmpty()) {
                binding.fieldsBinding.inputEight.setText(
                    addToLastSegment(
                        -1,
                        model
                            .ipLanCpe,
                    ),
                )
                binding.fieldsBinding.inputEight.backgroundTintList =
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.light_gray1,
                    )
            }

            // This must run after the inputEight fallback above, because the broadcast is derived
            // from whatever inputEight now holds.
            if (binding.fieldsBinding.inputFive.isVisibleAndEmpty()) {
                binding.fieldsBinding.inputFive.setText(
                    addToLastSegment(
                        7,
                        binding.fieldsBinding
                            .inputEight
                            .text
                            .toString(),
                    ),
                )
                binding.fieldsBinding.inputFive.backgroundTintList =
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.light_gray1,
                    )
            }

            if (viewModel.isVpnIp()) {
                binding.fieldsBinding.inputTen.setText("255.255.255.0")
                binding.fieldsBinding.inputNine.setText("24")
                binding.fieldsBinding.inputSeven.setText("192.168.1.1")
                binding.fieldsBinding.inputEight.gone()
                binding.fieldsBinding.tvLanNetAddr.gone()
                binding.fieldsBinding.inputFive.gone()
                binding.fieldsBinding.tvLanBroadcastAddr.gone()
            }

            // A null speed becomes the text "null", and any non-integer text survives unchanged
            // because the toInt exception is swallowed. Since the when subject is the constant
            // "Megabits", factor is always 1024: for example, 100 becomes "102400".
            var bandwidth = LPTerminalSession.evbeTor?.linkPrincipalForm?.velocidadeLink.toString()
            // The link speed is always given in megabits here
            val factor = when ("Megabits") {
                "Megabits" -> 1024
                "Gigabit" -> 1024000
                else -> 1
            }

            try {
                val bandwidthInt = bandwidth.toInt() * factor
                bandwidth = bandwidthInt.toString()
            } catch (e: Exception) {
            }
            binding.fieldsBinding.inputOne.setText(bandwidth)

            // The speed field gets the raw link speed, with no factor applied.
            binding.fieldsBinding.inputSixteen.setText(
                LPTerminalSession.evbeTor
                    ?.linkPrincipalForm
                    ?.velocidadeLink
                    .toString(),
            )
            binding.fieldsBinding.velContent.show()

            // Runs after the VPN branch, so a SIP service shows the LAN network and broadcast rows
            // again even when the VPN branch hid them.
            if (viewModel.isSipService()) {
                binding.fieldsBinding.inputEight.show()
                binding.fieldsBinding.tvLanNetAddr.show()
                binding.fieldsBinding.inputFive.show()
                binding.fieldsBinding.tvLanBroadcastAddr.show()
            }

            // Refreshes the vendor interface rows and dropdowns for the current b2bModel once the
            // link fields are set.
            updateInterfaceFields()
        }
    }

    /**
     * Limits the hostname to upper case with a length cap from the view model, then fills the
     * forms. The order matters because populateLinkFields and populateSpecificationFields write
     * many of the same inputs, so the later call's values stay.
     */
    fun setupHostnameField() {
        with(binding) {
            fieldsBinding.edtHostname.filters = arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(viewModel.getHostnameLength()),
            )
            fieldsBinding.edtHostname.setText(viewModel.getClientName())
            // Attached after the initial setText, so only later edits are copied. The copy happens
            // only in the router form for HPSD orders, and the swt client name listener then turns
            // its spaces into underscores.
            fieldsBinding.edtHostname.doAfterTextChanged { text ->
                if (!viewModel.swtMode && viewModel.trackingType == TrackingType.HPSD) {
                    swtFieldsBinding.edtNomeCliente.setText(text)
                }
            }
            // In SWT mode the specification values overwrite the link values, and the switch
            // fields are filled last.
            if (viewModel.swtMode) {
                populateLinkFields()
                populateSpecificationFields()
                populateTrackingFields()
                return
            }

            // For HPSD the specification values are written last and win wherever an IPS
            // specification exists. For other types the link data is written last and wins
            // wherever linkPrincipalForm exists.
            if (viewModel.trackingType == TrackingType.HPSD) {
                populateLinkFields()
                populateTrackingFields()
                populateSpecificationFields()
            } else {
                populateSpecificationFields()
                populateTrackingFields()
                populateLinkFields()
            }
        }
    }

    fun populateSpecificationFields() {
        // Without an IPS specification the whole method is skipped, so any values written by
        // populateLinkFields stay.
        val spec = findSpecification("IPS") ?: return

        with(binding.fieldsBinding) {
            ipv6Content.gone()
            velContent.show()
            // The ERB cvlan container is shown only when the network owner is "VIVO2" and the
            // access type is not "ERB". The 32dp bottom margin goes on whichever container is then
            // the last one shown.
            if (findSpecification("GERAL")?.PLACE_RESERVED?.network_owner.orDash() == "VIVO2" &&
                findSpecification("GERAL")?.TIPO_ACESSO != "ERB"
            ) {
                binding.fieldsBinding.containerCvlanErb.show()
                applyBottomMargin(binding.fieldsBinding.containerCvlanErb)
            } else {
                binding.fieldsBinding.containerCvlanErb.gone()
                applyBottomMargin(binding.fieldsBinding.velContent)
            }
            // WAN IPV6
            inputIpv6WanNetwork.setText(spec.b2bWanIPV6RedeNetworkAddress) // network
            inputIpv6WanBroadcast.setText(spec.b2bWanIPV6BroadcastNetworkAddress) // broadcast
            inputIpv6WanCpe.setText(spec.b2bWanIPV6CPENetworkAddress) // cpe
            inputTwentyFour.setText(spec.b2bWanIPV6PENetworkAddress) // ip pe ipv6
            inputIpv6LanCpe.setText(spec.b2bLanIPV6CPENetworkAddress) // lan cpe ipv6
            inputIpv6LanPe.setText(spec.b2bLanIPV6PENetworkAddress) // lan pe ipv6
            inputEleven.setText(spec.cidrIpv6LanCpe) // prefix lan
            inputTwentyFive.setText(spec.cidrIpv6WanCpe) // prefixCPE
            inputTwentySix.setText(spec.cidrIpv6WanPe) // PE PREFIX

            // WAN CPE
            inputNineteen.setText(
                spec
                    .b2bWanIPV4CPENetworkAddress,
            ) // B2bWanIPV4CPENetworkAddress
            // The mask is derived from the CIDR prefix through getMaskForPrefix, and a null result
            // leaves the field empty.
            inputTwentyThree.setText(
                viewModel.getMaskForPrefix(spec.cidrIpWanCpe)
                    ?: "",
            ) // B2bWanIPV4CPENetworkMask
            inputTwentyTwo.setText(spec.cidrIpWanCpe) // b2bWanIPV4CPENetworkCidr
            inputTwenty.setText(spec.b2bWanIPV4PENetworkAddress) // b2bWanIPV4PENetworkAddress
            // Loopback
            inputThirteen.setText(
                spec
                    .b2bLoopbackIPV4NetworkAddress,
            ) // b2bLoopbackIPV4NetworkAddress
            this.inputFourteen.setText(spec.cidrIpLoopback) // b2bLoopbackIPV4NetworkCidr
            inputFifteen.setText(
                viewModel.getMaskForPrefix(spec.cidrIpLoopback)
                    ?: "",
            ) // b2bLoopbackIPV4NetworkMask

            // LAN CPE
            inputSeven.setText(spec.b2bLanIPV4CPENetworkAddress) // b2bLanIPV4CPENetworkAddress
            inputTen.setText(viewModel.getMaskForPrefix(spec.cidrIpLanCpe) ?: "") // b2bLanV4CPENetworkMask
            with(binding.fieldsBinding.inputNine) { setText(spec.cidrIpLanCpe) } // b2bLanIPV4CPENetworkCidr
            inputEight.setText(spec.b2bLanIPV4PENetworkAddress) // b2bLanIPV4PENetworkAddress
            inputFive.setText(spec.b2bLanIPV4BroadcastNetworkAddress) // b2bLanIPV4BroadcastNetwork

            // The download speed is scaled by its unit: Megabits ×1024, Gigabit ×1024000, anything
            // else ×1. For example, "2" Gigabit becomes "2048000"; non-integer text stays
            // unchanged because the exception is swallowed, and a null speed ends up as an empty
            // field.
            var bandwidth =
                findSpecification("GERAL")?.VELOCIDADE_DOWN
            val factor = when (
                findSpecification("GERAL")?.UNIDADE_VELOCIDADE_DOWN
            ) {
                "Megabits" -> 1024
                "Gigabit" -> 1024000
                else -> 1
            }
            try {
                bandwidth = bandwidth?.let { (it.toInt() * factor).toString() }
            } catch (e: Exception) {
            }

            binding.fieldsBinding.inputOne.setText(
                bandwidth ?: "",
            )
            // Both VLAN inputs get the same VLAN_CUSTOMER value from the ACESSO specification.
            binding.fieldsBinding.inputTwo
                .setText(
                    findSpecification("ACESSO")?.VLAN_CUSTOMER,
                )
            // The upload speed is copied as given, with no unit scaling.
            binding.fieldsBinding.inputSixteen
                .setText(
                    findSpecification("GERAL")?.VELOCIDADE_UP,
                )
            binding.fieldsBinding.inputThree
                .setText(
                    findSpecification("ACESSO")?.VLAN_CUSTOMER,
                )
            updateInterfaceFields()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Equal to DEFAULT_VALUE, that is 0.
         */
        @JvmField
        val DEFAULT_MODE = DEFAULT_VALUE

        /** Opens the router form for an order of [trackingType]; [swtMode] shows the switch form. */
        @JvmStatic
        fun createIntent(context: Context, trackingType: TrackingType, swtMode: Boolean): Intent =
            Intent(context, RouterSetupActivity::class.java)
                .putExtra("type_args", trackingType.value)
                .putExtra("swt_args", swtMode)

        /**
         * Opens the USB terminal that runs the configuration script of the router (in SWT mode the
         * switch) being set up: the Cisco terminal for a Cisco one, the generic (Fiberhome and others)
         * one otherwise.
         */
        @JvmStatic
        fun buildRouterIntent(context: Context, model: String, trackingType: TrackingType, swtMode: Boolean): Intent {
            // In SWT mode the switch vendor is read, otherwise the router vendor; a missing value
            // becomes "". The cisco match ignores case and checks the vendor or the model, so
            // vendor "" with model "Cisco 1111" still picks the Cisco terminal.
            val vendor = (if (swtMode) RouterSession.routerConfig?.swtVendor else RouterSession.routerConfig?.vendor).orEmpty()
            val terminal = if (vendor.contains("cisco", true) || model.contains("cisco", true)) {
                CiscoTerminalActivity::class.java
            } else {
                FiberTerminalActivity::class.java
            }
            // Carries the same two extras, under the same keys, as createIntent.
            return Intent(context, terminal)
                .putExtra("type_args", trackingType.value)
                .putExtra("swt_args", swtMode)
        }

        @JvmStatic
        fun applyBottomMargin(view: LinearLayoutCompat) {
            // When the view's params are not MarginLayoutParams, nothing changes.
            val layoutParamsAtl = view.layoutParams
            val rawLP = layoutParamsAtl as? ViewGroup.MarginLayoutParams
            if (rawLP != null) {
                // Converts 32dp to pixels with the display density; at density 2.0 this gives
                // 64px, and toInt truncates any fraction.
                val bottomMarginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    view.context.resources.displayMetrics,
                ).toInt()
                rawLP.bottomMargin = bottomMarginPx
                // Assigning the params back makes the view pick up the new margin.
                view.layoutParams = rawLP
            }
        }
    }

    /**
     * Fills the switch form. For IAT orders it reads the session objects, with erbNetwork taking
     * priority over swtGeneral; for every other type it reads the order specifications. It then
     * sets up the client-name rule and the router dropdown.
     */
    fun populateTrackingFields() = with(binding.swtFieldsBinding) {
        // Offers every MediumType name, with "FIBRA" preset.
        ddbMeioTx.setSimpleItems(MediumType.entries.map { it.name }.toTypedArray())
        ddbMeioTx.setDropdownBackground()
        ddbMeioTx.setText("FIBRA")
        when (viewModel.trackingType) {
            TrackingType.IAT -> {
                edtHostnameSwt.setText(LPTerminalSession.erbNetwork?.attributes?.swt ?: LPTerminalSession.swtGeneral?.hostnameSwt)
                edtVlanGerencia.setText(LPTerminalSession.erbNetworkBackup?.attributes?.gerenciaVLAN ?: LPTerminalSession.swtGeneral?.vlanGerencia)
                edtIpGerenciaSwt.setText(LPTerminalSession.erbNetwork?.attributes?.ip ?: LPTerminalSession.swtGeneral?.ipGerenciaSwt)
                try {
                    if (LPTerminalSession.erbNetworkBackup?.attributes?.rangeIp.orEmpty()
                            .length > 0
                    ) {
                        edtPrefixGerencia.setText(
                            LPTerminalSession.erbNetworkBackup?.attributes?.rangeIp
                                ?.split("/")
                                .orEmpty()
                                .firstOrNull(),
                        )
                    } else {
                        edtPrefixGerencia.setText(LPTerminalSession.swtGeneral?.prefixRedeGerencia)
                    }
                } catch (e: Exception) {
                }
                edtIpGateway.setText(LPTerminalSession.erbNetwork?.attributes?.ipGatewaySwa ?: LPTerminalSession.swtGeneral?.ipGerenciaGateway)
                edtTipoPorta.setText("gigabit")
                // Falls back to "NONE" when neither source has an SWA hostname.
                edtHostnameSwa.setText(LPTerminalSession.erbNetwork?.attributes?.swa ?: (LPTerminalSession.swtGeneral?.hostnameSwa ?: "NONE"))
                // When erbNetwork has a gateway, the SWA management IP is derived from it through
                // addToLastSegment with 1. Otherwise the swtGeneral value is used as is.
                edtIpGerenciaSwa.setText(
                    if (LPTerminalSession.erbNetwork?.attributes?.ipGatewaySwa != null) {
                        addToLastSegment(1, LPTerminalSession.erbNetwork?.attributes?.ipGatewaySwa)
                    } else {
                        LPTerminalSession.swtGeneral?.ipGerenciaSwa
                    },
                )
                edtPortaSwa.setText(LPTerminalSession.erbNetwork?.attributes?.porta ?: LPTerminalSession.swtGeneral?.portaSwa.toString())
                edtNomeCliente.setText(LPTerminalSession.evbeTor?.cliente ?: (LPTerminalSession.swtGeneral?.cliente ?: "NONE"))
                edtCvlan.setText(LPTerminalSession.erbNetwork?.attributes?.cvlan ?: LPTerminalSession.swtGeneral?.cvlan?.toString())
                // Same conversion as populateLinkFields: the factor is always 1024, so 50 becomes
                // "51200". When both speed sources are null, the field gets null.
                edtBandwidth.setText(
                    (LPTerminalSession.evbeTor?.linkPrincipalForm?.velocidadeLink ?: LPTerminalSession.swtGeneral?.bandwidth)?.let {
                        var bandwidth = it.toString()
                        // The link speed is always given in megabits here
                        val factor = when ("Megabits") {
                            "Megabits" -> 1024
                            "Gigabit" -> 1024000
                            else -> 1
                        }

                        try {
                            val bandwidthInt = bandwidth.toInt() * factor
                            bandwidth = bandwidthInt.toString()
                        } catch (e: Exception) {
                        }

                        bandwidth
                    },
                )
                // The speed field keeps the unscaled value.
                edtVelocidade.setText(LPTerminalSession.evbeTor?.linkPrincipalForm?.velocidadeLink?.toString() ?: LPTerminalSession.swtGeneral?.bandwidth?.toString())
                edtIdVantive.setText(LPTerminalSession.evbeTor?.idVantive ?: "NONE")
                tvIdLabel.setText("ID VANTIVE")
                edtNumeroLp.setText(LPTerminalSession.evbeTor?.numeroLp ?: "NONE")
                edtIpWan.setText(LPTerminalSession.evbeTor?.linkPrincipalForm?.ipWanPe.toString())
                edtCategoria.setText(viewModel.getServiceCategory())
                edtHostnameMetro.setText("NONE")
            }

            else -> {
                // For non-IAT orders every switch field comes from the access specification or
                // from findSpecification sections.
                edtCvlan.setText(getAccessSpecification()?.CVLAN_SWA)
                edtBandwidth.setText(
                    findSpecification("GERAL")?.VELOCIDADE_DOWN.let {
                        var bandwidth = it
                        val factor = when (findSpecification("GERAL")?.UNIDADE_VELOCIDADE_DOWN) {
                            "Megabits" -> 1024
                            "Gigabit" -> 1024000
                            else -> 1
                        }

                        try {
                            bandwidth = bandwidth?.let { value -> (value.toInt() * factor).toString() }
                        } catch (e: Exception) {
                        }

                        bandwidth.orEmpty()
                    },
                )
                edtCategoria.setText(viewModel.getServiceCategory())
                // Spaces in the company name are replaced with underscores, the same rule the
                // listener below applies to later edits.
                edtNomeCliente.setText(findSpecification("GERAL")?.RAZAO_SOCIAL.orEmpty().replace(" ", "_"))
                edtVelocidade.setText(findSpecification("GERAL")?.VELOCIDADE_DOWN)
                edtIdVantive.setText(findSpecification("GERAL")?.DESIGNADOR_ACESSO)
                edtNumeroLp.setText(findSpecification("GERAL")?.COMMERCIALORDERID)
                // Dados roteador
                edtIpWan.setText(
                    findSpecification("IPS")?.b2bWanIPV4CPENetworkAddress,
                )
                edtVlanGerencia.setText(getAccessSpecification()?.VLAN_GERENCIA_SWA)
                edtHostnameMetro.setText(findSpecification("ERB.ACESSO")?.HOSTNAME_METRO_DISTRIBUICAO)
                edtIpGerenciaSwa.setText(
                    addToLastSegment(1, getAccessSpecification()?.IP_GATEWAY_SWA),
                )
                edtPortaSwa.setText(getAccessSpecification()?.PORTA)
                edtTipoPorta.setText("gigabit")
                edtIpGateway.setText(getAccessSpecification()?.IP_GATEWAY_SWA)
                edtHostnameSwa.setText(getAccessSpecification()?.HOSTNAME_SWA)
                edtIpGerenciaSwt.setText(findSpecification("IPS")?.b2bSwtManagementNetworkAddressipv4ip)
                // Only the slash is removed, so "/24" becomes "24".
                edtPrefixGerencia.setText(
                    findSpecification("IPS")?.b2bSwtManagementNetworkAddressipv4mascara?.replace(
                        "/",
                        "",
                    ),
                )
                edtHostnameSwt.setText(findSpecification("ERB.SWT")?.HOSTNAME_SWT)
            }
        }

        // Calling setText inside the listener fires it again, but the rewritten text has no
        // spaces, so the second pass stops.
        edtNomeCliente.doAfterTextChanged { text ->
            val value = text.toString()
            if (value.contains(" ")) {
                edtNomeCliente.setText(value.replace(" ", "_"))
            }
        }
        // Yields an empty list when any link in the chain is null, so the router dropdown then
        // offers no choices beyond the preset "Router-Vivo".
        val networkInfo = viewModel.paramsUnified?.b2b?.devices?.network_info?.router_swt.orEmpty()

        ddbRouter.setDropdownBackground()
        ddbRouter.setText("Router-Vivo")
        ddbRouter.setSimpleItems(networkInfo.toMutableList().toTypedArray())
        ddbRouter.setDropdownBackground()
    }

    /**
     * Declared as a member extension, so it is usable only inside this activity; it gives a
     * dropdown list a white background.
     */
    fun MaterialAutoCompleteTextView.setDropdownBackground() {
        setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this@RouterSetupActivity, R.color.white)),
        )
    }

    fun showMessageDialog(message: String) {
        val alertDialog = AlertDialogHelper(
            this,
            message,
            true, null, 0,
        )
        // The OK handler has an empty body, so the dialog takes no action of its own when it
        // closes.
        alertDialog.setPositiveButtonRes(R.string.ok) {
        }

        alertDialog.build().show()
    }

    /**
     * Shows the interface rows only once a model is chosen and presets them with the model's
     * default interfaces, or "" with no model. It then reloads the dropdown choices and is called
     * at the end of both populate methods.
     */
    fun updateInterfaceFields() {
        if (viewModel.swtMode) {
            with(binding.swtFieldsBinding) {
                if (b2bModel == null) {
                    tilIntCliente.gone()
                    tilPortaUplink1.gone()
                } else {
                    tilIntCliente.show()
                    tilPortaUplink1.show()
                }
                ddbIntCliente.setText(b2bModel?.interfaces_default?.lan ?: "")
                ddbPortalUplink1.setText(b2bModel?.interfaces_default?.wan ?: "")
            }
        } else {
            // The local binding shadows the activity's binding, so binding below means
            // fieldsBinding.
            val binding = binding.fieldsBinding
            if (hasVendorLayouts) {
                if (b2bModel == null) {
                    binding.tilVendorWan.gone()
                    binding.tilVendorLan.gone()
                    binding.tilVendorLoop.gone()
                } else {
                    binding.tilVendorWan.show()
                    binding.tilVendorLan.show()
                    binding.tilVendorLoop.show()
                }
            } else {
                binding.tilVendorWan.gone()
                binding.tilVendorLan.gone()
                binding.tilVendorLoop.gone()
            }
            binding.dropdownOne.setText(b2bModel?.interfaces_default?.lan ?: "")

            binding.ddbVendorLoop.setText(b2bModel?.interfaces_default?.loopaback ?: "")
            binding.dropdownThree.setText(b2bModel?.interfaces_default?.wan ?: "")
        }
        populateInterfaceDropdowns()
    }

    fun setupInterfaceDropdowns() = populateInterfaceDropdowns()

    /**
     * Fills the choice lists from b2bModel.interfaces_available. Each list is empty without a
     * model.
     */
    fun populateInterfaceDropdowns() = if (viewModel.swtMode) {
        with(binding.swtFieldsBinding) {
            ddbTipoConexao.setSimpleItems(ConnectionType.entries.map { it.name }.toTypedArray())
            ddbTipoConexao.setDropdownBackground()
            // Connection type lists every ConnectionType name, with "UTP" preset.
            ddbTipoConexao.setText("UTP")
            ddbIntCliente.setSimpleItems(
                b2bModel?.interfaces_available?.lan.orEmpty().toTypedArray(),
            )
            ddbIntCliente.setDropdownBackground()
            ddbPortalUplink1.setSimpleItems(
                b2bModel?.interfaces_available?.wan.orEmpty().toTypedArray(),
            )
            // Client interface choices leave out the chosen uplink. With LAN [Gi0/1, Gi0/2] and
            // uplink "Gi0/1", only Gi0/2 is offered.
            ddbPortalUplink1.doAfterTextChanged { text ->
                ddbIntCliente.setSimpleItems(
                    b2bModel?.interfaces_available?.lan?.filterNot { it == text.toString() }.orEmpty()
                        .toTypedArray(),
                )
            }
            ddbPortalUplink1.setDropdownBackground()
        }
    } else {
        with(binding.fieldsBinding) {
            ddbVendorLoop.setSimpleItems(
                b2bModel?.interfaces_available?.loopaback.orEmpty().toTypedArray(),
            )
            ddbVendorLoop.setDropdownBackground()
            dropdownThree
                .setSimpleItems(
                    b2bModel?.interfaces_available
                        ?.wan
                        .orEmpty()
                        .toTypedArray(),
                )
            dropdownThree.setDropdownBackground()
            // The LAN list is recomputed on each WAN pick, so it never offers the interface just
            // picked for WAN.
            dropdownThree.setOnItemClickListener { _, _, _, _ ->
                dropdownOne.setSimpleItems(
                    b2bModel?.interfaces_available?.lan?.filterNot { it == dropdownThree.text.toString() }.orEmpty()
                        .toTypedArray(),
                )
            }

            // LAN choices exclude the interface already picked for WAN
            dropdownOne.setSimpleItems(
                b2bModel?.interfaces_available?.lan?.filterNot { it == dropdownThree.text.toString() }.orEmpty()
                    .toTypedArray(),
            )

            dropdownOne.setDropdownBackground()
        }
    }

    /**
     * Ignores maps without "process_id". Otherwise it records id_vantive → process_id in
     * TrackingState.itemCache when id_vantive is present, then always asks the view model to check
     * approval for that process id.
     */
    override fun accept(map: Map<String, String>) {
        val vantiveId = map["id_vantive"]
        map["process_id"]?.let { processId ->
            if (vantiveId != null) {
                TrackingState.itemCache.put(vantiveId, processId)
            }
            viewModel.checkApproval(processId)
        }
    }
}
