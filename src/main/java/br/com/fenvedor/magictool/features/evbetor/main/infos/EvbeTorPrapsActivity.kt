/*
 * Shows the PRAPS values of the router held in RouterSession as editable text fields and writes
 * the edited values back into the session. onCreate inflates the layout, looks up each required
 * child view, wraps them in a MultiLayoutBinding and fills the fields from the lazily read model.
 * onPause builds a new PRAPSModel from the field texts, and onStart sets the header title from the
 * intent. Both of these read the binding, so onCreate must assign it first.
 */
package br.com.fenvedor.magictool.features.evbetor.main.infos

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth2.ActivityActionLambda
import app.equality.AppUtils
import app.lp.RouterSession
import app.ui.binding.MultiLayoutBinding
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.PRAPSModel
import br.com.fenvedor.magictool.widget.HeaderSmall

class EvbeTorPrapsActivity:BaseActivity () {

    /**
     * The lazy value is computed on the first call and then cached, so later changes to the
     * session's PRAPS data are not seen here.
     */
    fun getModel():PRAPSModel? = modelLazy.value

    // PRAPS data of the router currently held in the session
    private val modelLazy=lazy {
        // Null when the session has no router or no tech data; the fields then show empty text or
        // "0".
        RouterSession.evbeTor?.tech?.praps
    }

    private lateinit var binding:MultiLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the layout's own root becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_lp_router_praps, null, false)

        // Looks up a required child view, failing with the view's resource name when it is absent
        fun <T : View> requireView(id: Int): T =
            AppUtils.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val edtDslam = requireView<EditText>(R.id.edt_dslam)
        val edtDslam2 = requireView<EditText>(R.id.edt_dslam_2)
        val edtDslam3 = requireView<EditText>(R.id.edt_dslam_3)
        val edtDslam4 = requireView<EditText>(R.id.edt_dslam_4)
        val edtDslamMaster = requireView<EditText>(R.id.edt_dslam_master)
        val edtDslamSlot = requireView<EditText>(R.id.edt_dslam_slot)
        val edtIpModem = requireView<EditText>(R.id.edt_ip_modem)
        val edtIpModemRede = requireView<EditText>(R.id.edt_ip_modem_rede)
        val edtModemType = requireView<EditText>(R.id.edt_modem_type)
        val toolbar = requireView<HeaderSmall>(R.id.toolbar)

        // The root is cast to ConstraintLayout, so any other root type in the layout throws here.
        binding= MultiLayoutBinding(view as ConstraintLayout, edtDslam, edtDslam2, edtDslam3, edtDslam4,
            edtDslamMaster, edtDslamSlot, edtIpModem, edtIpModemRede, edtModemType, toolbar, 0)
        setContentView(binding.root)
        (binding.serialInput as EditText).setText(getModel()?.dslam)
        // A missing numeric value shows as "0". With no model, this field holds "0", and onPause
        // stores the string "0" rather than null.
        binding.cancelButton.setText((getModel()?.dslamPorta2 ?: 0).toString())
        (binding.configButton as EditText).setText((getModel()?.dslamPorta3 ?: 0).toString())
        (binding.scannerButton as EditText).setText((getModel()?.dslamPorta4 ?: 0).toString())
        (binding.modelDropdown as EditText).setText((getModel()?.dslamPortaMaster ?: 0).toString())
        (binding.vendorDropdown as EditText).setText((getModel()?.dslamSlot ?: 0).toString())
        (binding.passwordInput as EditText).setText(getModel()?.ipModem)
        (binding.modelLayout as EditText).setText(getModel()?.ipModemRede)
        (binding.vendorLayout as EditText).setText((getModel()?.tipoModem ?: 0).toString())
        (binding.titleText as HeaderSmall).setOnBackClickListener(ActivityActionLambda(9, this) as () -> Unit)

    }

    companion object{
        const val defaultIndex = 0
    }

    override fun onPause() {
        super.onPause()
        val dslam=(binding.serialInput as EditText).text?.toString()
        val dslamPorta2=binding.cancelButton.text?.toString()
        val dslamPorta3=(binding.configButton as EditText).text?.toString()
        val dslamPorta4=(binding.scannerButton as EditText).text?.toString()
        // Only the master port and the slot are parsed to Int. Empty or non-numeric text, such as
        // "12a", is stored as null.
        val dslamPortaMaster=(binding.modelDropdown as EditText).text?.toString()?.toIntOrNull()
        val dslamSlot=(binding.vendorDropdown as EditText).text?.toString()?.toIntOrNull()
        val ipModem=(binding.passwordInput as EditText).text?.toString()
        val ipModemRede=(binding.modelLayout as EditText).text?.toString()
        val tipoModem=(binding.vendorLayout as EditText).text?.toString()

        // The safe calls skip the assignment when no router or tech object is present. Otherwise
        // the whole PRAPS object is replaced.
        RouterSession.evbeTor?.tech?.praps = PRAPSModel(dslam,dslamPorta2,dslamPorta3,dslamPorta4,dslamPortaMaster,dslamSlot,ipModem,ipModemRede,tipoModem)
    }

    override fun onStart() {
        super.onStart()

        // Applied on every start. Without the extra, the header keeps its title from the layout.
        val title = intent.getStringExtra("title_args")
        if (title != null) {
            (binding.titleText as HeaderSmall).setTitle(title)
        }
    }
}
