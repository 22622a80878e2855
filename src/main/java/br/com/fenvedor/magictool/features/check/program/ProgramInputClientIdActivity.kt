/*
 * Client-id entry screen for the program check, built on the EvbeTor client-id screen. The last id
 * stored under "program_last_id_vantive" in the "shared_preferences" file pre-fills the field. On
 * submit the current text is written under that same key, the program detail screen is started
 * with tracking type IAT, and only then does the callback passed in run. onStart sets the header
 * title and the view model's router type to PROGRAM, after the parent's own start logic.
 */
package br.com.fenvedor.magictool.features.check.program

import android.content.Context
import android.content.Intent
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity.Companion.clientIdIntent
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.auth.AppConfig
import app.location.HashUtils
import app.vivo2.state.AppConfig as ScreenLauncher
import br.com.fenvedor.magictool.features.check.clientIdInput
import br.com.fenvedor.magictool.features.check.header
import br.com.fenvedor.magictool.features.check.checkDetailIntent

class ProgramInputClientIdActivity : EvbeTorInputClientIdActivity() {

    companion object {
        @JvmField
        val launcher = ScreenLauncher(11, 0)

        /** This screen, with the client id to fill in (when given) and the star flag. */
        fun createClientIdIntent(context: Context, star: Boolean, clientId: String?): Intent =
            clientIdIntent(context, ProgramInputClientIdActivity::class.java, star, clientId)
    }

    /**
     * With the "" default and the ?: "" fallback, a first run with nothing saved leaves the field
     * empty instead of failing.
     */
    override fun loadSavedClientId() {
        binding.clientIdInput.setText(
            this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                .getString("program_last_id_vantive", "") ?: ""
        )
    }

    /**
     * The id is stored before navigation, so the next load of this screen shows what was just
     * typed, even if the detail screen fails.
     */
    override fun saveClientIdAndNavigate(function: () -> Unit) {
        val sharedPreferences =
            this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)

        HashUtils.saveString(
            sharedPreferences,
            "program_last_id_vantive",
            binding.clientIdInput.text.toString()
        )
        // The detail intent gets only the target class, this activity and IAT; the typed id is not
        // passed as an extra here.
        startActivity(
            checkDetailIntent(ProgramDetailActivity::class.java,
                this@ProgramInputClientIdActivity,
                TrackingType.IAT
            )
        )
        // The callback runs after startActivity is requested; this screen is not finished, so back
        // returns to it.
        function()
    }

    override fun onStart() {
        super.onStart()
        binding.header.setTitle(getString(R.string.check_program))

        viewModel.routerType = AppConfig.PROGRAM
    }
}
