/*
 * Shows the GPON values of the router session's evbeTor record as editable fields and writes the
 * edits back. onCreate inflates the layout and gathers its ten EditText fields and the HeaderSmall
 * toolbar into a CertificationProtocolBinding, then fills the fields from the session model.
 * onStart puts the title from the intent on the toolbar. onPause builds a new GPONModel from the
 * field text and stores it in the session. The binding must be built in onCreate before onStart or
 * onPause read it, and the fields are filled only once for each created activity.
 */
package br.com.fenvedor.magictool.features.evbetor.main.infos

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.GPONModel
import br.com.fenvedor.magictool.widget.HeaderSmall

import app.ui2.BaseActivity

import app.ui.binding.CertificationProtocolBinding

import app.lp.RouterSession

class EvbeTorGponActivity : BaseActivity() {

    /**
     * The session value is read on first access, which is the fill step in onCreate. A later write
     * in onPause replaces the session's gpon, but this delegate keeps the object it read first.
     */
    private val modelLazy: Lazy<GPONModel?> = lazy { RouterSession.evbeTor?.tech?.gpon }
    private val model by modelLazy

    private lateinit var binding: CertificationProtocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so root is both the view searched for every child below and
        // the view passed to setContentView.
        val root = layoutInflater.inflate(R.layout.activity_lp_router_gpon, null, false) as ConstraintLayout

        // The first child view that cannot be found aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // The arguments are positional, so the views must follow the order of the binding's
        // constructor. A missing view aborts onCreate before setContentView runs.
        binding = CertificationProtocolBinding(
            root,
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_cabo_alimentadork)
                ?: missingView(R.id.edt_cabo_alimentadork),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_card) ?: missingView(R.id.edt_card),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_door) ?: missingView(R.id.edt_door),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_fibra_alim) ?: missingView(R.id.edt_fibra_alim),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_fibra_dist) ?: missingView(R.id.edt_fibra_dist),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_id_client_gpon)
                ?: missingView(R.id.edt_id_client_gpon),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_id_ont) ?: missingView(R.id.edt_id_ont),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_olt) ?: missingView(R.id.edt_olt),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_olt_model) ?: missingView(R.id.edt_olt_model),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_olt_model_backup)
                ?: missingView(R.id.edt_olt_model_backup),
            ViewBindings.findChildViewById<HeaderSmall>(root, R.id.toolbar) ?: missingView(R.id.toolbar),
            0
        )
        setContentView(root)

        // Numeric values fall back to 0 when the model or the value is null, so a missing record
        // shows "0" in those fields. Text values are passed to setText as they are, null included.
        with(binding) {
            (statusText as EditText).setText((model?.idModeloOlt ?: 0).toString())
            (statusContent as EditText).setText((model?.idModeloOltBackup ?: 0).toString())
            (magicIconStatus as EditText).setText((model?.idOnt ?: 0).toString())
            (protocolText as EditText).setText(model?.olt)
            (copyButton as EditText).setText(model?.oltCaboAlimentador)
            (okButton as EditText).setText((model?.oltCartao ?: 0).toString())
            (detailText as EditText).setText(model?.oltFibraAlimentador)
            (etaIconStatus as EditText).setText(model?.oltFibraDistribuidor)
            (animation as EditText).setText((model?.oltIdCliente ?: 0).toString())
            (datetimeText as EditText).setText((model?.oltPorta ?: 0).toString())
            (titleText as HeaderSmall).setOnBackClickListener {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the title is applied again each time the screen comes back.
        // Without the extra, the toolbar title is left unchanged.
        intent.getStringExtra("title_args")?.let {
            (binding.titleText as HeaderSmall).setTitle(it)
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding) {
            // Every pause, including leaving through the back button, rebuilds the model from the
            // fields. An empty or non-numeric card, client ID or port field is stored as 0,
            // the same fallback used when filling the fields.
            val model = GPONModel(
                (statusText as EditText).text.toString(),
                (statusContent as EditText).text.toString(),
                (magicIconStatus as EditText).text.toString(),
                (protocolText as EditText).text.toString(),
                (copyButton as EditText).text.toString(),
                (okButton as EditText).text.toString().toIntOrNull() ?: 0,
                (detailText as EditText).text.toString(),
                (etaIconStatus as EditText).text.toString(),
                (animation as EditText).text.toString().toIntOrNull() ?: 0,
                (datetimeText as EditText).text.toString().toIntOrNull() ?: 0
            )
            // The safe calls make this write do nothing when the session has no evbeTor or no
            // tech, and the edits are then dropped. The positional arguments above follow the same
            // field order used when filling the fields in onCreate.
            RouterSession.evbeTor?.tech?.gpon = model
        }
    }

    companion object {
        /** The companion as the main screen's click actions read it. */
        @JvmField
        val companion = this

        /** The intent that opens this screen under the given title. */
        fun createIntent(context: Context, title: String?): Intent =
            Intent(context, EvbeTorGponActivity::class.java).putExtra("title_args", title)
    }
}
