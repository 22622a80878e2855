/*
 * Builds a form screen for HGU setup parameters. onCreate inflates
 * activity_hgu_configuration_setup, finds each required child one by one in a fixed order, and
 * packs all but one of them into an HguConfigurationSetupBinding before showing the layout. A
 * single missing view aborts the build with a NullPointerException naming the first absent ID.
 * Once content is set, a lifecycleScope coroutine calls the lazily obtained OrderViewModel's
 * fetchInitial with a ResultDispatcher that receives this activity, and the toolbar's back button
 * is wired to finish. The binding is only valid after onCreate has passed every lookup.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope

import app.ui2.BaseActivity
import app.ui.binding.HguConfigurationSetupBinding
import app.hgu.OrderViewModel
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.dispatch.ResultDispatcher
import app.hgu.fetchInitial

/**
 * The only fields are the binding and the view model; fetched parameters go to the
 * ResultDispatcher created in onCreate and are not stored here.
 */
class HguConfigurationSetupActivity : BaseActivity() {
    companion object{
        const val DEFAULT_STATE = 0
    }

    /**
     * Set only at the end of a fully successful lookup chain; reading it before that, or after a
     * failed onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HguConfigurationSetupBinding
    /**
     * NONE mode does no locking; the first read happens in onCreate on the main thread, where
     * Koin's getViewModel resolves the OrderViewModel for this activity.
     */
    val viewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OrderViewModel>()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are bound by hand; the ID of the first missing one is reported below.
        val view: View = layoutInflater.inflate(R.layout.activity_hgu_configuration_setup, null, false)
        // id is overwritten just before each lookup, so at any moment it names the view being
        // searched for; the fallback after the nest relies on this assign-then-look-up order.
        var id = R.id.btn_apply
        // The as T? cast keeps a missing view as null so it falls through to the error, but a view
        // of the wrong class throws ClassCastException here instead of reaching the missing-view
        // message.
        val btnApply = ViewBindings.findChildViewById(view, R.id.btn_apply) as MaterialButton?
        if (btnApply != null) {
            id = R.id.edt_disable_vlan
            val edtDisableVlan = ViewBindings.findChildViewById(view, R.id.edt_disable_vlan) as EditText?
            if (edtDisableVlan != null) {
                id = R.id.edt_dns1
                val edtDns1 = ViewBindings.findChildViewById(view, R.id.edt_dns1) as EditText?
                if (edtDns1 != null) {
                    id = R.id.edt_dns2
                    val edtDns2 = ViewBindings.findChildViewById(view, R.id.edt_dns2) as EditText?
                    if (edtDns2 != null) {
                        id = R.id.edt_dualstack_option
                        val edtDualstackOption = ViewBindings.findChildViewById(view, R.id.edt_dualstack_option) as EditText?
                        if (edtDualstackOption != null) {
                            id = R.id.edt_gateway
                            val edtGateway = ViewBindings.findChildViewById(view, R.id.edt_gateway) as EditText?
                            if (edtGateway != null) {
                                id = R.id.edt_hostname_label
                                // The hostname label is only checked for presence: the result is
                                // not kept and not passed to the binding, yet its absence still
                                // aborts onCreate.
                                if (ViewBindings.findChildViewById(view, R.id.edt_hostname_label) as AppCompatTextView? != null) {
                                    id = R.id.edt_id_ont
                                    val edtIdOnt = ViewBindings.findChildViewById(view, R.id.edt_id_ont) as EditText?
                                    if (edtIdOnt != null) {
                                        id = R.id.edt_ip
                                        val edtIp = ViewBindings.findChildViewById(view, R.id.edt_ip) as EditText?
                                        if (edtIp != null) {
                                            id = R.id.edt_ip_addr_begin
                                            val edtIpAddrBegin = ViewBindings.findChildViewById(view, R.id.edt_ip_addr_begin) as EditText?
                                            if (edtIpAddrBegin != null) {
                                                id = R.id.edt_ip_addr_end
                                                val edtIpAddrEnd = ViewBindings.findChildViewById(view, R.id.edt_ip_addr_end) as EditText?
                                                if (edtIpAddrEnd != null) {
                                                    id = R.id.edt_ipv4_addr
                                                    val edtIpv4Addr = ViewBindings.findChildViewById(view, R.id.edt_ipv4_addr) as EditText?
                                                    if (edtIpv4Addr != null) {
                                                        id = R.id.edt_netmask
                                                        val edtNetmask = ViewBindings.findChildViewById(view, R.id.edt_netmask) as EditText?
                                                        if (edtNetmask != null) {
                                                            id = R.id.edt_psw
                                                            val edtPsw = ViewBindings.findChildViewById(view, R.id.edt_psw) as EditText?
                                                            if (edtPsw != null) {
                                                                id = R.id.edt_server_acess
                                                                val edtServerAcess = ViewBindings.findChildViewById(view, R.id.edt_server_acess) as EditText?
                                                                if (edtServerAcess != null) {
                                                                    id = R.id.edt_server_port
                                                                    val edtServerPort = ViewBindings.findChildViewById(view, R.id.edt_server_port) as EditText?
                                                                    if (edtServerPort != null) {
                                                                        id = R.id.edt_slid
                                                                        val edtSlid = ViewBindings.findChildViewById(view, R.id.edt_slid) as EditText?
                                                                        if (edtSlid != null) {
                                                                            id = R.id.edt_snmp_comunity_get
                                                                            val edtSnmpComunityGet = ViewBindings.findChildViewById(view, R.id.edt_snmp_comunity_get) as EditText?
                                                                            if (edtSnmpComunityGet != null) {
                                                                                id = R.id.edt_snmp_comunity_set
                                                                                val edtSnmpComunitySet = ViewBindings.findChildViewById(view, R.id.edt_snmp_comunity_set) as EditText?
                                                                                if (edtSnmpComunitySet != null) {
                                                                                    id = R.id.edt_snmp_comunity_trap
                                                                                    val edtSnmpComunityTrap = ViewBindings.findChildViewById(view, R.id.edt_snmp_comunity_trap) as EditText?
                                                                                    if (edtSnmpComunityTrap != null) {
                                                                                        id = R.id.edt_vlan_priority
                                                                                        val edtVlanPriority = ViewBindings.findChildViewById(view, R.id.edt_vlan_priority) as EditText?
                                                                                        if (edtVlanPriority != null) {
                                                                                            id = R.id.slid_content
                                                                                            // slid_content is cast to a plain LinearLayout, not
                                                                                            // the compat class, so the layout must declare a
                                                                                            // type assignable to it.
                                                                                            val slidContent = ViewBindings.findChildViewById(view, R.id.slid_content) as LinearLayout?
                                                                                            if (slidContent != null) {
                                                                                                id = R.id.toolbar
                                                                                                // toolbar is the last lookup; it must be a
                                                                                                // HeaderSmall because setOnBackClickListener is
                                                                                                // called on it further down.
                                                                                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as HeaderSmall?
                                                                                                if (toolbar != null) {
                                                                                                    // The inflated root is never looked up, so a root of
                                                                                                    // another class throws ClassCastException here
                                                                                                    // rather than the missing-view error.
                                                                                                    val root = view as ConstraintLayout
                                                                                                    // Arguments are positional and nineteen of them are
                                                                                                    // EditText, so swapping two still compiles; the
                                                                                                    // order must follow the HguConfigurationSetupBinding
                                                                                                    // constructor exactly.
                                                                                                    binding = HguConfigurationSetupBinding(
                                                                                                        root, btnApply, edtDisableVlan, edtDns1,
                                                                                                        edtDns2, edtDualstackOption, edtGateway, edtIdOnt, edtIp,
                                                                                                        edtIpAddrBegin, edtIpAddrEnd, edtIpv4Addr, edtNetmask, edtPsw,
                                                                                                        edtServerAcess, edtServerPort, edtSlid, edtSnmpComunityGet, edtSnmpComunitySet,
                                                                                                        edtSnmpComunityTrap, edtVlanPriority, slidContent, toolbar
                                                                                                    )
                                                                                                    // Shows the same root that was bound, so the views
                                                                                                    // held by binding are the ones on screen.
                                                                                                    setContentView(root)

                                                                                                    // Started in lifecycleScope, so the fetch is
                                                                                                    // cancelled when this activity is destroyed. The
                                                                                                    // default parameters fill the summary once loaded.
                                                                                                    val model = viewModel
                                                                                                    // model is read before launch, so the lazy view
                                                                                                    // model is created on this thread rather than inside
                                                                                                    // the coroutine; lifecycleScope runs on the main
                                                                                                    // dispatcher and starts the body at once, so
                                                                                                    // fetchInitial begins before the toolbar listener
                                                                                                    // below is set.
                                                                                                    lifecycleScope.launch {
                                                                                                        model.fetchInitial(ResultDispatcher(11, this@HguConfigurationSetupActivity))
                                                                                                    }

                                                                                                    // Finishes directly, without the confirmation dialog
                                                                                                    // that HguConfigurationActivity shows.
                                                                                                    binding.toolbar.setOnBackClickListener {
                                                                                                        finish()
                                                                                                    }
                                                                                                    // return skips the throw; every other path through
                                                                                                    // the nest ends there.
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
                        }
                    }
                }
            }
        }
        // Example: with edt_dns2 absent, id was set to R.id.edt_dns2 before its lookup, the null
        // check fails, each enclosing if falls through, and the message ends in
        // <package>:id/edt_dns2, the form getResourceName returns.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        // Thrown from onCreate, so the activity fails to start and nothing after inflation,
        // including the fetch, has run.
        throw NullPointerException(message)
    }

}
