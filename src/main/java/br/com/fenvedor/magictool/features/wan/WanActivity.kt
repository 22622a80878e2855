/*
 * Builds the WAN screen: it inflates the layout, resolves each required child view by id, and
 * assembles a WanBinding from them. It then titles the shared header and attaches click listeners
 * to the header's first view and to seven status icons. Data reaches the screen through two
 * LiveData streams on the Koin-provided WanViewModel, events and state, and each is observed with
 * a WanStateRenderer that is handed this activity. Once both observers are attached, onCreate
 * pushes the resource built from the use case's HGU info into events, so the first render comes
 * from creation itself. Messages reach the user through showDialog, which is called directly, from
 * showMessages, or from handleFailedItem.
 */
package br.com.fenvedor.magictool.features.wan

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ValidationItem
import app.ads.ObserverWrapper
import app.solsadex.DismissDialogListener
import app.main.WanRecomClickListener
import app.main.WanStateRenderer
import app.main.WanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.ui.binding.HeaderBinding
import app.ui.binding.WanBinding
import app.vivo2.state.AppConfig
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.ItemWan
import br.com.fenvedor.magictool.widget.repeater.Repeater
import androidx.viewbinding.ViewBindings

class WanActivity : BaseActivity() {

    /**
     * Koin resolves the view model lazily on first access, which happens in the observe calls
     * inside onCreate, and keeps it scoped to this activity.
     */
    val viewModel : WanViewModel by viewModel()

    /**
     * Assigned only in onCreate, once every lookup has succeeded; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WanBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root, which is later cast and handed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_wan, null, false)

        // Every child of the layout must be present, otherwise binding fails with the missing id
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        ViewBindings.findChildViewById<android.view.View>(view, R.id.appCompatTextView) as AppCompatTextView?
            ?: throw missingView(R.id.appCompatTextView)
        // The header is an included layout: its root is found by id, bound on its own through
        // HeaderBinding, and then passed into WanBinding as a single unit.
        val header = HeaderBinding.bind(
            ViewBindings.findChildViewById<android.view.View>(view, R.id.header) ?: throw missingView(R.id.header)
        )
        val ivConfigIpv4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_config_ipv4) as AppCompatImageView?
            ?: throw missingView(R.id.iv_config_ipv4)
        val ivConfigIpv6 = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_config_ipv6) as AppCompatImageView?
            ?: throw missingView(R.id.iv_config_ipv6)
        val ivConnectivity = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_connectivity) as AppCompatImageView?
            ?: throw missingView(R.id.iv_connectivity)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_internet) as AppCompatImageView?
            ?: throw missingView(R.id.iv_internet)
        val ivOmci = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_omci) as AppCompatImageView?
            ?: throw missingView(R.id.iv_omci)
        val ivPppoe = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_pppoe) as AppCompatImageView?
            ?: throw missingView(R.id.iv_pppoe)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_repeater) as AppCompatImageView?
            ?: throw missingView(R.id.iv_repeater)
        val ivRouteDefault = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_route_default) as AppCompatImageView?
            ?: throw missingView(R.id.iv_route_default)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_router) as AppCompatImageView?
            ?: throw missingView(R.id.iv_router)
        val ivStatusIface = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_status_iface) as AppCompatImageView?
            ?: throw missingView(R.id.iv_status_iface)
        val rvDns = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_dns) as RecyclerView?
            ?: throw missingView(R.id.rv_dns)
        val rvDnsv4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_dnsv4) as RecyclerView?
            ?: throw missingView(R.id.rv_dnsv4)
        val rvDnsv6 = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_dnsv6) as RecyclerView?
            ?: throw missingView(R.id.rv_dnsv6)
        val rvGpon = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_gpon) as RecyclerView?
            ?: throw missingView(R.id.rv_gpon)
        val rvIpv4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_ipv4) as RecyclerView?
            ?: throw missingView(R.id.rv_ipv4)
        val rvIpv6 = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_ipv6) as RecyclerView?
            ?: throw missingView(R.id.rv_ipv6)
        val rvPppoe = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_pppoe) as RecyclerView?
            ?: throw missingView(R.id.rv_pppoe)
        val rvRouteDefault = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_route_default) as RecyclerView?
            ?: throw missingView(R.id.rv_route_default)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_android_version) as AppCompatTextView?
            ?: throw missingView(R.id.tv_android_version)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_blank) as AppCompatTextView?
            ?: throw missingView(R.id.tv_blank)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_channel_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_channel_title)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_device_model) as AppCompatTextView?
            ?: throw missingView(R.id.tv_device_model)
        val tvHguModel = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_hgu_model) as AppCompatTextView?
            ?: throw missingView(R.id.tv_hgu_model)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_ip_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_ip_title)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_mac_hgu) as AppCompatTextView?
            ?: throw missingView(R.id.tv_mac_hgu)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_max_speed_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_max_speed_title)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_omci) as AppCompatTextView?
            ?: throw missingView(R.id.tv_omci)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_roaming_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_roaming_title)
        val tvRxTx = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_rx_tx) as AppCompatTextView?
            ?: throw missingView(R.id.tv_rx_tx)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_wifi_network_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_wifi_network_title)
        ViewBindings.findChildViewById<android.view.View>(view, R.id.vw_divider)
            ?: throw missingView(R.id.vw_divider)
        val vwStatusOmciRight = ViewBindings.findChildViewById<android.view.View>(view, R.id.vw_status_omci_right)
            ?: throw missingView(R.id.vw_status_omci_right)
        val vwStatusPppoeLeft = ViewBindings.findChildViewById<android.view.View>(view, R.id.vw_status_pppoe_left)
            ?: throw missingView(R.id.vw_status_pppoe_left)

        // The layout's root must be a NestedScrollView; any other root type makes this cast throw
        // ClassCastException.
        val root = view as NestedScrollView
        // Arguments are positional, so their order must match WanBinding's constructor; swapping
        // two views of the same type would still compile but wire the wrong widget.
        binding = WanBinding(
            root, header, ivConfigIpv4, ivConfigIpv6, ivConnectivity,
            ivOmci, ivPppoe, ivRouteDefault, ivStatusIface, rvDns,
            rvDnsv4, rvDnsv6, rvGpon, rvIpv4, rvIpv6,
            rvPppoe, rvRouteDefault, tvHguModel, tvRxTx, vwStatusOmciRight,
            vwStatusPppoeLeft
        )
        // Content is set only after every lookup has passed, so a missing id aborts onCreate
        // before anything is shown.
        setContentView(root)

        (binding.header.thirdView as AppCompatTextView).setText(R.string.wan)
        (binding.header.repeater as Repeater).let {
            // INVISIBLE rather than GONE keeps the repeater's layout space, so the other header
            // views stay where they are.
            it.visibility = View.INVISIBLE
        }
        (binding.header.firstView as AppCompatImageView).setOnClickListener(WanRecomClickListener(this@WanActivity, 0))

        binding.ivOmci.setOnClickListener(WanRecomClickListener(this@WanActivity, 1))

        binding.ivStatusIface.setOnClickListener(WanRecomClickListener(this@WanActivity, 2))

        binding.ivRouteDefault.setOnClickListener(WanRecomClickListener(this@WanActivity, 3))

        binding.ivConfigIpv4.setOnClickListener(WanRecomClickListener(this@WanActivity, 4))

        binding.ivConfigIpv6.setOnClickListener(WanRecomClickListener(this@WanActivity, 5))

        binding.ivPppoe.setOnClickListener(WanRecomClickListener(this@WanActivity, 6))

        binding.ivConnectivity.setOnClickListener(WanRecomClickListener(this@WanActivity, 7))

        // Both streams are observed with this activity as lifecycle owner, so values are delivered
        // only while it is at least started, and the observers are removed on destroy. The events
        // renderer gets index 0 and the state renderer index 1, following the same pattern as the
        // click listeners.
        viewModel.events.observe(this@WanActivity, ObserverWrapper(5, WanStateRenderer(this, 0)))

        viewModel.state.observe(this@WanActivity, ObserverWrapper(5, WanStateRenderer(this, 1)))

        // The use case result is converted by AppConfig.toResource and posted with setValue, which
        // must run on the main thread. Because the events observer is already registered, this
        // value reaches the renderer as soon as the activity starts.
        AppConfig.toResource(viewModel.useCase.getHguInfo()).let {
            viewModel.events.setValue(it)
        }
    }


    /**
     * Each call builds and shows a new dialog titled with the app name, with a single OK button
     * wired to DismissDialogListener. Repeated calls stack dialogs rather than replacing one.
     */
    fun showDialog(message: String){
        DialogBuilder(this).apply {
            setTitle(R.string.app_name)
            setMessage(message)
            setPositiveButton(android.R.string.ok, DismissDialogListener(10))
        }.create().show()
    }


    /**
     * Accepts a list of any element type; a null or empty list shows nothing. Otherwise the
     * elements are joined one per line through toString into a single dialog, so ["a", "b"]
     * becomes "a\nb" and a null element prints as "null".
     */
    fun showMessages(messages: List<*>?) {
        if (messages != null && messages.isNotEmpty()) {
            showDialog(messages.joinToString(separator = "\n"))
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Shows a dialog with the item's ref only when the item is an ItemWan whose validation
         * equals "failed" ignoring case, so "FAILED" and "Failed" also qualify. Any other
         * ValidationItem, or any other status, is ignored. JvmStatic lets Java callers invoke it
         * as a static method on WanActivity.
         */
        @JvmStatic
        fun handleFailedItem(activity: WanActivity, failed: ValidationItem) {
            if (failed is ItemWan && failed.validation.equals("failed", ignoreCase = true)) {
                activity.showDialog(failed.ref)
            }
        }
    }

}
