/*
 * Shows the IPv4 and IPv6 LAN addressing fields of the specification from
 * SpecificationSupplier.IPS_SPEC on a SoldeDexBinding screen. onCreate inflates the layout, makes
 * the toolbar's back action finish the activity, and then fills each text view with one getter
 * result passed through TextUtils2.orDash.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import app.ui.binding.SoldeDexBinding
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2

class SoldeDexIPSActivity : BaseActivity() {

    /**
     * Kotlin's lazy runs the IPS_SPEC initializer only on the first read of value and keeps that
     * result for later reads, including a null result.
     */
    private val specification = lazy(SpecificationSupplier.IPS_SPEC)

    /**
     * Each caller shares the one cached lazy value, so the eleven reads in onCreate trigger the
     * initializer only once.
     */
    fun getSpecification(): JSONSpecification? {
        return specification.value
    }

    lateinit var binding: SoldeDexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoldeDexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnBackClickListener { finish() }
        // A null specification makes the safe call yield null for every field, so each view still
        // receives TextUtils2.orDash's result for null.
        binding.ip4EndRede.text = TextUtils2.orDash(getSpecification()?.getB2bLanIPV4PENetworkAddress())
        binding.ip4EndBroad.text = TextUtils2.orDash(getSpecification()?.getB2bLanIPV4BroadcastNetworkAddress())
        binding.ip4PreRede.text = TextUtils2.orDash(getSpecification()?.getCidrIpLanCpe())
        binding.ip4EndIntLan.text = TextUtils2.orDash(getSpecification()?.getB2bLanIPV4CPENetworkAddress())
        binding.ip4PriEndCli.text = TextUtils2.orDash(getSpecification()?.getB2bLanInitIPV4ClientNetworkAddress())
        binding.ip4UlEndCli.text = TextUtils2.orDash(getSpecification()?.getB2bLanFinalIPV4ClientNetworkAddress())
        binding.ip6EndRede.text = TextUtils2.orDash(getSpecification()?.getB2bLanIPV6PENetworkAddress())
        binding.ip6PreRede.text = TextUtils2.orDash(getSpecification()?.getCidrIpv6LanCpe())
        (binding.ip6EndIntLan as AppCompatTextView).text = TextUtils2.orDash(getSpecification()?.getB2bLanIPV6CPENetworkAddress())
        binding.ip6PriEndCli.text = TextUtils2.orDash(getSpecification()?.getB2bLanInitIPV6ClientNetworkAddress())
        binding.ip6UlEndCli.text = TextUtils2.orDash(getSpecification()?.getB2bLanFinalIPV6ClientNetworkAddress())
    }
}
