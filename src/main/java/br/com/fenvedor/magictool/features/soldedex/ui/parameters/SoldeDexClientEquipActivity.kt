/*
 * Shows a read-only screen of client equipment details taken from the specification that
 * SpecificationSupplier.CLIENT_EQUIPMENT_SPEC holds, with no data passed through the Intent.
 * onCreate inflates the layout, checks that each required view is present, wraps the views in a
 * MultiStateBinding and shows its root. It then wires the header's back action and copies six
 * specification fields into the text views. The specification is read once, on first use in
 * onCreate, and is not refreshed while the activity lives.
 */
package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lanbevan.spec.SpecificationSupplier
import app.ui2.BaseActivity
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import text.orDash
import androidx.viewbinding.ViewBindings

class SoldeDexClientEquipActivity : BaseActivity() {
    /**
     * The lazy delegate reads the supplier on first access and caches the result, so later changes
     * to the supplier are not shown on this screen; a null result still renders, because every
     * field read below goes through a safe call.
     */
    val specification: JSONSpecification? by lazy { SpecificationSupplier.CLIENT_EQUIPMENT_SPEC.specification }

    lateinit var binding : MultiStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the view is attached only by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_ip_internet_client_equip, null, false)

        // Finds a required child view, failing with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val hostname = requireChild<AppCompatTextView>(R.id.hostname)
        val login = requireChild<AppCompatTextView>(R.id.login)
        val modelo = requireChild<AppCompatTextView>(R.id.modelo)
        val tipoConfig = requireChild<AppCompatTextView>(R.id.tipo_config)
        val tipoRouter = requireChild<AppCompatTextView>(R.id.tipo_router)
        val toolbar = requireChild<HeaderSmall>(R.id.toolbar)
        val vendor = requireChild<AppCompatTextView>(R.id.vendor)

        // The layout's root must be a ConstraintLayout, or this cast throws before anything is
        // shown.
        binding = MultiStateBinding(view as ConstraintLayout, hostname, login, modelo, tipoConfig, tipoRouter, toolbar, vendor)
        setContentView(binding.root)

        binding.toolbar.setOnBackClickListener {
            finish()
        }

        // When specification is null, the safe call yields null and orDash() is still invoked on
        // it, so orDash must accept a nullable receiver; each missing field gets whatever it
        // returns.
        binding.hostname.text = specification?.HOSTNAME_ROTEADOR_CLIENTE.orDash()
        binding.modelo.text = specification?.MODELO_ROTEADOR_CLIENTE.orDash()
        binding.vendor.text = specification?.VENDOR_ROTEADOR_CLIENTE.orDash()
        binding.tipoConfig.text = specification?.TIPO_CONFIGURACAO.orDash()
        binding.tipoRouter.text = specification?.TIPO_ROTEADOR_CLIENTE.orDash()
        binding.login.text = specification?.LOGIN_TECNICO_CONFIGURACAO.orDash()
    }

    companion object {
        /**
         * Carries no extras, because the screen takes its data from SpecificationSupplier rather
         * than from the Intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, SoldeDexClientEquipActivity::class.java)
    }
}
