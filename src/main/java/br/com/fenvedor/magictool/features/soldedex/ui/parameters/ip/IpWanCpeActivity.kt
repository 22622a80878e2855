/*
 * Shows the WAN addressing of a CPE, IPv4 and IPv6. onCreate does not use a generated inflate
 * call. It inflates the layout itself, looks up every view by ID and builds IpWanCpeBinding by
 * hand. Only then does it set the content view and fill the text views from the lazily read
 * specification. The lookups have to come before the binding constructor, because it takes the
 * non-null views as arguments.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.spec.SpecSupplier
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import databinding.IpWanCpeBinding
import text.orDash

class IpWanCpeActivity : BaseActivity() {

    /**
     * Evaluated once, on first access during onCreate, and held after that; a null here turns
     * every field read below into null.
     */
    private val specification: JSONSpecification? by lazy {
        SpecSupplier.SPEC_A.specification
    }

    private lateinit var binding: IpWanCpeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent, the layout attributes of the XML root are not applied.
        // setContentView later attaches the view so that it fills the content area.
        val root = layoutInflater.inflate(
            R.layout.activity_ip_wan_cpe, null, false
        )

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // missingView returns Nothing, so each elvis expression has a non-null view type. The
        // first absent ID throws before setContentView runs, so no half-built screen is ever
        // shown.
        val ip4EndRede = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip4_end_rede)
            ?: missingView(R.id.ip4_end_rede)
        val ip4IntWanCli = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip4_int_wan_cli)
            ?: missingView(R.id.ip4_int_wan_cli)
        val ip4IntWanVivo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip4_int_wan_vivo)
            ?: missingView(R.id.ip4_int_wan_vivo)
        val ip4PreRede = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip4_pre_rede)
            ?: missingView(R.id.ip4_pre_rede)
        val ip6EndRede = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip6_end_rede)
            ?: missingView(R.id.ip6_end_rede)
        val ip6IntWanCli = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip6_int_wan_cli)
            ?: missingView(R.id.ip6_int_wan_cli)
        val ip6IntWanVivo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip6_int_wan_vivo)
            ?: missingView(R.id.ip6_int_wan_vivo)
        val ip6Net = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip6_net)
            ?: missingView(R.id.ip6_net)
        val ip6NetBroad = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip6_net_broad)
            ?: missingView(R.id.ip6_net_broad)
        val ip6PreRede = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ip6_pre_rede)
            ?: missingView(R.id.ip6_pre_rede)
        ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.ll_config_status)
            ?: missingView(R.id.ll_config_status)
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.ll_results_content)
            ?: missingView(R.id.ll_results_content)
        val toolbar = ViewBindings.findChildViewById<HeaderSmall>(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_header)
            ?: missingView(R.id.tv_header)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_proc_label)
            ?: missingView(R.id.tv_proc_label)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_status_label)
            ?: missingView(R.id.tv_status_label)

        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout. Of the views looked up, only the IDs passed here are kept in the
        // binding.
        binding = IpWanCpeBinding(
            root = root as ConstraintLayout,
            ip4EndRede = ip4EndRede,
            ip4IntWanCli = ip4IntWanCli,
            ip4IntWanVivo = ip4IntWanVivo,
            ip4PreRede = ip4PreRede,
            ip6EndRede = ip6EndRede,
            ip6IntWanCli = ip6IntWanCli,
            ip6IntWanVivo = ip6IntWanVivo,
            ip6Net = ip6Net,
            ip6NetBroad = ip6NetBroad,
            ip6PreRede = ip6PreRede,
            toolbar = toolbar
        )
        // This runs only after every lookup has succeeded and the binding exists, so the text
        // assignments below always find their views.
        setContentView(binding.root)
        // Back goes through the dispatcher, so registered callbacks are consulted first.
        binding.toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

        //IPv4 - WAN CPE (Enderço da Rede e Etc.)

        binding.ip4EndRede.text = specification?.b2bWanIPV4PENetworkAddress.orDash()
        binding.ip4PreRede.text = specification?.cidrIpWanCpe.orDash()
        binding.ip4IntWanCli.text = specification?.b2bWanIPV4CPENetworkAddress.orDash()
        binding.ip4IntWanVivo.text = specification?.b2bWanIPV4PENetworkAddress.orDash()

        //IPV6 - WAN CPE (Enderço da Rede e Etc.)

        binding.ip6EndRede.text = specification?.b2bWanIPV6PENetworkAddress.orDash()
        // The IPv6 prefix comes from cidrIpv6WanCpe, separate from the IPv4 cidrIpWanCpe. This
        // section also fills the network and broadcast rows, which have no IPv4 counterpart here.
        binding.ip6PreRede.text = specification?.cidrIpv6WanCpe.orDash()
        binding.ip6IntWanCli.text = specification?.b2bWanIPV6CPENetworkAddress.orDash()
        binding.ip6IntWanVivo.text = specification?.b2bWanIPV6PENetworkAddress.orDash()
        binding.ip6Net.text = specification?.b2bWanIPV6RedeNetworkAddress.orDash()
        binding.ip6NetBroad.text = specification?.b2bWanIPV6BroadcastNetworkAddress.orDash()
    }

    companion object {
        /**
         * No extras are needed, because everything shown comes from the specification.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, IpWanCpeActivity::class.java)
        }
    }
}
