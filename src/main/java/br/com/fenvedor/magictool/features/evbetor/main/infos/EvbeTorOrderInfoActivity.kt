/*
 * Shows the order data of the router session's evbeTor record as editable fields and replaces that
 * record on pause. onCreate builds a MenuBinding from six EditText fields, a LinearLayoutCompat
 * and the HeaderSmall toolbar, then fills the fields from the record. onStart applies the title
 * passed in the intent. onPause makes a new EvbeTorDataModel from the field text plus the other
 * values copied from the record that was read first.
 */
package br.com.fenvedor.magictool.features.evbetor.main.infos

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.widget.HeaderSmall

import app.ui2.BaseActivity

import app.ui.binding.MenuBinding

import app.lp.RouterSession

class EvbeTorOrderInfoActivity : BaseActivity() {

    /**
     * Read once on first access. onPause later replaces RouterSession.evbeTor, but this reference
     * keeps the first object.
     */
    private val modelLazy: Lazy<EvbeTorDataModel?> = lazy { RouterSession.evbeTor }
    private val model by modelLazy
    private lateinit var binding: MenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_lp_router_order_info, null, false) as ConstraintLayout

        // The first child view that cannot be found aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // The arguments are positional, so the views must match the order of the binding's
        // constructor. The LinearLayoutCompat is looked up here but never filled.
        binding = MenuBinding(
            root,
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_at) ?: missingView(R.id.edt_at),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_client) ?: missingView(R.id.edt_client),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_cnl) ?: missingView(R.id.edt_cnl),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_id_vantive) ?: missingView(R.id.edt_id_vantive),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_number_lp) ?: missingView(R.id.edt_number_lp),
            ViewBindings.findChildViewById<EditText>(root, R.id.edt_service) ?: missingView(R.id.edt_service),
            ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.ll_client_id)
                ?: missingView(R.id.ll_client_id),
            ViewBindings.findChildViewById<HeaderSmall>(root, R.id.toolbar) ?: missingView(R.id.toolbar)
        )
        setContentView(binding.root)

        // numeroLp is the only value converted with toString. A null record or a null value passes
        // null to setText.
        with(binding) {
            (submenuBinding as EditText).setText(model?.idVantive)
            (userOrder as EditText).setText(model?.service?.name)
            (userName as EditText).setText(model?.numeroLp?.toString())
            (parameterArrow as EditText).setText(model?.cliente)
            (menuPhoto as EditText).setText(model?.at)
            (menuParameters as EditText).setText(model?.cnl)
            (contentGroup as HeaderSmall).setOnBackClickListener { finish() }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is checked on each start, so the title is set again whenever the screen returns.
        // Without the extra, the toolbar title stays as it was.
        intent.getStringExtra("title_args")?.let {
            (binding.contentGroup as HeaderSmall).setTitle(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause writes a new record, even when the session had none. The on-screen fields
        // are stored as typed text, so numeroLp goes back as raw text. The other fields are copied
        // from model, the record read on first access. The unnamed null sits in the position right
        // after checkParams and must stay there, because Kotlin accepts a positional argument
        // after named ones only when every named argument is in its declared place.
        RouterSession.evbeTor = EvbeTorDataModel(
            at = (binding.menuPhoto as EditText).text.toString(),
            cliente = (binding.parameterArrow as EditText).text.toString(),
            cnl = (binding.menuParameters as EditText).text.toString(),
            idServico = model?.idServico,
            idVantive = (binding.submenuBinding as EditText).text.toString(),
            numeroLp = (binding.userName as EditText).text.toString(),
            linkPrincipalForm = model?.linkPrincipalForm,
            service = model?.service,
            extra = model?.extra,
            tech = model?.tech,
            checkParams = model?.checkParams,
            null,
            tipoRede = model?.tipoRede,
            tipoAtendimento = model?.tipoAtendimento,
            magicExtras = model?.magicExtras
        )
    }

    companion object {
        /** The companion as the main screen's click actions read it. */
        @JvmField
        val companion = this

        /** The intent that opens this screen under the given title. */
        fun createIntent(context: Context, title: String?): Intent =
            Intent(context, EvbeTorOrderInfoActivity::class.java).putExtra("title_args", title)
    }

}
