/*
 * Client-id entry screen for ERB activation. It pre-fills the last id saved under
 * "erb_last_id_vantive". On submit it writes the typed id, then shows a topology dialog whose
 * positive button hands the callback to an ErbSwtAction with 0 and whose negative button uses 1.
 * It starts no activity and never calls the callback directly. onStart sets the ERB title and
 * router type and shows the cbLight checkbox.
 */
package br.com.fenvedor.magictool.features.erb

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.auth.AppConfig
import app.loading.AlertDialogHelper
import erb.ErbSwtAction
import app.view.ViewUtils

class ErbInputClientIdActivity : EvbeTorInputClientIdActivity() {

    override fun loadSavedClientId() {
        (binding.clientIdInput as EditText).setText(
            this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                .getString("erb_last_id_vantive", "") ?: ""
        )
    }

    override fun saveClientIdAndNavigate(function: () -> Unit) {
        val sharedPreferences =
            this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)

        // apply() commits to disk in the background, but the in-memory preferences already hold
        // the new id when the dialog opens.
        sharedPreferences.edit().putString(
                "erb_last_id_vantive",
                (binding.clientIdInput as EditText).text.toString()
            ).apply()


        // Each button receives the same callback, so only the 0 or 1 passed alongside it tells the
        // two topologies apart.
        AlertDialogHelper(this, "Selecione a topologia", true, null, 0).apply {
            setPositiveButton(
                "SWA+SWT+\nROUTER",
                ErbSwtAction(
                    this@ErbInputClientIdActivity, function, 0
                )
            )
            setNegativeButton(
                "SWA+ROUTER",
                ErbSwtAction(
                    this@ErbInputClientIdActivity, function, 1
                )
            )
        }.build().show()
    }

    override fun onStart() {
        super.onStart()
        (binding.header as HeaderSmall).setTitle(getString(R.string.activ_erb))

        viewModel.routerType = AppConfig.ERB

        // Shown on every start.
        ViewUtils.show(binding.cbLight as CheckBox)
    }
}
