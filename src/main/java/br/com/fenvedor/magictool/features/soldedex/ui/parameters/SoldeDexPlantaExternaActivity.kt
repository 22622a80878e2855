/*
 * Shows the outside plant fields of the specification from
 * SpecificationSupplier.OUTSIDE_PLANT_SPEC, such as cabinet, cables, fibers, CTO and splitters.
 * Instead of calling an inflate helper on the binding, onCreate inflates
 * activity_ip_internet_planta_externa by hand. It looks up each required child by ID, builds a
 * SubmenuBinding from those views and sets its root as the content view. It then fills each text
 * view through TextUtils2.orDash. A static createIntent gives callers an Intent that targets this
 * activity.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.ui.binding.SubmenuBinding
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2
import androidx.viewbinding.ViewBindings

class SoldeDexPlantaExternaActivity : BaseActivity() {

    /**
     * The OUTSIDE_PLANT_SPEC initializer runs on the first read of value, and its result, null
     * included, is kept for every later getSpecification call.
     */
    private val specification: Lazy<JSONSpecification?> = lazy(SpecificationSupplier.OUTSIDE_PLANT_SPEC)

    fun getSpecification(): JSONSpecification? {
        return specification.value
    }

    lateinit var binding: SubmenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and is not attached, so it becomes the content
        // view only at setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_ip_internet_planta_externa, null, false)

        // Looks up a child of the inflated layout; a missing one fails with its resource name
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws at once if its ID is absent from the layout, and each cast throws if
        // the view has a different type, so a layout change fails here rather than at a later text
        // assignment.
        val armario = findRequiredView(R.id.armario) as AppCompatTextView
        val cabinet = findRequiredView(R.id.cabinet) as AppCompatTextView
        val caboAlimentador = findRequiredView(R.id.cabo_alimentador) as AppCompatTextView
        val caboDisribuidor = findRequiredView(R.id.cabo_disribuidor) as AppCompatTextView
        val endCto = findRequiredView(R.id.end_cto) as AppCompatTextView
        val endSplitter1 = findRequiredView(R.id.end_splitter_1) as AppCompatTextView
        val fibraAlim = findRequiredView(R.id.fibra_alim) as AppCompatTextView
        val fibraDisribuidor = findRequiredView(R.id.fibra_disribuidor) as AppCompatTextView
        val llConfigStatus = findRequiredView(R.id.ll_config_status) as LinearLayoutCompat
        val llResultsContent = findRequiredView(R.id.ll_results_content) as RelativeLayout
        val nomeCto = findRequiredView(R.id.nome_cto) as AppCompatTextView
        val portaSplitter1 = findRequiredView(R.id.porta_splitter_1) as AppCompatTextView
        val portaSplitter2 = findRequiredView(R.id.porta_splitter_2) as AppCompatTextView
        val splitter2 = findRequiredView(R.id.splitter_2) as AppCompatTextView
        val splitterPrimario = findRequiredView(R.id.splitter_primario) as AppCompatTextView
        val tipoAcesso = findRequiredView(R.id.tipo_acesso) as AppCompatTextView
        val tipoCto = findRequiredView(R.id.tipo_cto) as AppCompatTextView
        val toolbar = findRequiredView(R.id.toolbar) as HeaderSmall
        val tvHeader = findRequiredView(R.id.tv_header) as AppCompatTextView
        // These two results are not kept, but the lookups still make the activity fail if either
        // label is absent from the layout.
        findRequiredView(R.id.tv_proc_label) as AppCompatTextView
        findRequiredView(R.id.tv_status_label) as AppCompatTextView

        // The cast throws ClassCastException if the layout's top-level view is not a
        // ConstraintLayout.
        val root = view as ConstraintLayout
        // The arguments are positional, so their order must match SubmenuBinding's constructor
        // parameters; swapping two views of the same type would compile and show values in the
        // wrong fields.
        binding = SubmenuBinding(
            root, armario, cabinet, caboAlimentador, caboDisribuidor, endCto, endSplitter1, fibraAlim,
            fibraDisribuidor, llConfigStatus, llResultsContent, nomeCto, portaSplitter1, portaSplitter2,
            splitter2, splitterPrimario, tipoAcesso, tipoCto, toolbar, tvHeader
        )
        // The root has no parent yet, so it can be set as the content view.
        setContentView(root)
        binding.toolbar.setOnBackClickListener { finish() }
        binding.armario.text = TextUtils2.orDash(getSpecification()?.getARMARIO())
        binding.cabinet.text = TextUtils2.orDash(getSpecification()?.getCABINET_ID())
        binding.caboAlimentador.text = TextUtils2.orDash(getSpecification()?.getCABO_ALIMENTADOR())
        binding.caboDisribuidor.text = TextUtils2.orDash(getSpecification()?.getCABO_DISTRIBUIDOR())
        binding.nomeCto.text = TextUtils2.orDash(getSpecification()?.getNOME_CTO())
        binding.tipoCto.text = TextUtils2.orDash(getSpecification()?.getTIPO_CTO())
        binding.tipoAcesso.text = TextUtils2.orDash(getSpecification()?.getTIPO_ACESSO())
        // The address is read through a second safe call, so a missing ENDERECO_CTO object gives
        // null, the same as a missing specification.
        binding.endCto.text = TextUtils2.orDash(getSpecification()?.getENDERECO_CTO()?.getAddress())
        binding.fibraAlim.text = TextUtils2.orDash(getSpecification()?.getFIBRA_ALIMENTADOR())
        binding.fibraDisribuidor.text = TextUtils2.orDash(getSpecification()?.getFIBRA_DISTRIBUIDOR())
        binding.splitterPrimario.text = TextUtils2.orDash(getSpecification()?.getSPLITTER_PRIMARIO())
        binding.portaSplitter1.text = TextUtils2.orDash(getSpecification()?.getPORTA_SPLITTER_PRIMARIO())
        // The primary splitter address follows the same nested safe-call pattern as the CTO
        // address.
        binding.endSplitter1.text = TextUtils2.orDash(getSpecification()?.getENDERECO_SPLITTER_PRIMARIO()?.getAddress())
        binding.splitter2.text = TextUtils2.orDash(getSpecification()?.getSPLITTER_SECUNDARIO())
        binding.portaSplitter2.text = TextUtils2.orDash(getSpecification()?.getPORTA_SPLITTER_SECUNDARIO())
    }

    companion object {
        /**
         * The Intent carries no extras, because the activity gets its data from
         * SpecificationSupplier rather than from the Intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, SoldeDexPlantaExternaActivity::class.java)
    }
}
