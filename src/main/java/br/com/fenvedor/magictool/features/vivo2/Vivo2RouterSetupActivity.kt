/*
 * Fills and applies a router set-up screen with two form layouts, a switch (SWT) form and a
 * regular parameter form, chosen by the view model's swtMode. onCreate inflates the binding, sets
 * the tracking type to VIVO2, shows one layout and fills it through populateRouterFields from the
 * current circuit, the service specifications or the router session. It then starts the vendor
 * load, whose result arrives through vendorsLiveData. bindDefaultInterfaces stores a B2BModel in
 * the shared b2bModel field, sets default interface texts and rebuilds the dropdowns through
 * populateInterfaceDropdowns. The apply button launches the switch or regular apply action in
 * lifecycleScope.
 */
package br.com.fenvedor.magictool.features.vivo2

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.B2BModel
import br.com.fenvedor.magictool.data.entity.response.InterfacesFeatures
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import app.designator.AppSession
import app.designator.RouterFieldWatcher
import app.order.flow.ConnectionType
import br.com.fenvedor.magictool.features.router.RouterSetupBinding as RouterTerminalBinding
import app.loading.AlertDialogHelper
import extensions.gone
import app.view.visible
import kotlinx.coroutines.launch
import app.lp.RouterSession
import app.order.MediumType
import app.order.ServiceState2
import app.checkout.RouterViewModel
import app.cart.InputTextWatcher
import app.checkout.loadVendors
import app.designator.RouterSetupLambda
import app.designator.VendorListCallback
import app.loading2.ClickHandler
import app.ui.binding.ParameterFormBinding
import app.ui.binding.RouterBinding
import android.widget.TextView
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.features.router.ddbIntCliente
import br.com.fenvedor.magictool.features.router.ddbMeioTx
import br.com.fenvedor.magictool.features.router.ddbPortalUplink1
import br.com.fenvedor.magictool.features.router.ddbTipoConexao
import br.com.fenvedor.magictool.features.router.edtCvlan
import br.com.fenvedor.magictool.features.router.edtIpGateway
import br.com.fenvedor.magictool.features.router.edtVlanGerencia
import br.com.fenvedor.magictool.features.router.tilIntCliente
import br.com.fenvedor.magictool.features.router.tilPortaUplink1
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Both layouts live in one binding and only one is visible at a time, so every fill method must
 * branch on the same swtMode flag that onCreate uses.
 */
class Vivo2RouterSetupActivity: BaseActivity() {

    companion object {
        /** Opens the router set-up form of the Vivo2 circuit in session. */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, Vivo2RouterSetupActivity::class.java)
    }

    /**
     * Resolved through Koin on first access. LazyThreadSafetyMode.NONE skips locking, which holds
     * only while every access stays on the main thread, as onCreate, the click handlers and the
     * LiveData observers here do.
     */
    val viewModel: RouterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RouterViewModel>()
    }

    /**
     * Set in onCreate before any fill method runs; calling populateRouterFields,
     * populateInterfaceDropdowns or bindDefaultInterfaces earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RouterTerminalBinding

    /**
     * Fixed at true, so bindDefaultInterfaces shows or hides the vendor fields by b2bModel alone.
     */
    @JvmField val vendorLayoutEnabled = true

    /**
     * The model last passed to bindDefaultInterfaces. When it is null, the vendor and switch
     * interface fields are hidden, the interface dropdowns get empty lists and
     * findInterfaceFeature returns null.
     */
    @JvmField var b2bModel: B2BModel? = null


    /**
     * Fills whichever layout swtMode selects; switch mode returns early, so each call writes only
     * one of the two layouts.
     */
    fun populateRouterFields() {
        // Same flag onCreate used to show the switch layout, so the fields filled here are the
        // visible ones.
        if (viewModel.swtMode) {

            val swtBinding = binding.swtFieldsBinding

            // Lists every MediumType name. The "FIBRA" set next is only the starting text, and it
            // is replaced further down when vivoModem is true.
            swtBinding.ddbMeioTx.setSimpleItems(
                MediumType.entries.map { it.name }.toTypedArray()
            )
            swtBinding.ddbMeioTx.apply {
                applyDropdownBackground(this)
                setText("FIBRA")
            }

            // Outside IAT tracking the values come from the service specification
            val vivoModem = viewModel.trackingType != TrackingType.IAT

           (swtBinding.edtSwtHostname as EditText).apply {
               // Each field below follows this pattern: a service specification value when
               // vivoModem is true, otherwise an attribute of the router session's ERB network,
               // its backup or the evbeTor form.
               setText(if (vivoModem) {
                   ServiceState2.swaSpecification()?.HOSTNAME_SWA
               } else {
                   RouterSession.erbNetwork?.attributes?.swt
               })
            }
           swtBinding.edtVlanGerencia.apply {
                setText(if (vivoModem) {
                    ServiceState2.swaSpecification()?.VLAN_GERENCIA_SWA
                } else {
                    // The management VLAN and the IP range come from erbNetworkBackup, while the
                    // other ERB values come from erbNetwork.
                    RouterSession.erbNetworkBackup?.attributes?.gerenciaVLAN
                })
           }
            (swtBinding.edtIpGerencia as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.swaSpecification()?.IP_GERENCIA_SWA
                } else {
                    RouterSession.erbNetwork?.attributes?.ip
                })
            }
            // The range field is filled only outside vivoModem; with vivoModem it keeps whatever
            // text the layout starts with.
            if (!vivoModem) {
                (swtBinding.edtRangeIp as EditText).apply {
                    setText(
                        RouterSession.erbNetworkBackup?.attributes?.rangeIp
                        ?.split("/")
                        .orEmpty()
                        .firstOrNull()
                    )
                }
            }
            swtBinding.edtIpGateway.apply {
                setText(if (vivoModem) {
                    ServiceState2.swaSpecification()?.IP_GATEWAY_SWA
                } else {
                    RouterSession.erbNetwork?.attributes?.ipGatewaySwa
                })
            }
            (swtBinding.edtSwtInterface as EditText).apply {
                // Fixed texts, not read from any specification or session value.
                setText("gigabit")
            }
            (swtBinding.edtSwaHostname as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.swaSpecification()?.HOSTNAME_SWA
                } else {
                    // "NONE" stands in when the session attribute is absent; the vivoModem branch
                    // has no such fallback and may pass null.
                    RouterSession.erbNetwork?.attributes?.swa ?: "NONE"
                })
            }
            (swtBinding.edtServerIp as EditText).apply {
                setText("10.20.10.40")
            }
            (swtBinding.edtMetroInterface as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.specification("ERB.ACESSO")?.INTERFACE_METRO_DISTRIBUICAO
                } else {
                    "gigabit"
                })
            }
            (swtBinding.edtClientName as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.specification("GERAL")?.RAZAO_SOCIAL
                } else {
                    RouterSession.erbNetwork?.attributes?.cliente ?: "NONE"
                })
            }
            swtBinding.edtCvlan.apply {
                setText(if (vivoModem) {
                    ServiceState2.swaSpecification()?.CVLAN_SWA
                } else {
                    RouterSession.erbNetwork?.attributes?.cvlan
                })
            }
            (swtBinding.edtSpeedKbps as EditText).apply {
                setText(if (vivoModem) {
                    // Converts with the unit from the GERAL specification, e.g. a VELOCIDADE_DOWN
                    // of "10" with "Gbps" gives "10240000"; an unrecognised unit leaves the number
                    // unscaled.
                    ServiceState2.specification("GERAL")?.VELOCIDADE_DOWN.convertSpeed(
                        ServiceState2.specification("GERAL")?.UNIDADE_VELOCIDADE_DOWN
                    )
                } else {
                    // The session's link speed is taken as Megabits, so "100" becomes "102400".
                    RouterSession.evbeTor?.linkPrincipalForm?.velocidadeLink.toString().convertSpeed(
                        speedUnitMachine = "Megabits"
                    )
                })
            }
            (swtBinding.edtSpeed as EditText).apply {
                // The plain speed field keeps the raw value, next to the converted one above.
                setText(if (vivoModem) {
                    ServiceState2.specification("GERAL")?.VELOCIDADE_DOWN
                } else {
                    RouterSession.evbeTor?.linkPrincipalForm?.velocidadeLink.toString()
                })
            }
            (swtBinding.edtAccessId as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.specification("GERAL")?.DESIGNADOR_ACESSO
                } else {
                    RouterSession.evbeTor?.idVantive ?: "NONE"
                })
            }
            // With the router session as the source, the access field holds the Vantive id, so its
            // label is switched to match.
            if (!vivoModem) {
                swtBinding.tvAccessIdLabel.setText("Id Vantive")
            }
            (swtBinding.edtOrderNumber as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.specification("GERAL")?.COMMERCIALORDERID
                } else {
                    AppSession.currentCircuit().numeroLp ?: "NONE"
                })
            }
            (swtBinding.edtWanIp as EditText).apply {
                setText(if (vivoModem) {
                    // The WAN IP comes from the IPS specification's IPv4 CPE network address.
                    ServiceState2.specification("IPS")?.b2bWanIPV4CPENetworkAddress
                } else {
                    RouterSession.evbeTor?.linkPrincipalForm?.ipWanPe.toString()
                })
            }
            (swtBinding.edtRouterHostname as EditText).apply {
                // Taken the same way in both tracking cases, from the ERB.SWT specification
                // through swtHostname.
                setText(viewModel.swtHostname())
            }

            (swtBinding.edtMetroHostname as EditText).apply {
                setText(if (vivoModem) {
                    ServiceState2.specification("ERB.ACESSO")?.HOSTNAME_METRO_DISTRIBUICAO
                } else {
                    "NONE"
                })
            }

            if (vivoModem) {
                // Maps the router interface named in the SWA specification to a MediumType by
                // position: "RADIO" gives entry 1 and "UTP" entry 3, and a null or unknown value
                // falls back to entry 0. Passing false to setText means no filtering runs for this
                // change.
                swtBinding.ddbMeioTx.setText(MediumType.entries[when (ServiceState2.swaSpecification()?.INTERFACE_ROTEADOR_SWA) {
                    "FIBRA" -> 0
                    "RADIO" -> 1
                    "UTP" -> 3
                    "DWDM" -> 2
                    else -> null
                } ?: 0].name, false)
            }

            // Switch device names come from the unified parameters' router_swt list, or from an
            // empty list when any step of that path is null.
            val unifiedModel = viewModel.unifiedParams
            val cpeDevicesList =
                unifiedModel?.b2b?.devices?.network_info?.router_swt ?: emptyList()

            (swtBinding.ddbRouterSwt as MaterialAutoCompleteTextView).apply {
                setDropDownBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(this@Vivo2RouterSetupActivity, R.color.white)))

                setText("Router-Vivo")
                // toSet drops repeated names and keeps first-seen order, e.g. ["A","B","A"] lists
                // "A","B". The "Router-Vivo" text above is only the starting text, so it may not
                // be one of the items.
                setSimpleItems(cpeDevicesList.toSet().toTypedArray())
                setDropDownBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(this@Vivo2RouterSetupActivity, R.color.white)))
            }

            return
        }
        // Regular form from here on, filled from the circuit that AppSession.currentCircuit
        // returns.
        val fieldsBinding = binding.fieldsBinding
        val marginLayout = fieldsBinding.ipv6Content
        marginLayout.visible()

        val data = AppSession.currentCircuit()

        fieldsBinding.edtHostname.apply {
            // Filters are set before setText because TextView.setText runs input filters. The
            // prefilled hostname is therefore upper-cased and cut to hostnameMaxLength, just as
            // typed text would be.
            filters = arrayOf<InputFilter>(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(viewModel.hostnameMaxLength())
            )
            setText(viewModel.hostname())
            // Added after setText, so filling the field does not fire the watcher.
            addTextChangedListener(InputTextWatcher(fieldsBinding))
        }

        // IPv6
        fieldsBinding.edtIpv6WanNetAddr.setText(data.ipv6WanNetworkAddress)
        fieldsBinding.edtIpv6WanBroadcastAddr.setText(data.ipv6WanBroadcastAddress)
        fieldsBinding.edtIpv6WanVivoInterface.setText(data.ipv6WanVivoRouterInterface)
        fieldsBinding.edtIpv6WanRouterInterface.setText(data.ipv6WanRouterInterface)
        fieldsBinding.edtIpv6LanBroadcastAddr.setText(data.ipv6LanBroadcastAddress)
        fieldsBinding.edtIpv6LanNetAddr.setText(data.ipv6LanNetworkAddress)
        fieldsBinding.edtIpv6LanCidr.setText(data.ipv6LanCidr?.toString())
        fieldsBinding.edtIpv6WanCidr.setText(data.ipv6WanCidr?.toString())
        fieldsBinding.edtIpv6WanVivoCidr.setText(data.ipv6WanCidr?.toString())
        // The ERB CVLAN field and its label stay hidden in this form; only edtCvlan is filled.
        fieldsBinding.edtCvlanErb.gone()
        fieldsBinding.edtCvlanErbLabel.gone()

        // IPv4
        fieldsBinding.edtCvlan.setText(data.cvlan?.toString())
        fieldsBinding.edtWanRouterInterface.setText(data.ipv4WanRouterInterface)
        // The mask comes from the view model's prefix-to-mask lookup; when it returns null, the
        // elvis puts in an empty string.
        fieldsBinding.edtWanMask.setText(viewModel.maskFromCidr(data.ipv4WanCidr.toString()) ?: "")
        fieldsBinding.edtWanCidr.setText(data.ipv4WanCidr?.toString())
        fieldsBinding.edtWanVivoInterface.setText(data.ipv4WanVivoRouterInterface)
        fieldsBinding.edtLoopbackAddr.setText(data.ipLoopbackNetworkAddress)
        fieldsBinding.edtLoopbackCidr.setText(data.ipLoopbackCidr?.toString())
        fieldsBinding.edtLoopbackMask.setText((viewModel.maskFromCidr(data.ipLoopbackCidr.toString()) ?: ""))
        fieldsBinding.edtLanRouterInterface.setText(data.ipv4LanRouterInterface)
        fieldsBinding.edtLanMask.setText((viewModel.maskFromCidr(data.ipv4LanCidr.toString()) ?: ""))
        fieldsBinding.edtLanCidr.setText(data.ipv4LanCidr?.toString())
        fieldsBinding.edtLanNetAddr.setText(data.ipv4LanNetworkAddress)
        fieldsBinding.edtLanBroadcastAddr.setText(data.ipv4LanBroadcastAddress)

        val disableCVLAN = viewModel.isCvlanDisabled()
        val l1 = fieldsBinding.tvLanBroadcastAddr
        val l2 = fieldsBinding.tvLanNetAddr
        if (disableCVLAN) {
            fieldsBinding.edtLanMask.setText("255.255.255.0")
            fieldsBinding.edtLanCidr.setText("24")
            fieldsBinding.edtLanRouterInterface.setText("192.168.1.1")

            fieldsBinding.edtLanNetAddr.gone()
            l2.gone()
            fieldsBinding.edtLanBroadcastAddr.gone()
            l1.gone()
        }

        // Bandwidth
        val speed = data.speed
        val lanInfo = fieldsBinding.velContent
        val lanSpeed = fieldsBinding.edtSpeedKbps
        // A structured speed converts with its own unit, e.g. value 200 with "Mbps" gives
        // "204800"; without it, speed_2 is read as Megabits.
        if (speed != null) {
            lanSpeed.setText(data.speed.value.toString().convertSpeed(speedUnitMachine = data.speed.unit))
            speed.value.let {
                fieldsBinding.edtSpeed.setText(data.speed.value.toString())
            }
        } else {
            lanSpeed.setText(data.speed_2.convertSpeed(speedUnitMachine = "Megabits"))
            fieldsBinding.edtSpeed.setText(data.speed_2)
        }

        lanInfo.visible()
        // Runs after the CVLAN block, so when isLanAddressVisible is true the LAN network and
        // broadcast fields show again even if isVpnIp hid them.
        if (viewModel.isLanAddressVisible()) {
            fieldsBinding.edtLanNetAddr.visible()
            l2.visible()
            fieldsBinding.edtLanBroadcastAddr.visible()
            l1.visible()
        }
    }

    /**
     * Rebuilds from b2bModel the item lists of the vendor loopback, WAN and LAN dropdowns and of
     * the switch connection, client interface and uplink dropdowns, so b2bModel must be set first;
     * bindDefaultInterfaces sets it before calling here.
     */
    fun populateInterfaceDropdowns() {
        val fieldsBinding = binding.fieldsBinding

        fieldsBinding.ddbVendorLoop.setSimpleItems(b2bModel?.interfaces_available?.loopaback.orEmpty().toTypedArray())
        applyDropdownBackground(fieldsBinding.ddbVendorLoop)

        val wanInterfaces = b2bModel?.interfaces_available?.wan.orEmpty().toTypedArray()
        fieldsBinding.ddbVendorWan.apply {
            setSimpleItems(
                wanInterfaces
            )
            applyDropdownBackground(this)

            // Picking a WAN interface rebuilds the LAN list without it, matching whole names
            // exactly, e.g. LAN ["ge1","ge2"] with WAN "ge1" picked lists only "ge2".
            setOnItemClickListener { _, _, _, _ ->
                val newLanList = b2bModel?.interfaces_available?.lan?.filter {
                    it != fieldsBinding.ddbVendorWan.text.toString()
                }.orEmpty().toTypedArray()
                fieldsBinding.ddbVendorLan.setSimpleItems(newLanList)
                applyDropdownBackground(this)
            }
        }
        // The starting LAN list already leaves out the WAN text in place, which
        // bindDefaultInterfaces sets to the model default before calling here.
        fieldsBinding.ddbVendorLan.apply {

            val newLanList = b2bModel?.interfaces_available?.lan?.filter {
                it != fieldsBinding.ddbVendorWan.text.toString()
            }?.toList().orEmpty().toTypedArray()
            setSimpleItems(newLanList)
            applyDropdownBackground(fieldsBinding.ddbVendorWan)
        }
        //SWT
        val swtBinding = binding.swtFieldsBinding
        swtBinding.ddbTipoConexao.apply {
            // Items are every ConnectionType name, with "UTP" as the starting text.
            setSimpleItems(ConnectionType.entries.map { it.name }.toTypedArray())
            applyDropdownBackground(this)
            setText("UTP")
        }
        swtBinding.ddbIntCliente.apply {

            // Client interfaces are offered from the model's LAN list and uplinks from its WAN
            // list; each dropdown gets a RouterFieldWatcher that reacts to its text changes.
            setSimpleItems(b2bModel?.interfaces_available?.lan.orEmpty().toTypedArray())
            addTextChangedListener(
                RouterFieldWatcher(this@Vivo2RouterSetupActivity, swtBinding)
            )
            applyDropdownBackground(this)
        }
        swtBinding.ddbPortalUplink1.apply {
            setSimpleItems(b2bModel?.interfaces_available?.wan.orEmpty().toTypedArray())
            addTextChangedListener(
                RouterFieldWatcher(swtBinding, this@Vivo2RouterSetupActivity)
            )
            applyDropdownBackground(this)
        }
    }

    /**
     * Returns the first interface feature whose name matches exactly, case included. A null
     * feature name is compared as an empty string, and a missing model or feature list gives null.
     */
    fun findInterfaceFeature(name: String): InterfacesFeatures? {
        return b2bModel
            ?.interfaces_features
            ?.find {
                name.equals(it.name ?: "", ignoreCase = false)
            }
    }

    /**
     * Scales a speed string by the unit's multiplier, e.g. "100" with "Mbps" gives "102400" and
     * "2" with "Gigabit" gives "2048000". Units match case-sensitively, so "mbps" scales by 1.
     */
    fun String?.convertSpeed(speedUnitMachine: String?): String {
        val multiplier = when (speedUnitMachine) {
            "Megabits" -> 1024
            "Gbps" -> 1024000
            "Mbps" -> 1024
            "Gigabit" -> 1024000
            else -> 1
        }
        if (this != null) {
            try {
                // toInt rejects text such as "1.5" or "", which lands in the catch. Int products
                // past Int.MAX_VALUE wrap without error, which happens from a value of 2098 with
                // the 1024000 multiplier.
                return (toInt() * multiplier).toString()
            } catch (e: Exception) {
                // Not a number: the raw value is returned below
            }
        }
        // A non-numeric value comes back unchanged and a null one as an empty string.
        return this ?: ""
    }

    /**
     * Runs when a vendor or a model is picked. Each call overwrites the vendor dropdown texts with
     * the model defaults, so user choices are lost.
     */
    fun bindDefaultInterfaces(b2b: B2BModel?) {
        // Stored first, because populateInterfaceDropdowns at the end reads the field rather than
        // the parameter.
        b2bModel = b2b

        val fieldsBinding = binding.fieldsBinding

        if (vendorLayoutEnabled) {
            if (b2bModel == null) {
                fieldsBinding.tilVendorWan.gone()
                fieldsBinding.tilVendorLan.gone()
                fieldsBinding.tilVendorLoop.gone()
            } else {
                fieldsBinding.tilVendorWan.visible()
                fieldsBinding.tilVendorLan.visible()
                fieldsBinding.tilVendorLoop.visible()
            }
        } else {
            fieldsBinding.tilVendorWan.gone()
            fieldsBinding.tilVendorLan.gone()
            fieldsBinding.tilVendorLoop.gone()
        }

        // With a null model or no defaults, the dropdown texts are set to empty strings.
        fieldsBinding.ddbVendorLan.setText(b2bModel?.interfaces_default?.lan.orEmpty())
        fieldsBinding.ddbVendorLoop.setText(b2bModel?.interfaces_default?.loopaback.orEmpty())
        fieldsBinding.ddbVendorWan.setText(b2bModel?.interfaces_default?.wan.orEmpty())

        val swtFields = binding.swtFieldsBinding
        // The switch client interface and uplink fields follow the model alone, without the
        // vendorLayoutEnabled check.
        if (b2bModel == null) {
            swtFields.tilIntCliente.gone()
            swtFields.tilPortaUplink1.gone()
        } else {
            swtFields.tilIntCliente.visible()
            swtFields.tilPortaUplink1.visible()
        }
        swtFields.ddbIntCliente.apply {
            setText(b2bModel?.interfaces_default?.lan.orEmpty())
        }
        swtFields.ddbPortalUplink1.apply {
            setText(b2bModel?.interfaces_default?.wan.orEmpty())
        }

        // Runs after the default texts are set, so the LAN list it builds leaves out the default
        // WAN interface.
        populateInterfaceDropdowns()
    }

    /**
     * Gives a dropdown popup a white background from R.color.white.
     */
    fun applyDropdownBackground(view: MaterialAutoCompleteTextView) {
        view.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white)))
    }

    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult be
     * called before the activity is started.
     */
    @JvmField val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {}
        }

    /**
     * Shows the message in a dialog whose OK button has an empty action.
     */
    fun showMessageDialog(message: String) {
        AlertDialogHelper(this, message, true)
            .apply {
                setPositiveButtonRes(R.string.ok) {}
            }
            .build()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView and before any fill method, all of which read the
        // binding.
        binding = RouterTerminalBinding.inflateRouterSetup(layoutInflater)
        setContentView(binding.root)

        // Set before populateRouterFields, which compares this value against IAT to pick its data
        // source.
        viewModel.trackingType = TrackingType.VIVO2

        // Only the switch layout gets a custom toolbar title.
        if (viewModel.swtMode) {
            binding.fieldsBinding.root.gone()
            binding.swtFieldsBinding.root.visible()
            binding.toolbar.setTitle("Pré-config SWT")
        } else {
            binding.fieldsBinding.root.visible()
            binding.swtFieldsBinding.root.gone()
        }

        binding.toolbar.apply {
            // Back goes through onBackPressedDispatcher, so any registered back callbacks still
            // run.
            setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        binding.apply.setOnClickListener {  view: View ->
            if (viewModel.swtMode) {
                // Each click starts its own coroutine in lifecycleScope, which is cancelled when
                // the activity is destroyed.
                cancellable(scope = lifecycleScope) {
                    performConfigSWT()
                }
            } else {
                cancellable(scope = lifecycleScope) {
                    performDesignator()
                }
            }
        }
        with(viewModel) {
            // A null error message is shown as empty dialog text.
            errorLiveData.observe(this@Vivo2RouterSetupActivity) {
                showMessageDialog(it.orEmpty())
            }
            // The vendors of the default parameters fill the vendor dropdown.
            vendorsLiveData.observe(this@Vivo2RouterSetupActivity) { vendors ->
                VendorListCallback(this@Vivo2RouterSetupActivity, 1).invoke(vendors)
            }
        }

        // Runs after the layout toggle and the tracking type are set, both of which it depends on.
        populateRouterFields()

        with(viewModel) {
            // The observers above are registered before the load starts; vendors reach the screen
            // through vendorsLiveData, not through this call's result. The launch uses
            // viewModelScope, so it follows the view model's life rather than the activity's.
            viewModelScope.launch {
                loadVendors()
            }
        }
    }

    /** The apply button of the regular form: every visible field is checked, then the form is applied. */
    fun performDesignator() = ClickHandler(2, this).onClick(binding.applyButton)

    /** The apply button of the switch form: its fields go to the router configuration as typed. */
    fun performConfigSWT() = RouterSetupLambda(this, 1).invoke()

    /** Runs [block] in [scope], so it ends when that scope is cancelled. */
    private fun cancellable(scope: CoroutineScope, block: suspend () -> Unit) = scope.launch { block() }
}

// The set-up screen's views under the names this screen reads them by.
private val RouterTerminalBinding.root get() = rootView
/**
 * binding.apply without a lambda resolves to this property, so it means applyButton, not the scope
 * function.
 */
private val RouterTerminalBinding.apply get() = applyButton

// The regular form (ParameterFormBinding) under the circuit's field names.
private val ParameterFormBinding.edtIpv6WanNetAddr get() = edtWanNetAddrV6
private val ParameterFormBinding.edtIpv6WanBroadcastAddr get() = edtWanBroadAddrV6
private val ParameterFormBinding.edtIpv6WanVivoInterface get() = edtWanPeV6
private val ParameterFormBinding.edtIpv6WanRouterInterface get() = edtWanCpeV6
private val ParameterFormBinding.edtIpv6LanBroadcastAddr get() = edtLanCpeV6
private val ParameterFormBinding.edtIpv6LanNetAddr get() = edtLanPeV6
private val ParameterFormBinding.edtIpv6LanCidr get() = edtLanPrefixV6
private val ParameterFormBinding.edtIpv6WanCidr get() = edtWanPrefixCpeV6
private val ParameterFormBinding.edtIpv6WanVivoCidr get() = edtWanPrefixPeV6
private val ParameterFormBinding.edtWanRouterInterface get() = edtWanIpCpe
private val ParameterFormBinding.edtWanMask get() = edtWanNetPrefixFull
private val ParameterFormBinding.edtWanCidr get() = edtWanNetPrefix
private val ParameterFormBinding.edtWanVivoInterface get() = edtWanIpPe
private val ParameterFormBinding.edtLoopbackAddr get() = edtLoopbackIpAddr
private val ParameterFormBinding.edtLoopbackCidr get() = edtLoopbackNetPrefix
private val ParameterFormBinding.edtLoopbackMask get() = edtLoopbackNetPrefixFull
private val ParameterFormBinding.edtLanRouterInterface get() = edtLanIpCpe
private val ParameterFormBinding.edtLanMask get() = edtLanNetPrefixFull
private val ParameterFormBinding.edtLanCidr get() = edtLanNetPrefix
private val ParameterFormBinding.edtSpeedKbps get() = edtBandaKps
private val ParameterFormBinding.edtSpeed get() = edtVelLink

// The switch form (swt_fields) under the names this screen fills them by.
private val RouterBinding.edtSwtHostname get() = inputSix
/**
 * Shares inputSix with edtSwtHostname, so whichever of the two is written last sets that view's
 * text.
 */
private val RouterBinding.edtRouterHostname get() = inputSix
private val RouterBinding.edtIpGerencia get() = inputNine
private val RouterBinding.edtRangeIp get() = inputEight
private val RouterBinding.edtSwtInterface get() = inputFourteen
private val RouterBinding.edtSwaHostname get() = inputFive
private val RouterBinding.edtServerIp get() = inputTen
private val RouterBinding.edtMetroInterface get() = inputThirteen
private val RouterBinding.edtClientName get() = inputEleven
private val RouterBinding.edtSpeedKbps get() = inputOne
private val RouterBinding.edtSpeed get() = inputSixteen
private val RouterBinding.edtAccessId get() = designador
/**
 * Cast so the label can take text; a designadorLabel that is not a TextView throws
 * ClassCastException on access.
 */
private val RouterBinding.tvAccessIdLabel get() = designadorLabel as TextView
private val RouterBinding.edtOrderNumber get() = inputTwelve
private val RouterBinding.edtWanIp get() = inputTwo
private val RouterBinding.edtMetroHostname get() = inputFour
private val RouterBinding.ddbRouterSwt get() = dropdownOne

// The view model's values under the names this screen asks for them.
private fun RouterViewModel.hostname() = getClientName()
private fun RouterViewModel.hostnameMaxLength() = getHostnameLength()
private fun RouterViewModel.maskFromCidr(cidr: String?): String? = getMaskForPrefix(cidr)
/**
 * populateRouterFields reads this to force the fixed LAN defaults and hide the LAN addresses.
 */
private fun RouterViewModel.isCvlanDisabled() = isVpnIp()
/**
 * Read after the isVpnIp block in populateRouterFields, so it can show the LAN addresses again.
 */
private fun RouterViewModel.isLanAddressVisible() = isSipService()
/** The switch's hostname, as the ERB.SWT specification of the order gives it. */
private fun RouterViewModel.swtHostname() = ServiceState2.specification("ERB.SWT")?.HOSTNAME_SWT

/** The circuit's speed as digits only, for a circuit without a structured speed. */
private val CircuitResponseModel.DataItem.speed_2 get() = getSpeed()
