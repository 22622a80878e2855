/*
 * Shows the main link settings of the router held in RouterSession as editable text fields, and
 * writes the edited values back into that session model whenever the screen pauses. onCreate
 * inflates the layout, checks that every required view is present, wraps the views in
 * EthernetConfigBinding and fills each field from routerData. onStart sets an optional toolbar
 * title passed with the intent. onPause builds a new LinkPrincipalModel from the field text plus
 * values carried over from the current session model, then replaces the session's
 * linkPrincipalForm with it.
 */
package br.com.fenvedor.magictool.features.evbetor.main.infos

import android.os.Bundle
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import app.ui.binding.EthernetConfigBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.text.TextUtils2.addToLastSegment as addMemorySegment
import app.lp.RouterSession
import androidx.viewbinding.ViewBindings as ViewFinder

class EvbeTorPrincipalLinkActivity : BaseActivity() {

    /**
     * Read once, on first use; onPause reads RouterSession.evbeTor again, so it writes to
     * whatever router is in the session at that moment.
     */
    val routerData: EvbeTorDataModel? by lazy { RouterSession.evbeTor }

    /**
     * Assigned in onCreate; onStart and onPause use it, so they depend on the lifecycle running
     * onCreate first.
     */
    lateinit var binding: EthernetConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the view only appears once it is passed to
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_lp_router_principal_link, null, false)

        // Fails on the first required view that the inflated layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Each lookup either returns the view or throws through missingView, so no argument passed
        // to the binding is ever null.
        val edtIdSmart = ViewFinder.findChildViewById<EditText>(view, R.id.edt_id_smart)
            ?: missingView(R.id.edt_id_smart)
        val edtIpLanCpe = ViewFinder.findChildViewById<EditText>(view, R.id.edt_ip_lan_cpe)
            ?: missingView(R.id.edt_ip_lan_cpe)
        val edtIpLoopback = ViewFinder.findChildViewById<EditText>(view, R.id.edt_ip_loopback)
            ?: missingView(R.id.edt_ip_loopback)
        val edtIpMaskLan = ViewFinder.findChildViewById<EditText>(view, R.id.edt_ip_mask_lan)
            ?: missingView(R.id.edt_ip_mask_lan)
        val edtIpWanCpe = ViewFinder.findChildViewById<EditText>(view, R.id.edt_ip_wan_cpe)
            ?: missingView(R.id.edt_ip_wan_cpe)
        val edtIpWanPe = ViewFinder.findChildViewById<EditText>(view, R.id.edt_ip_wan_pe)
            ?: missingView(R.id.edt_ip_wan_pe)
        val edtLinkSpeed = ViewFinder.findChildViewById<EditText>(view, R.id.edt_link_speed)
            ?: missingView(R.id.edt_link_speed)
        val edtNetworkLanCpe = ViewFinder.findChildViewById<EditText>(view, R.id.edt_network_lan_cpe)
            ?: missingView(R.id.edt_network_lan_cpe)
        val edtPeBackup = ViewFinder.findChildViewById<EditText>(view, R.id.edt_pe_backup)
            ?: missingView(R.id.edt_pe_backup)
        val edtPeInterface = ViewFinder.findChildViewById<EditText>(view, R.id.edt_pe_interface)
            ?: missingView(R.id.edt_pe_interface)
        val edtPePrincipal = ViewFinder.findChildViewById<EditText>(view, R.id.edt_pe_principal)
            ?: missingView(R.id.edt_pe_principal)
        val edtRouterClient = ViewFinder.findChildViewById<EditText>(view, R.id.edt_router_client)
            ?: missingView(R.id.edt_router_client)
        val edtTech = ViewFinder.findChildViewById<EditText>(view, R.id.edt_tech)
            ?: missingView(R.id.edt_tech)
        val edtWanMask = ViewFinder.findChildViewById<EditText>(view, R.id.edt_wan_mask)
            ?: missingView(R.id.edt_wan_mask)
        val toolbar = ViewFinder.findChildViewById<HeaderSmall>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // The arguments are positional, so their order must match the binding constructor's
        // parameters; swapping two EditTexts would show and save values in the wrong fields.
        binding = EthernetConfigBinding(
            root, edtIdSmart, edtIpLanCpe, edtIpLoopback, edtIpMaskLan, edtIpWanCpe, edtIpWanPe,
            edtLinkSpeed, edtNetworkLanCpe, edtPeBackup, edtPeInterface, edtPePrincipal,
            edtRouterClient, edtTech, edtWanMask, toolbar, 0
        )
        // The fields filled below belong to this root, so they become visible once it is the
        // content view.
        setContentView(root)

        (binding.edtTech as EditText).setText(routerData?.tech?.name)
        (binding.edtPePrincipal as EditText).setText(routerData?.linkPrincipalForm?.pePrincipal)
        (binding.edtPeInterface as EditText).setText(routerData?.linkPrincipalForm?.interfacePePrincipal)
        (binding.edtIpWanPe as EditText).setText(routerData?.linkPrincipalForm?.ipWanPe)
        (binding.edtIpWanCpe as EditText).setText(addMemorySegment(1, routerData?.linkPrincipalForm?.ipWanPe))
        (binding.edtWanMask as EditText).setText(routerData?.linkPrincipalForm?.mascaraWanPe)
        (binding.edtLinkSpeed as EditText).setText(
            routerData?.linkPrincipalForm?.velocidadeLink.toString()
        )
        (binding.edtPeBackup as EditText).setText(routerData?.linkPrincipalForm?.peBackup)
        (binding.edtNetworkLanCpe as EditText).setText(routerData?.linkPrincipalForm?.networkLanCPE)
        (binding.edtIpLanCpe as EditText).setText(routerData?.linkPrincipalForm?.ipLanCpe)
        (binding.edtIpMaskLan as EditText).setText(routerData?.linkPrincipalForm?.mascaraLanCpe)
        (binding.edtRouterClient as EditText).setText(routerData?.linkPrincipalForm?.idRouterCliente.toString())
        (binding.edtIpLoopback as EditText).setText(routerData?.linkPrincipalForm?.ipLoopback)
        (binding.edtIdSmart as EditText).setText(routerData?.linkPrincipalForm?.idSmart)
        (binding.toolbar as HeaderSmall).setOnBackClickListener { finish() }
    }

    /**
     * Runs on every start, including a return from the background, so the title is set again each
     * time.
     */
    override fun onStart() {
        super.onStart()
        val extraTitle = intent.getStringExtra("title_args")
        // When the extra is absent, the toolbar keeps whatever title it already has.
        extraTitle?.also { title ->
            (binding.toolbar as HeaderSmall).setTitle(title)
        }
    }

    /**
     * Runs whenever the screen loses focus, including when the back button calls finish(), so
     * edits are stored without any explicit save step. The tech and router-client fields are not
     * read back; idRouterCliente, routerCliente, idTecnologia, idUnidadeVelocidadeLink and
     * vlanUsuario are copied from the session model as they are.
     */
    override fun onPause() {
        super.onPause()
        // The arguments are positional, so they must follow the LinkPrincipalModel constructor's
        // parameter order exactly.
        val formModelLink = LinkPrincipalModel(
            RouterSession.evbeTor?.linkPrincipalForm?.idRouterCliente,
            RouterSession.evbeTor?.linkPrincipalForm?.routerCliente,
            (binding.edtIdSmart as EditText).text.toString(),
            RouterSession.evbeTor?.linkPrincipalForm?.idTecnologia,
            RouterSession.evbeTor?.linkPrincipalForm?.idUnidadeVelocidadeLink,
            (binding.edtPeInterface as EditText).text.toString(),
            (binding.edtIpLanCpe as EditText).text.toString(),
            (binding.edtIpLoopback as EditText).text.toString(),
            (binding.edtIpWanPe as EditText).text.toString(),
            (binding.edtIpMaskLan as EditText).text.toString(),
            (binding.edtWanMask as EditText).text.toString(),
            (binding.edtIpWanCpe as EditText).text.toString(),
            (binding.edtNetworkLanCpe as EditText).text.toString(),
            (binding.edtPeBackup as EditText).text.toString(),
            (binding.edtPePrincipal as EditText).text.toString(),
            try {
                (binding.edtLinkSpeed as EditText).text.toString().toInt()
            } catch (ex: Exception) {
                // Speed text that is not an integer falls back to 0. For example, "100" saves 100,
                // while "", "100M" or "null" save 0. A null velocidadeLink is shown in onCreate as
                // the text "null", so it comes back here as 0.
                DEFAULT_MODE
            },
            RouterSession.evbeTor?.linkPrincipalForm?.vlanUsuario
        )
        // When the session holds no router, this assignment is skipped and the model built above
        // is discarded.
        RouterSession.evbeTor?.linkPrincipalForm = formModelLink
    }

    companion object {
        /**
         * The value stored for link speed when the field text cannot be parsed as an integer.
         */
        const val DEFAULT_MODE = 0

        /** No link value chosen: what the main screen reads before opening this one. */
        const val DEFAULT_VALUE = 0
    }
}
