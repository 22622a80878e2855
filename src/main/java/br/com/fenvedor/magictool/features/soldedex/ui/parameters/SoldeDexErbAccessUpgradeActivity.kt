package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import app.ui.binding.SoldeDexErbAccessBinding
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2

/**
 * Read-only screen that copies one JSONSpecification's ERB and SWA fields into labels.
 */
class SoldeDexErbAccessUpgradeActivity : BaseActivity() {

    companion object
    private lateinit var binding: SoldeDexErbAccessBinding
    /**
     * Built on first read, the first field below. The result, null included, is kept for every
     * later line, so the supplier runs once per activity instance.
     */
    private val specification: JSONSpecification? by lazy(SpecificationSupplier.ERB_UPGRADE_SPEC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoldeDexErbAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnBackClickListener { finish() }
        binding.title.text = "ERB Acesso Upgrade"
        // When specification is null, every orDash call below receives null.
        binding.tipoInterfaceClienteSwa.text = TextUtils2.orDash(specification?.getTIPO_INTERFACE_CLIENTE_SWA())
        // Views are matched to values by getter, not by field name: secondaryButton,
        // primaryButton, variantRoot, bottomAppBar and bottomNavigation also show SWA values here.
        binding.secondaryButton.text = TextUtils2.orDash(specification?.getIP_GERENCIA_SWA())
        binding.hostnameRoteadorSwa.text = TextUtils2.orDash(specification?.getHOSTNAME_ROTEADOR_SWA())
        binding.svlanSwa.text = TextUtils2.orDash(specification?.getSVLAN_SWA())
        binding.vendorSwa.text = TextUtils2.orDash(specification?.getVENDOR_SWA())
        binding.aliasInterfaceRoteadorSwa.text = TextUtils2.orDash(specification?.getALIAS_INTERFACE_ROTEADOR_SWA())
        binding.tipoInterfaceUplinkSwa.text = TextUtils2.orDash(specification?.getTIPO_INTERFACE_UPLINK_SWA())
        binding.cvlanSwa.text = TextUtils2.orDash(specification?.getCVLAN_SWA())
        binding.vlanGerenciaSwa.text = TextUtils2.orDash(specification?.getVLAN_GERENCIA_SWA())
        binding.ufErb.text = TextUtils2.orDash(specification?.getUF_ERB())
        binding.variantRoot.text = TextUtils2.orDash(specification?.getINTERFACE_CLIENTE_SWA())
        binding.distanciaErb.text = TextUtils2.orDash(specification?.getDISTANCIA_ERB())
        (binding.bottomAppBar as AppCompatTextView).text = TextUtils2.orDash(specification?.getINTERFACE_ROTEADOR_SWA())
        binding.redeSwa.text = TextUtils2.orDash(specification?.getREDE_SWA())
        binding.swaAdaptavel.text = TextUtils2.orDash(specification?.getSWA_ADAPTAVEL())
        binding.siglaErb.text = TextUtils2.orDash(specification?.getSIGLA_ERB())
        binding.porta.text = TextUtils2.orDash(specification?.getPORTA())
        binding.statusErb.text = TextUtils2.orDash(specification?.getSTATUS_ERB())
        binding.hostnameSwa.text = TextUtils2.orDash(specification?.getHOSTNAME_SWA())
        binding.bottomNavigation.text = TextUtils2.orDash(specification?.getINTERFACE_UPLINK_SWA())
        binding.slote.text = TextUtils2.orDash(specification?.getSLOTE())
        binding.modelSwa.text = TextUtils2.orDash(specification?.getMODEL_SWA())
        binding.primaryButton.text = TextUtils2.orDash(specification?.getIP_GATEWAY_SWA())
        binding.redeRoteadorSwa.text = TextUtils2.orDash(specification?.getREDE_ROTEADOR_SWA())
        binding.velocidadePorta.text = TextUtils2.orDash(specification?.getVELOCIDADE_PORTA())
    }
}
