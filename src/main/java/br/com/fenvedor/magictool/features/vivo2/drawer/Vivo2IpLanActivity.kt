/*
 * Shows the IPv4 and IPv6 LAN addressing of one circuit record. onCreate inflates vivo2_ip_lan,
 * checks the eighteen child views the layout must contain, and throws with the name of the first
 * one that is missing. Thirteen of them, the twelve address fields and the toolbar, are handed to
 * a Vivo2IpLanBinding; the other five are only checked for presence. After the back action is
 * wired, twelve fields of a lazily obtained CircuitResponseModel.DataItem fill the address views,
 * each through TextUtils2.orDash, with the two CIDR values converted to text first.
 */
package br.com.fenvedor.magictool.features.vivo2.drawer

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.widget.HeaderSmall

import app.auth2.ActivityActionLambda
import app.ui2.BaseActivity
import app.ui.binding.Vivo2IpLanBinding
import br.com.fenvedor.magictool.features.vivo2.drawer.ResponseFactory as ServiceSupplierB
import app.text.TextUtils2
import androidx.viewbinding.ViewBindings as ViewFinder

class Vivo2IpLanActivity : BaseActivity() {
    /**
     * ResponseFactory is the lazy initializer, run once on the first read in onCreate and cached,
     * possibly as null, for this activity instance. It is the only source of the record, since
     * newIntent passes no extras.
     */
    private val dataItem: CircuitResponseModel.DataItem? by lazy(ServiceSupplierB)

    /**
     * Set once all eighteen lookups succeed. It holds the root, the twelve address views and the
     * toolbar, but not the five views that are checked only for presence.
     */
    lateinit var binding: Vivo2IpLanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and cast to ConstraintLayout when the binding is built, so the
        // layout root must be of that type or a ClassCastException is thrown.
        val view = layoutInflater.inflate(R.layout.vivo2_ip_lan, null, false)
        // Looks up every required child view; the id of the first missing one goes into the exception
        var missingId = R.id.ip4_lan_end_broa
        // Each step stores the id it is about to check before the lookup. For example, if
        // ip6_lan_end_int is absent, the chain stops there with missingId equal to
        // R.id.ip6_lan_end_int, and the throw at the end names it.
        val ip4LanEndBroa = ViewFinder.findChildViewById(view, R.id.ip4_lan_end_broa) as AppCompatTextView?
        if (ip4LanEndBroa != null) {
            missingId = R.id.ip4_lan_end_int
            val ip4LanEndInt = ViewFinder.findChildViewById(view, R.id.ip4_lan_end_int) as AppCompatTextView?
            if (ip4LanEndInt != null) {
                missingId = R.id.ip4_lan_end_rede
                val ip4LanEndRede = ViewFinder.findChildViewById(view, R.id.ip4_lan_end_rede) as AppCompatTextView?
                if (ip4LanEndRede != null) {
                    missingId = R.id.ip4_lan_pre_rede
                    val ip4LanPreRede = ViewFinder.findChildViewById(view, R.id.ip4_lan_pre_rede) as AppCompatTextView?
                    if (ip4LanPreRede != null) {
                        missingId = R.id.ip4_lan_prim_end
                        val ip4LanPrimEnd = ViewFinder.findChildViewById(view, R.id.ip4_lan_prim_end) as AppCompatTextView?
                        if (ip4LanPrimEnd != null) {
                            missingId = R.id.ip4_lan_ult_end
                            val ip4LanUltEnd = ViewFinder.findChildViewById(view, R.id.ip4_lan_ult_end) as AppCompatTextView?
                            if (ip4LanUltEnd != null) {
                                missingId = R.id.ip6_lan_end_broa
                                val ip6LanEndBroa = ViewFinder.findChildViewById(view, R.id.ip6_lan_end_broa) as AppCompatTextView?
                                if (ip6LanEndBroa != null) {
                                    missingId = R.id.ip6_lan_end_int
                                    val ip6LanEndInt = ViewFinder.findChildViewById(view, R.id.ip6_lan_end_int) as AppCompatTextView?
                                    if (ip6LanEndInt != null) {
                                        missingId = R.id.ip6_lan_end_rede
                                        val ip6LanEndRede = ViewFinder.findChildViewById(view, R.id.ip6_lan_end_rede) as AppCompatTextView?
                                        if (ip6LanEndRede != null) {
                                            missingId = R.id.ip6_lan_pre_rede
                                            val ip6LanPreRede = ViewFinder.findChildViewById(view, R.id.ip6_lan_pre_rede) as AppCompatTextView?
                                            if (ip6LanPreRede != null) {
                                                missingId = R.id.ip6_lan_prim_end
                                                val ip6LanPrimEnd = ViewFinder.findChildViewById(view, R.id.ip6_lan_prim_end) as AppCompatTextView?
                                                if (ip6LanPrimEnd != null) {
                                                    missingId = R.id.ip6_lan_ult_end
                                                    val ip6LanUltEnd = ViewFinder.findChildViewById(view, R.id.ip6_lan_ult_end) as AppCompatTextView?
                                                    if (ip6LanUltEnd != null) {
                                                        missingId = R.id.ll_config_status
                                                        // These five views must exist but are not kept: each
                                                        // lookup result is only tested for null and is never
                                                        // passed to the binding, so removing one of them
                                                        // from the layout still makes onCreate throw.
                                                        if ((ViewFinder.findChildViewById(view, R.id.ll_config_status) as LinearLayoutCompat?) != null) {
                                                            missingId = R.id.ll_results_content
                                                            if ((ViewFinder.findChildViewById(view, R.id.ll_results_content) as RelativeLayout?) != null) {
                                                                missingId = R.id.toolbar
                                                                val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as HeaderSmall?
                                                                if (toolbar != null) {
                                                                    missingId = R.id.tv_header
                                                                    if ((ViewFinder.findChildViewById(view, R.id.tv_header) as AppCompatTextView?) != null) {
                                                                        missingId = R.id.tv_proc_label
                                                                        if ((ViewFinder.findChildViewById(view, R.id.tv_proc_label) as AppCompatTextView?) != null) {
                                                                            missingId = R.id.tv_status_label
                                                                            if ((ViewFinder.findChildViewById(view, R.id.tv_status_label) as AppCompatTextView?) != null) {
                                                                                binding = Vivo2IpLanBinding(
                                                                                    view as ConstraintLayout, ip4LanEndBroa,
                                                                                    ip4LanEndInt, ip4LanEndRede, ip4LanPreRede,
                                                                                    ip4LanPrimEnd, ip4LanUltEnd, ip6LanEndBroa,
                                                                                    ip6LanEndInt, ip6LanEndRede, ip6LanPreRede,
                                                                                    ip6LanPrimEnd, ip6LanUltEnd, toolbar
                                                                                )
                                                                                this.setContentView(binding.root)

                                                                                // Passes 24 with this activity, where the input and
                                                                                // general screens pass 22 and 23.
                                                                                binding.toolbar.setOnBackClickListener(ActivityActionLambda(24, this))

                                                                                // Inside with(binding), names such as ip4LanEndRede
                                                                                // resolve to the local vals found above, because
                                                                                // Kotlin prefers local variables over members of an
                                                                                // implicit receiver; so the text goes to the views
                                                                                // that were located by id.
                                                                                with(binding) {
                                                                                    // A null dataItem makes every chain here yield null,
                                                                                    // so all twelve views receive orDash(null); a
                                                                                    // present record with one null field affects only
                                                                                    // that view.
                                                                                    ip4LanEndRede.text = TextUtils2.orDash(dataItem?.ipv4LanNetworkAddress)
                                                                                    ip4LanEndBroa.text = TextUtils2.orDash(dataItem?.ipv4LanBroadcastAddress)
                                                                                    // Whatever type the CIDR field has, ?.toString()
                                                                                    // turns a present value into text, for example 24
                                                                                    // into "24". A null prefix stays null instead of
                                                                                    // becoming the text "null", which a plain toString
                                                                                    // on a null value would give.
                                                                                    ip4LanPreRede.text = TextUtils2.orDash(dataItem?.ipv4LanCidr?.toString())
                                                                                    ip4LanEndInt.text = TextUtils2.orDash(dataItem?.ipv4LanRouterInterface)
                                                                                    ip4LanPrimEnd.text = TextUtils2.orDash(dataItem?.ipv4LanFirstClientAddress)
                                                                                    ip4LanUltEnd.text = TextUtils2.orDash(dataItem?.ipv4LanLastClientAddress)

                                                                                    // The IPv6 block mirrors the IPv4 one field for
                                                                                    // field: network, broadcast, prefix, router
                                                                                    // interface, first and last client address, each
                                                                                    // into its own view.
                                                                                    ip6LanEndRede.text = TextUtils2.orDash(dataItem?.ipv6LanNetworkAddress)
                                                                                    ip6LanEndBroa.text = TextUtils2.orDash(dataItem?.ipv6LanBroadcastAddress)
                                                                                    // Same null-preserving conversion as the IPv4
                                                                                    // prefix; for example 64 reaches orDash as "64",
                                                                                    // while null stays null.
                                                                                    ip6LanPreRede.text = TextUtils2.orDash(dataItem?.ipv6LanCidr?.toString())
                                                                                    ip6LanEndInt.text = TextUtils2.orDash(dataItem?.ipv6LanRouterInterface)
                                                                                    ip6LanPrimEnd.text = TextUtils2.orDash(dataItem?.ipv6LanFirstClientAddress)
                                                                                    ip6LanUltEnd.text = TextUtils2.orDash(dataItem?.ipv6LanLastClientAddress)
                                                                                }
                                                                                // Returning here skips the throw, which only a
                                                                                // failed lookup reaches.
                                                                                return
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the recorded id, so the message
        // names the view that is missing rather than a raw integer.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /** Opens this screen (an entry of the Vivo2 dashboard's drawer). */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, Vivo2IpLanActivity::class.java)
    }


}
