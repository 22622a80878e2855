/*
 * Shows the general details of a specification as read-only text, including its reserved-place
 * address. onCreate inflates the layout by hand and looks up each child through a local helper
 * that throws when an id is missing. It then builds LanbevanIpBinding from those views before
 * setting the content. Place fields go through getPLACE_RESERVED() on each line, so a null
 * specification or a null reserved place passes null to TextUtils2.orDash for every affected
 * field.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.ui.binding.LanbevanIpBinding
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2
import androidx.viewbinding.ViewBindings

class SoldeDexGeneralActivity : BaseActivity() {

    companion object {
        /**
         * Explicit intent with no extras; the data is pulled from the supplier, not passed in.
         */
        fun createIntent(context: Context): Intent = Intent(context, SoldeDexGeneralActivity::class.java)
    }
    private lateinit var binding: LanbevanIpBinding
    /**
     * Cached after its first read in onCreate, so the supplier runs once per activity instance,
     * even when it returns null.
     */
    private val specification: JSONSpecification? by lazy(SpecificationSupplier.GENERAL_SPEC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root's layout attributes are not turned into layout
        // params at this step; setContentView attaches the view afterwards.
        val view = layoutInflater.inflate(R.layout.activity_ip_internet_general, null, false)

        // Finds a required child view or fails with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup runs before the binding is built, so a layout lacking any of these ids
        // fails at once with a NullPointerException naming the missing resource. A view of another
        // class fails at the assignment with ClassCastException.
        val designadorAcessoTmp = requireChild<AppCompatTextView>(R.id.DESIGNADOR_ACESSO_TMP)
        val cnlAcronym = requireChild<AppCompatTextView>(R.id.general_acro)
        val telephonicArea = requireChild<AppCompatTextView>(R.id.general_area_tel)
        val categoriaServico = requireChild<AppCompatTextView>(R.id.general_cat_serv)
        val centralOffice = requireChild<AppCompatTextView>(R.id.general_central_office)
        val postCode = requireChild<AppCompatTextView>(R.id.general_cep)
        val city = requireChild<AppCompatTextView>(R.id.general_city)
        val cnl = requireChild<AppCompatTextView>(R.id.general_cnl)
        val cnpj = requireChild<AppCompatTextView>(R.id.general_cnpj)
        val designadorAcesso = requireChild<AppCompatTextView>(R.id.general_designator_access)
        val designadorProduto = requireChild<AppCompatTextView>(R.id.general_designator_product)
        val stateOrProvince = requireChild<AppCompatTextView>(R.id.general_estado)
        val locality = requireChild<AppCompatTextView>(R.id.general_local)
        val microarea = requireChild<AppCompatTextView>(R.id.general_micro)
        val streetNr = requireChild<AppCompatTextView>(R.id.general_num)
        val networkOwner = requireChild<AppCompatTextView>(R.id.general_rede)
        val streetName = requireChild<AppCompatTextView>(R.id.general_rua)
        val history = requireChild<LinearLayout>(R.id.history)
        val configStatus = requireChild<LinearLayoutCompat>(R.id.ll_config_status)
        // No reference is stored; the lookup still makes onCreate fail when this id is absent.
        requireChild<RelativeLayout>(R.id.ll_results_content)
        val toolbar = requireChild<HeaderSmall>(R.id.toolbar)
        val header = requireChild<AppCompatTextView>(R.id.tv_header)
        requireChild<AppCompatTextView>(R.id.tv_proc_label)
        requireChild<AppCompatTextView>(R.id.tv_status_label)
        // The root must be a ConstraintLayout; any other root class throws ClassCastException
        // here, after all the child checks have passed.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the LanbevanIpBinding constructor's
        // parameter order. Swapping two views of the same type would still compile but would show
        // values in the wrong places.
        binding = LanbevanIpBinding(
            root, designadorAcessoTmp, cnlAcronym, telephonicArea, categoriaServico, centralOffice,
            postCode, city, cnl, cnpj, designadorAcesso, designadorProduto, stateOrProvince, locality,
            microarea, streetNr, networkOwner, streetName, history, configStatus, toolbar, header
        )
        // Content is set only after the binding is complete, so a missing child ends onCreate
        // before anything is shown.
        setContentView(root)
        binding.toolbar.setOnBackClickListener { finish() }
        binding.categoriaServico.text = TextUtils2.orDash(specification?.getCATEGORIA_SERVICO())
        binding.cnl.text = TextUtils2.orDash(specification?.getCNL())
        binding.cnpj.text = TextUtils2.orDash(specification?.getCNPJ())
        binding.designadorAcessoTmp.text = TextUtils2.orDash(specification?.getDESIGNADOR_ACESSO_TMP())
        binding.designadorAcesso.text = TextUtils2.orDash(specification?.getDESIGNADOR_ACESSO())
        binding.designadorProduto.text = TextUtils2.orDash(specification?.getDESIGNADOR_PRODUTO())
        // getPLACE_RESERVED() is called anew on each line below, and each line is null-safe on its
        // own, so a null reserved place gives null for all of these fields.
        binding.centralOffice.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getCentralOffice())
        binding.city.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getCity())
        binding.cnlAcronym.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getCnlAcronym())
        binding.locality.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getLocality())
        binding.networkOwner.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getNetwork_owner())
        binding.postCode.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getPostCode())
        binding.stateOrProvince.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getStateOrProvince())
        binding.streetName.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getStreetName())
        binding.streetNr.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getStreetNr())
        binding.microarea.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getMicroarea())
        binding.telephonicArea.text = TextUtils2.orDash(specification?.getPLACE_RESERVED()?.getTelephonicArea())
    }
}
