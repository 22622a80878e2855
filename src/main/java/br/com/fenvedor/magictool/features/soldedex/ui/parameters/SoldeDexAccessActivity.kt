package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.os.Bundle
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import databinding.ActivityIpInternetAccessBinding
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2

class SoldeDexAccessActivity : BaseActivity() {

    lateinit var binding: ActivityIpInternetAccessBinding
    /**
     * The spec is resolved on first access and may be null.
     */
    val specification: JSONSpecification? by lazy(SpecificationSupplier.ACCESS_SPEC)

    companion object {}

    /**
     * Wrapped in run, so the body's last expression returns Unit as onCreate expects.
     */
    override fun onCreate(savedInstanceState: Bundle?) = run {
        super.onCreate(savedInstanceState)
        binding = ActivityIpInternetAccessBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.toolbar.setOnBackClickListener { finish() }

        // Every field is read with ?. so a missing spec passes null to TextUtils2.format instead
        // of throwing. Each label then shows whatever format() returns for null.
        binding.fusion.text = TextUtils2.format(specification?.getFUSION_NETWORK())
        binding.tipoEqui.text = TextUtils2.format(specification?.getTIPO_EQUIPAMENTO_OLT())
        binding.vendor.text = TextUtils2.format(specification?.getVENDOR_OLT())
        binding.modelo.text = TextUtils2.format(specification?.getMODELO_OLT())
        binding.hostname.text = TextUtils2.format(specification?.getHOSTNAME_OLT())
        binding.rack.text = TextUtils2.format(specification?.getRACK_OLT())
        binding.slot.text = TextUtils2.format(specification?.getSLOT_EQUIPAMENTO())
        binding.placaId.text = TextUtils2.format(specification?.getPLACA_ID())
        binding.igGpon.text = TextUtils2.format(specification?.getID_GPON())
        binding.ipGerencia.text = TextUtils2.format(specification?.getIP_OLT())
        binding.serialNumberOnt.text = TextUtils2.format(specification?.getONT_SERIAL_NUMBER())
        binding.custumerVlan.text = TextUtils2.format(specification?.getVLAN_CUSTOMER())
        binding.netVlan.text = TextUtils2.format(specification?.getVLAN_NETWORK())
        binding.slid.text = TextUtils2.format(specification?.getSLID())
        binding.telArea.text = TextUtils2.format(specification?.getTELEPHONIC_AREA_OLT())
        binding.location.text = TextUtils2.format(specification?.getLOCATION_OLT())
        binding.clli.text = TextUtils2.format(specification?.getA_CLLI())
        binding.locationType.text = TextUtils2.format(specification?.getA_LOCATION_TYPE())
        binding.cnl.text = TextUtils2.format(specification?.getCNL_OLT())
    }
}
