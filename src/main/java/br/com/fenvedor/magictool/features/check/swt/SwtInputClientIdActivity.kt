/*
 * Client-id entry screen for the SWT check, built on the EvbeTor client-id screen and matching the
 * program screen apart from its key, target and router type. The last id saved under
 * "swt_last_id_vantive" pre-fills the field. Submitting stores the typed text under that key,
 * starts SwtDetailActivity with tracking type IAT and then runs the callback. onStart sets the SWT
 * header title and router type.
 */
package br.com.fenvedor.magictool.features.check.swt

import android.content.Context
import android.content.Intent
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity.Companion.clientIdIntent
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.auth.AppConfig
import app.vivo2.state.AppConfig as IntentFactory
import app.location.HashUtils
import br.com.fenvedor.magictool.features.check.clientIdInput
import br.com.fenvedor.magictool.features.check.header
import br.com.fenvedor.magictool.features.check.checkDetailIntent

class SwtInputClientIdActivity : EvbeTorInputClientIdActivity() {

    companion object {
        /**
         * Built with 12, where the program screen's launcher uses 11.
         */
        @JvmField
        val launcher = IntentFactory(12, 0)

        /** This screen, with the client id to fill in (when given) and the star flag. */
        fun createClientIdIntent(context: Context, star: Boolean, clientId: String?): Intent =
            clientIdIntent(context, SwtInputClientIdActivity::class.java, star, clientId)
    }

    /**
     * A missing or null stored value gives an empty field.
     */
    override fun loadSavedClientId() {
        binding.clientIdInput.setText(
            this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                .getString("swt_last_id_vantive", "") ?: ""
        )
    }

    /**
     * The id is saved before the detail screen starts, so the next visit pre-fills it.
     */
    override fun saveClientIdAndNavigate(function: () -> Unit) {
        val sharedPreferences =
            this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)

        HashUtils.saveString(
            sharedPreferences,
            "swt_last_id_vantive",
            binding.clientIdInput.text.toString()
        )
        // Only the target class, this activity and IAT go into the detail intent; the id is not
        // passed along here.
        startActivity(
            checkDetailIntent(SwtDetailActivity::class.java,
                this@SwtInputClientIdActivity,
                TrackingType.IAT
            )
        )
        // The callback runs after the start request, and this activity stays on the back stack.
        function()
    }

    /**
     * super.onStart() runs first, so the SWT title and router type set here are the ones that
     * remain.
     */
    override fun onStart() {
        super.onStart()
        binding.header.setTitle(getString(R.string.check_swt))

        viewModel.routerType = AppConfig.SWT
    }
}
