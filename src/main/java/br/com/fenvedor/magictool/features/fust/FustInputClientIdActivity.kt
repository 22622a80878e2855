/*
 * Client-id entry screen for FUST activation. It pre-fills the last id saved under
 * "fust_last_id_vantive". On submit it stores the typed id, starts FustMainActivity with the
 * router type's argType under "type_args", finishes itself and then runs the callback. onStart
 * shows the cbLight checkbox, marks params loaded and subscribes to viewModel.erbInfo only once
 * per activity instance.
 */
package br.com.fenvedor.magictool.features.fust

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.dispatch.ResultDispatcher
import app.ads.ObserverWrapper
import app.location.HashUtils
import app.view.ViewUtils

class FustInputClientIdActivity : EvbeTorInputClientIdActivity() {

    /**
     * Guards the erbInfo subscription so that repeated onStart calls add no further observer; it
     * starts as false again only in a new instance.
     */
    private var erbInfoObserved = false

    companion object {
        @JvmField
        val `$stable` = 0

        const val DEFAULT_MODE = 0
    }

    override fun loadSavedClientId() {
        val shared = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        // A null result from getString becomes "" before it reaches the field.
        val lastClient = shared.getString("fust_last_id_vantive", "")
        (binding.clientIdInput as EditText).setText(lastClient ?: "")
    }

    override fun saveClientIdAndNavigate(function: () -> Unit) {
        val shared = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)

        HashUtils.saveString(
            shared,
            "fust_last_id_vantive",
            (binding.clientIdInput as EditText).text.toString()
        )

        val mode = FustMainActivity.DEFAULT_STEP
        val type = viewModel.routerType

        startActivity(
            Intent(this, FustMainActivity::class.java).also {
                // Only argType travels in the intent; the client id reaches the next screen only
                // through the preferences.
                it.putExtra("type_args", type.argType)
            }
        )
        // finish() drops this screen from the back stack, so back from FustMainActivity does not
        // return here; the callback still runs afterward.
        finish()
        function()
    }

    override fun onStart() {
        super.onStart()
        (binding.header as HeaderSmall).setTitle(getString(R.string.activ_fust))
        ViewUtils.show(binding.cbLight as CheckBox)
        viewModel.paramsLoaded = true

        if (!erbInfoObserved) {
            erbInfoObserved = true
            // This activity is passed as the owner of the subscription.
            viewModel.erbInfo.observe(
                this,
                ObserverWrapper(15, ResultDispatcher(8, this))
            )
        }
    }
}
