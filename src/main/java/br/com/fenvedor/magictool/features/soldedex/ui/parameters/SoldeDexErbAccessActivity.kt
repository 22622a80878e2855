package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2
import app.ui.binding.SoldeDexErbAccessBinding
import app.ui2.BaseActivity

/**
 * Read-only screen that shows the fields of SpecificationSupplier.ERB_ACCESS_SPEC, one text view
 * per field.
 */
class SoldeDexErbAccessActivity : BaseActivity() {
	companion object {}

	lateinit var binding: SoldeDexErbAccessBinding

	/**
	 * Read once, on first access in onCreate. When it is null, every view gets orDash(null).
	 */
	val specification: JSONSpecification? by lazy {
		SpecificationSupplier.ERB_ACCESS_SPEC.specification
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = SoldeDexErbAccessBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.toolbar.setOnBackClickListener { finish() }

		binding.tipoInterfaceClienteSwa.text = TextUtils2.orDash(specification?.TIPO_INTERFACE_CLIENTE_SWA)
		// Some binding names (secondaryButton, variantRoot, bottomAppBar, bottomNavigation,
		// primaryButton) do not match the field they show. Only the pairing in these lines decides
		// which view shows which value.
		binding.secondaryButton.text = TextUtils2.orDash(specification?.IP_GERENCIA_SWA)
		binding.hostnameRoteadorSwa.text = TextUtils2.orDash(specification?.HOSTNAME_ROTEADOR_SWA)
		binding.svlanSwa.text = TextUtils2.orDash(specification?.SVLAN_SWA)
		binding.vendorSwa.text = TextUtils2.orDash(specification?.VENDOR_SWA)
		binding.aliasInterfaceRoteadorSwa.text = TextUtils2.orDash(specification?.ALIAS_INTERFACE_ROTEADOR_SWA)
		binding.tipoInterfaceUplinkSwa.text = TextUtils2.orDash(specification?.TIPO_INTERFACE_UPLINK_SWA)
		binding.cvlanSwa.text = TextUtils2.orDash(specification?.CVLAN_SWA)
		binding.vlanGerenciaSwa.text = TextUtils2.orDash(specification?.VLAN_GERENCIA_SWA)
		binding.ufErb.text = TextUtils2.orDash(specification?.UF_ERB)
		binding.variantRoot.text = TextUtils2.orDash(specification?.INTERFACE_CLIENTE_SWA)
		binding.distanciaErb.text = TextUtils2.orDash(specification?.DISTANCIA_ERB)
		(binding.bottomAppBar as AppCompatTextView).text = TextUtils2.orDash(specification?.INTERFACE_ROTEADOR_SWA)
		binding.redeSwa.text = TextUtils2.orDash(specification?.REDE_SWA)
		binding.swaAdaptavel.text = TextUtils2.orDash(specification?.SWA_ADAPTAVEL)
		binding.siglaErb.text = TextUtils2.orDash(specification?.SIGLA_ERB)
		binding.porta.text = TextUtils2.orDash(specification?.PORTA)
		binding.statusErb.text = TextUtils2.orDash(specification?.STATUS_ERB)
		binding.hostnameSwa.text = TextUtils2.orDash(specification?.HOSTNAME_SWA)
		binding.bottomNavigation.text = TextUtils2.orDash(specification?.INTERFACE_UPLINK_SWA)
		binding.slote.text = TextUtils2.orDash(specification?.SLOTE)
		binding.modelSwa.text = TextUtils2.orDash(specification?.MODEL_SWA)
		binding.primaryButton.text = TextUtils2.orDash(specification?.IP_GATEWAY_SWA)
		binding.redeRoteadorSwa.text = TextUtils2.orDash(specification?.REDE_ROTEADOR_SWA)
		binding.velocidadePorta.text = TextUtils2.orDash(specification?.VELOCIDADE_PORTA)
	}
}
