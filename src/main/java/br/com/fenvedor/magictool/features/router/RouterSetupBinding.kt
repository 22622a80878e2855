package br.com.fenvedor.magictool.features.router

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ParameterFormBinding
import app.ui.binding.RouterBinding
import app.ui.binding.RouterTerminalBinding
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

// The switch (SWT) form's views under their layout names (RouterBinding's slots).
val RouterBinding.ddbRouter get() = dropdownOne as MaterialAutoCompleteTextView
val RouterBinding.ddbIntCliente get() = dropdownTwo as MaterialAutoCompleteTextView
val RouterBinding.ddbMeioTx get() = dropdownThree as MaterialAutoCompleteTextView
val RouterBinding.ddbPortalUplink1 get() = dropdownFour as MaterialAutoCompleteTextView
val RouterBinding.ddbTipoConexao get() = dropdownFive as MaterialAutoCompleteTextView
val RouterBinding.edtBandwidth get() = inputOne as EditText
val RouterBinding.edtIpWan get() = inputTwo as EditText
val RouterBinding.edtCvlan get() = inputThree as EditText
val RouterBinding.edtIdVantive get() = designador as EditText
val RouterBinding.tvIdLabel get() = designadorLabel as AppCompatTextView
val RouterBinding.edtHostnameMetro get() = inputFour as EditText
val RouterBinding.edtHostnameSwa get() = inputFive as EditText
val RouterBinding.edtHostnameSwt get() = inputSix as EditText
val RouterBinding.edtIpGateway get() = inputSeven as EditText
val RouterBinding.edtPrefixGerencia get() = inputEight as EditText
val RouterBinding.edtIpGerenciaSwt get() = inputNine as EditText
val RouterBinding.edtIpGerenciaSwa get() = inputTen as EditText
val RouterBinding.edtNomeCliente get() = inputEleven as EditText
val RouterBinding.edtNumeroLp get() = inputTwelve as EditText
val RouterBinding.edtPortaSwa get() = inputThirteen as EditText
val RouterBinding.edtTipoPorta get() = inputFourteen as EditText
val RouterBinding.edtCategoria get() = inputFifteen as EditText
val RouterBinding.edtVelocidade get() = inputSixteen as EditText
val RouterBinding.edtVlanGerencia get() = inputEighteen as EditText
val RouterBinding.tilIntCliente get() = tilTwo as TextInputLayout
val RouterBinding.tilPortaUplink1 get() = tilFour as TextInputLayout
