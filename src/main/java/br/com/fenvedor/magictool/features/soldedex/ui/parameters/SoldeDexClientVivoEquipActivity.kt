/*
 * Shows a read-only screen of network and router details taken from the specification that
 * SpecificationSupplier.CLIENT_EQUIPMENT_ALT_SPEC holds. The fields fall into three groups:
 * network identifiers, a principal router and a backup router. onCreate inflates the layout and
 * checks that every required view exists, so a missing ID fails at once with its resource name. It
 * then builds a SoldeDexClientVivoEquipBinding from twenty-one of those views, shows the layout,
 * wires the header's back action and fills each text view. The specification is read once, on
 * first use, and stays cached for the activity's lifetime.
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
import app.lanbevan.spec.SpecificationSupplier
import app.ui2.BaseActivity
import app.ui.binding.SoldeDexClientVivoEquipBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import text.orDash
import androidx.viewbinding.ViewBindings

class SoldeDexClientVivoEquipActivity : BaseActivity() {
    /**
     * Lazily read and cached, so the value is fixed from the first access in onCreate onward; a
     * null result still renders, because every field read below uses a safe call.
     */
    val specification: JSONSpecification? by lazy { SpecificationSupplier.CLIENT_EQUIPMENT_ALT_SPEC.specification }

    lateinit var binding : SoldeDexClientVivoEquipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attached only through setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_ip_intent_client_vivo_equip, null, false)

        // Finds a required child view, failing with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val baHostname = requireChild<AppCompatTextView>(R.id.ba_hostname)
        val baIntFull = requireChild<AppCompatTextView>(R.id.ba_int_full)
        val baIntRouter = requireChild<AppCompatTextView>(R.id.ba_int_router)
        val baModelo = requireChild<AppCompatTextView>(R.id.ba_modelo)
        val baTagRouter = requireChild<AppCompatTextView>(R.id.ba_tag_router)
        val baTipo = requireChild<AppCompatTextView>(R.id.ba_tipo)
        val baVendor = requireChild<AppCompatTextView>(R.id.ba_vendor)
        val clli = requireChild<AppCompatTextView>(R.id.clli)
        val cusVlan = requireChild<AppCompatTextView>(R.id.cus_vlan)
        val fusion = requireChild<AppCompatTextView>(R.id.fusion)
        val hostname = requireChild<AppCompatTextView>(R.id.hostname)
        val intFull = requireChild<AppCompatTextView>(R.id.int_full)
        val intRouter = requireChild<AppCompatTextView>(R.id.int_router)
        // These four lookups only check that the view is present, so the screen fails early if the
        // layout lacks them; their results are not kept or passed to the binding.
        requireChild<LinearLayoutCompat>(R.id.ll_config_status)
        requireChild<RelativeLayout>(R.id.ll_results_content)
        val locationType = requireChild<AppCompatTextView>(R.id.location_type)
        val modelo = requireChild<AppCompatTextView>(R.id.modelo)
        val netVlan = requireChild<AppCompatTextView>(R.id.net_vlan)
        val tagRouter = requireChild<AppCompatTextView>(R.id.tag_router)
        val tipo = requireChild<AppCompatTextView>(R.id.tipo)
        val tipoInter = requireChild<AppCompatTextView>(R.id.tipo_inter)
        val toolbar = requireChild<HeaderSmall>(R.id.toolbar)
        requireChild<AppCompatTextView>(R.id.tv_proc_label)
        requireChild<AppCompatTextView>(R.id.tv_status_label)
        val vendor = requireChild<AppCompatTextView>(R.id.vendor)

        // The root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        // Arguments are passed by position after the root, so their order must match the binding's
        // constructor; swapping two views of the same type would still compile but fill the wrong
        // fields.
        binding = SoldeDexClientVivoEquipBinding(
            layout, baHostname, baIntFull, baIntRouter, baModelo, baTagRouter, baTipo, baVendor, clli,
            cusVlan, fusion, hostname, intFull, intRouter, locationType, modelo, netVlan, tagRouter, tipo,
            tipoInter, toolbar, vendor
        )
        setContentView(layout)

        // finish() closes only this activity, returning to whatever launched it.
        binding.toolbar.setOnBackClickListener {
            finish()
        }

        // Network-level identifiers; when specification is null, the safe call hands null to
        // orDash(), which therefore must accept a nullable receiver.
        binding.fusion.text = specification?.FUSION_NETWORK.orDash()
        binding.cusVlan.text = specification?.VLAN_CUSTOMER.orDash()
        binding.netVlan.text = specification?.VLAN_NETWORK.orDash()
        binding.clli.text = specification?.Z_CLLI.orDash()
        binding.locationType.text = specification?.Z_LOCATION_TYPE.orDash()

        // Principal router details go into the unprefixed views.
        binding.hostname.text = specification?.HOSTNAME_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.modelo.text = specification?.MODELO_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.vendor.text = specification?.VENDOR_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.tipo.text = specification?.TIPO_INTERFACE_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.tipoInter.text = specification?.TIPO_INTERFACE_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.intFull.text = specification?.INTERFACE_FULL_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.intRouter.text = specification?.INTERFACE_ROTEADOR_VIVO_PRINCIPAL.orDash()
        binding.tagRouter.text = specification?.TAG_ROTEADOR_VIVO_PRINCIPAL.orDash()

        // Backup router details go into the views whose names start with ba.
        binding.baHostname.text = specification?.HOSTNAME_ROTEADOR_VIVO_BACKUP.orDash()
        binding.baModelo.text = specification?.MODELO_ROTEADOR_VIVO_BACKUP.orDash()
        binding.baVendor.text = specification?.VENDOR_ROTEADOR_VIVO_BACKUP.orDash()
        binding.baTipo.text = specification?.TIPO_ROTEADOR_VIVO_BACKUP.orDash()
        binding.baIntFull.text = specification?.INTERFACE_FULL_ROTEADOR_VIVO_BACKUP.orDash()
        binding.baIntRouter.text = specification?.INTERFACE_ROTEADOR_VIVO_BACKUP.orDash()
        binding.baTagRouter.text = specification?.TAG_ROTEADOR_VIVO_BACKUP.orDash()
    }

    companion object {
        /**
         * Carries no extras, because the screen takes its data from SpecificationSupplier rather
         * than from the Intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, SoldeDexClientVivoEquipActivity::class.java)
    }
}
