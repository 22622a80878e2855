package br.com.fenvedor.magictool.features.router

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ParameterFormBinding
import app.ui.binding.RouterBinding
import app.ui.binding.RouterTerminalBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The router setup screen's binding (activity_router_setup) with its views typed: the shared
 * RouterTerminalBinding keeps them in untyped slots that it shares with the terminal layout.
 */
class RouterSetupBinding(@JvmField val source: RouterTerminalBinding) {
    @JvmField val rootView: ViewGroup = source.rootView
    @JvmField val applyButton: MaterialButton = source.applyOrBack as MaterialButton
    @JvmField val models: MaterialAutoCompleteTextView = source.modelsOrConnect as MaterialAutoCompleteTextView
    @JvmField val vendor: MaterialAutoCompleteTextView = source.vendorOrLog as MaterialAutoCompleteTextView
    @JvmField val modelInput: MaterialAutoCompleteTextView = models
    @JvmField val vendorInput: MaterialAutoCompleteTextView = vendor
    @JvmField val fieldsBinding: ParameterFormBinding = source.fieldsOrComplete as ParameterFormBinding
    @JvmField val swtFieldsBinding: RouterBinding = source.swtFieldsOrTerminal as RouterBinding
    @JvmField val modelsLayout: TextInputLayout = source.modelsLayoutOrLoading as TextInputLayout
    @JvmField val vendorLayout: TextInputLayout = source.vendorLayoutOrStep as TextInputLayout
    @JvmField val toolbar: HeaderSmall = source.toolbarOrTitle as HeaderSmall
    @JvmField val tvTitle: AppCompatTextView = source.titleOrVersion as AppCompatTextView

    companion object {
        @JvmStatic
        fun inflateRouterSetup(inflater: LayoutInflater) =
            RouterSetupBinding(RouterTerminalBinding.inflateRouterSetup(inflater))
    }

    /** The untyped slots under the names the shared click and text-watcher groups read (alarm.ui.ClickDispatcher 26, app.cart.InputTextWatcher 7). */
    @JvmField val fieldsOrComplete: Any? = source.fieldsOrComplete
    @JvmField val swtFieldsOrTerminal: Any? = source.swtFieldsOrTerminal
    @JvmField val parameterForm: Any? = source.parameterForm
}

// The regular form's views under their layout names (ParameterFormBinding's slots, in the order
// inflateRouterSetup fills them).
val ParameterFormBinding.containerCvlanErb: LinearLayoutCompat get() = parameterRow
val ParameterFormBinding.edtCvlanErbLabel: AppCompatTextView get() = labelTitle
val ParameterFormBinding.edtHostname: EditText get() = inputFour
val ParameterFormBinding.ddbVendorLoop: MaterialAutoCompleteTextView get() = dropdownTwo
val ParameterFormBinding.inputIpv6LanCpe: EditText get() = inputSix
val ParameterFormBinding.inputIpv6LanPe: EditText get() = inputTwelve
val ParameterFormBinding.inputIpv6WanBroadcast: EditText get() = inputSeventeen
val ParameterFormBinding.inputIpv6WanCpe: EditText get() = inputEighteen
val ParameterFormBinding.inputIpv6WanNetwork: EditText get() = inputTwentyOne
val ParameterFormBinding.ipv6Content: android.widget.LinearLayout get() = footerLayout
val ParameterFormBinding.tilVendorLan: TextInputLayout get() = dateLayout
val ParameterFormBinding.tilVendorLoop: TextInputLayout get() = timeLayout
val ParameterFormBinding.tilVendorWan: TextInputLayout get() = periodLayout
val ParameterFormBinding.tvLanBroadcastAddr: AppCompatTextView get() = headerLabel
val ParameterFormBinding.tvLanNetAddr: AppCompatTextView get() = hintLabel
val ParameterFormBinding.velContent: LinearLayoutCompat get() = actionRow

// The switch (SWT) form's views under their layout names, looked up by their ids in swt_fields.
val RouterBinding.ddbRouter: MaterialAutoCompleteTextView get() = rootLayout.findViewById(R.id.ddb_eqp_destino)
val RouterBinding.ddbIntCliente: MaterialAutoCompleteTextView get() = rootLayout.findViewById(R.id.ddb_int_cliente)
val RouterBinding.ddbMeioTx: MaterialAutoCompleteTextView get() = rootLayout.findViewById(R.id.ddb_meio_tx)
val RouterBinding.ddbPortalUplink1: MaterialAutoCompleteTextView get() = rootLayout.findViewById(R.id.ddb_portal_uplink_1)
val RouterBinding.ddbTipoConexao: MaterialAutoCompleteTextView get() = rootLayout.findViewById(R.id.ddb_tipo_conexao)
val RouterBinding.edtBandwidth: EditText get() = rootLayout.findViewById(R.id.edt_banda_kps)
val RouterBinding.edtIpWan: EditText get() = rootLayout.findViewById(R.id.edt_cpe_wan)
val RouterBinding.edtCvlan: EditText get() = rootLayout.findViewById(R.id.edt_cvlan)
val RouterBinding.edtIdVantive: EditText get() = rootLayout.findViewById(R.id.edt_designador)
val RouterBinding.tvIdLabel: AppCompatTextView get() = rootLayout.findViewById(R.id.edt_designador_label)
val RouterBinding.edtHostnameMetro: EditText get() = rootLayout.findViewById(R.id.edt_host_eqp_metro)
val RouterBinding.edtHostnameSwa: EditText get() = rootLayout.findViewById(R.id.edt_host_swa)
val RouterBinding.edtHostnameSwt: EditText get() = rootLayout.findViewById(R.id.edt_host_swt)
val RouterBinding.edtIpGateway: EditText get() = rootLayout.findViewById(R.id.edt_ip_gateway)
val RouterBinding.edtPrefixGerencia: EditText get() = rootLayout.findViewById(R.id.edt_ip_ge_net_prefix)
val RouterBinding.edtIpGerenciaSwt: EditText get() = rootLayout.findViewById(R.id.edt_ip_ger)
val RouterBinding.edtIpGerenciaSwa: EditText get() = rootLayout.findViewById(R.id.edt_loop_eqp_metro_1)
val RouterBinding.edtNomeCliente: EditText get() = rootLayout.findViewById(R.id.edt_nome_cliente)
val RouterBinding.edtNumeroLp: EditText get() = rootLayout.findViewById(R.id.edt_order_id)
val RouterBinding.edtPortaSwa: EditText get() = rootLayout.findViewById(R.id.edt_portal_uplink_metro_1)
val RouterBinding.edtTipoPorta: EditText get() = rootLayout.findViewById(R.id.edt_tipo_int_1)
val RouterBinding.edtCategoria: EditText get() = rootLayout.findViewById(R.id.edt_tipo_serv)
val RouterBinding.edtVelocidade: EditText get() = rootLayout.findViewById(R.id.edt_vel_link)
val RouterBinding.edtVlanGerencia: EditText get() = rootLayout.findViewById(R.id.edt_vlan_gerencia)
val RouterBinding.tilIntCliente: TextInputLayout get() = rootLayout.findViewById(R.id.til_int_cliente)
val RouterBinding.tilPortaUplink1: TextInputLayout get() = rootLayout.findViewById(R.id.til_porta_uplink_1)
