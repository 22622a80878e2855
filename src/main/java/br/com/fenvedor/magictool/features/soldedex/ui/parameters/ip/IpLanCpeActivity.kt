/*
 * Shows the LAN addressing of a CPE, IPv4 and IPv6, as read-only text. onCreate inflates a
 * generated view binding, hooks up the toolbar back button, then copies address and prefix fields
 * from a shared specification into the text views. The specification is read lazily and only once,
 * so the screen shows its values as they were at that first read.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.spec.SpecSupplier
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import app.ui.binding.SoldeDexBinding
import text.orDash

class IpLanCpeActivity : BaseActivity() {

    /**
     * Kotlin's lazy runs this supplier once, on first access in onCreate, and keeps the result for
     * the activity's lifetime, including a null result.
     */
    private val specification: JSONSpecification? by lazy {
        SpecSupplier.SPEC_A.specification
    }

   private lateinit var binding: SoldeDexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoldeDexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sending back through the dispatcher lets any registered back callbacks act before the
        // default behaviour.
        binding.toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

        //IPv4 - LAN CPE (Endereço da red e etc.)

        binding.tvIpv4EndRede.text = specification?.b2bLanIPV4PENetworkAddress.orDash()
        binding.tvIpv4BroadRede.text = specification?.b2bLanIPV4BroadcastNetworkAddress.orDash()
        binding.tvIpv4PreRede.text = specification?.cidrIpLanCpe.orDash()
        binding.tvIpv4IntLanCpe.text = specification?.b2bLanIPV4CPENetworkAddress.orDash()
        binding.tvIpv4PriEndRede.text = specification?.b2bLanInitIPV4ClientNetworkAddress.orDash()
        binding.tvIpv4UltEndRede.text = specification?.b2bLanFinalIPV4ClientNetworkAddress.orDash()

        //IPv6 - LAN CPE (Endereço da red e etc.)


        binding.tvIpv6EndRede.text = specification?.b2bLanIPV6PENetworkAddress.orDash()
        binding.tvIpv6PreRede.text = specification?.cidrIpv6LanCpe.orDash()
        binding.tvIpv6IntLanCpe.text = specification?.b2bLanIPV6CPENetworkAddress.orDash()
        binding.tvIpv6PriEndRede.text = specification?.b2bLanInitIPV6ClientNetworkAddress.orDash()
        binding.tvIpv6UltEndRede.text = specification?.b2bLanFinalIPV6ClientNetworkAddress.orDash()
    }

    companion object {
        /**
         * The intent carries no extras, because the screen takes all its data from the
         * specification.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, IpLanCpeActivity::class.java)
        }
    }
}
