/*
 * Adapts the shared client id input screen for the OLT check. On display it pre-fills the field
 * with the last id stored under its own preferences key. On submit it stores the typed id and
 * opens OltDetailActivity with the IAT tracking type, then runs the caller's callback. Each
 * onStart sets the OLT title and router type on the inherited view model.
 */
package br.com.fenvedor.magictool.features.check.olt

import android.content.Context
import android.content.Intent
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity.Companion.clientIdIntent
import app.auth.AppConfig
import app.location.HashUtils
import br.com.fenvedor.magictool.features.check.idInput
import br.com.fenvedor.magictool.features.evbetor.idvantive.toolbar

class OltInputClientIdActivity : EvbeTorInputClientIdActivity() {

    override fun loadSavedClientId() {
        val prefs = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        // Uses an OLT-specific key, so this screen's saved id stays separate from ids saved under
        // other keys.
        val savedId = prefs.getString("olt_last_id_vantive", "")
        binding.idInput.setText(savedId ?: "")
    }

    /**
     * The id is saved before the detail screen starts, and onCredits runs only after startActivity
     * returns.
     */
    override fun saveClientIdAndNavigate(onCredits: () -> Unit) {
        val prefs = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        val idValue = binding.idInput.text.toString()
        HashUtils.saveString(prefs, "olt_last_id_vantive", idValue)

        val type = TrackingType.IAT
        val intent = Intent(this, OltDetailActivity::class.java).apply {
            // OltDetailActivity.onCreate reads this extra back to set the view model's tracking
            // type.
            putExtra("type_args", type.value)
        }
        startActivity(intent)
        onCredits()
    }

    override fun onStart() {
        super.onStart()
        val title = getString(R.string.check_olt)
        binding.toolbar.setTitle(title)
        // Set again on every onStart, so the router type is OLT each time the screen becomes
        // visible.
        viewModel.routerType = AppConfig.OLT
    }

    companion object {
        /** This screen, with the client id to fill in (when given) and the star flag. */
        fun createClientIdIntent(context: Context, star: Boolean, clientId: String?): Intent =
            clientIdIntent(context, OltInputClientIdActivity::class.java, star, clientId)
    }
}
