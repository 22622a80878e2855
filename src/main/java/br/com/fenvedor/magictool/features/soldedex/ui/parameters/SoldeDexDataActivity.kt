/*
 * Shows one network specification as a read-only screen of text values. The layout is inflated by
 * hand, and each required child is looked up by id and cast. The views are then passed by position
 * to SoldeDexDataBinding, and the layout's root becomes the content view. The specification is
 * read lazily from SpecificationSupplier.DATA_SPEC at its first use in onCreate, and every field
 * goes through TextUtils2.orDash before it is shown.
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
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.lanbevan.spec.SpecificationSupplier
import app.text.TextUtils2
import app.ui.binding.SoldeDexDataBinding
import app.ui2.BaseActivity
import androidx.viewbinding.ViewBindings

class SoldeDexDataActivity : BaseActivity() {
	companion object {
	    /**
	     * Builds an explicit intent with no extras, since the screen takes its content from the
	     * supplier and never reads the intent.
	     */
	    fun createIntent(context: Context): Intent = Intent(context, SoldeDexDataActivity::class.java)
	}

	/**
	 * Assigned in onCreate before any use, and reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: SoldeDexDataBinding

	/**
	 * Evaluated once at first access and then cached for this activity instance, so a later change
	 * in the supplier shows only after the activity is recreated. A null specification makes every
	 * ?. read below yield null.
	 */
	val specification: JSONSpecification? by lazy {
		SpecificationSupplier.DATA_SPEC.specification
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Inflated with no parent and not attached, so the returned view is the layout's own root,
		// which is later cast and set as content.
		val view = layoutInflater.inflate(R.layout.activity_ip_internet_data, null, false)

		// Looks up a child of the inflated layout and fails when the layout lacks it
		fun requireChild(id: Int): View =
			ViewBindings.findChildViewById(view, id)
				?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

		// A missing id throws from requireChild, and a view of another type makes the cast throw
		// ClassCastException, so a layout change fails here at startup rather than later when text
		// is set.
		val hieLevel = requireChild(R.id.hie_level) as AppCompatTextView
		val hieLevel4 = requireChild(R.id.hie_level_4) as AppCompatTextView
		val intBa = requireChild(R.id.int_ba) as AppCompatTextView
		val intBackSwit = requireChild(R.id.int_back_swit) as AppCompatTextView
		val intFullBa = requireChild(R.id.int_full_ba) as AppCompatTextView
		val intFullBackSwit = requireChild(R.id.int_full_back_swit) as AppCompatTextView
		val intFullPri = requireChild(R.id.int_full_pri) as AppCompatTextView
		val intFullPri4 = requireChild(R.id.int_full_pri_4) as AppCompatTextView
		val intFullPriAgr = requireChild(R.id.int_full_pri_agr) as AppCompatTextView
		val intFullPriDist = requireChild(R.id.int_full_pri_dist) as AppCompatTextView
		val intFullPriSwit = requireChild(R.id.int_full_pri_swit) as AppCompatTextView
		val intPri = requireChild(R.id.int_pri) as AppCompatTextView
		val intPri4 = requireChild(R.id.int_pri_4) as AppCompatTextView
		val intPriAgre = requireChild(R.id.int_pri_agre) as AppCompatTextView
		val intPriDist = requireChild(R.id.int_pri_dist) as AppCompatTextView
		val intPriSwit = requireChild(R.id.int_pri_swit) as AppCompatTextView
		// Views not passed to the binding are still looked up and cast, only as a check of
		// presence and type, and the results are discarded.
		requireChild(R.id.ll_config_status) as LinearLayoutCompat
		requireChild(R.id.ll_results_content) as RelativeLayout
		val name = requireChild(R.id.name) as AppCompatTextView
		val name4 = requireChild(R.id.name_4) as AppCompatTextView
		val nameDist = requireChild(R.id.name_dist) as AppCompatTextView
		val nameRagg = requireChild(R.id.name_ragg) as AppCompatTextView
		val nameSwit = requireChild(R.id.name_swit) as AppCompatTextView
		val routerAgreg = requireChild(R.id.router_agreg) as AppCompatTextView
		val switchAgreg = requireChild(R.id.switch_agreg) as AppCompatTextView
		val switchDist = requireChild(R.id.switch_dist) as AppCompatTextView
		val toolbar = requireChild(R.id.toolbar) as HeaderSmall
		requireChild(R.id.tv_proc_label) as AppCompatTextView
		requireChild(R.id.tv_status_label) as AppCompatTextView

		val root = view as ConstraintLayout
		// Arguments are positional and nearly all AppCompatTextView. A swapped pair still compiles
		// but puts values in the wrong views, so keep this order matched to the
		// SoldeDexDataBinding constructor.
		binding = SoldeDexDataBinding(
			root, hieLevel, hieLevel4, intBa, intBackSwit, intFullBa, intFullBackSwit,
			intFullPri, intFullPri4, intFullPriAgr, intFullPriDist, intFullPriSwit,
			intPri, intPri4, intPriAgre, intPriDist, intPriSwit,
			name, name4, nameDist, nameRagg, nameSwit,
			routerAgreg, switchAgreg, switchDist, toolbar
		)
		// Content is set only after the binding is built, and binding must be assigned before the
		// listener and text lines below read it.
		setContentView(root)

		// Back in the header just finishes this activity.
		binding.toolbar.setOnBackClickListener { finish() }

		// Each view gets the specification field it is paired with on its line, for example name
		// takes ANEL_METRO_NAME_HL3. When specification is null, all twenty-four calls receive
		// null.
		binding.hieLevel.text = TextUtils2.orDash(specification?.HIERACHY_LEVEL_THREE)
		binding.name.text = TextUtils2.orDash(specification?.ANEL_METRO_NAME_HL3)
		binding.intFullPri.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_PRINCIPAL_HL3)
		binding.intPri.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_PRINCIPAL_HL3)
		binding.intFullBa.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_BACKUP_HL3)
		binding.intBa.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_BACKUP_HL3)
		binding.hieLevel4.text = TextUtils2.orDash(specification?.HIERACHY_LEVEL_FOUR)
		binding.name4.text = TextUtils2.orDash(specification?.ANEL_METRO_NAME_HL4)
		binding.intFullPri4.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_PRINCIPAL_HL4)
		binding.intPri4.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_PRINCIPAL_HL4)
		// Pairing is by property name, not by position, and each line writes a different view, so
		// reordering these lines changes nothing.
		binding.routerAgreg.text = TextUtils2.orDash(specification?.ROTEADOR_AGREGADOR)
		binding.nameRagg.text = TextUtils2.orDash(specification?.ANEL_METRO_NAME_RAGG)
		binding.intFullPriAgr.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_PRINCIPAL_RAGG)
		binding.intPriAgre.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_PRINCIPAL_RAGG)
		binding.switchAgreg.text = TextUtils2.orDash(specification?.SWITCH_CONCENTRACAO)
		binding.nameSwit.text = TextUtils2.orDash(specification?.ANEL_METRO_NAME_SWC)
		binding.intFullPriSwit.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_PRINCIPAL_SWC)
		binding.intPriSwit.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_PRINCIPAL_SWC)
		binding.intFullBackSwit.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_BACKUP_SWC)
		binding.intBackSwit.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_BACKUP_SWC)
		binding.switchDist.text = TextUtils2.orDash(specification?.SWITCH_DISTRIBUICAO)
		binding.nameDist.text = TextUtils2.orDash(specification?.ANEL_METRO_NAME_SWD)
		binding.intFullPriDist.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_FULL_PRINCIPAL_SWD)
		binding.intPriDist.text = TextUtils2.orDash(specification?.ANEL_METRO_INTERFACE_PRINCIPAL_SWD)
	}
}
