/*
 * Runs the inherited client-id flow but remembers the id under "lp_last_id_vantive", kept apart
 * from the parent's key, and opens LpMainActivity once a router is available. Each time the screen
 * starts, onStart retitles the toolbar and sets the view model's routerType to AppConfig.LP.
 */
package br.com.fenvedor.magictool.features.lp

import android.content.Context
import android.content.Intent
import app.auth.AppConfig
import app.location.HashUtils
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity.Companion.clientIdIntent

class LpInputClientIdActivity : EvbeTorInputClientIdActivity() {

    companion object {
        /** This screen, with the client id to fill in (when given) and the star flag. */
        fun createClientIdIntent(context: Context, star: Boolean, clientId: String?): Intent =
            clientIdIntent(context, LpInputClientIdActivity::class.java, star, clientId)
    }

    /**
     * Must use the same key as saveClientIdAndNavigate below, or the saved id would never come
     * back.
     */
    override fun loadSavedClientId() {
        val savedId = getSharedPreferences("shared_preferences", MODE_PRIVATE)
            .getString("lp_last_id_vantive", "") ?: ""
        binding.edtIdClient.setText(savedId)
    }

    override fun saveClientIdAndNavigate(function: () -> Unit) {
        val clientId = binding.edtIdClient.text.toString()

        HashUtils.saveString(
            getSharedPreferences("shared_preferences", MODE_PRIVATE),
            "lp_last_id_vantive",
            clientId
        )

        val intent = LpMainActivity.createIntent(this)
        startActivity(intent)
        // The callback runs after the new screen is started; onCreate passes finish.
        function()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, after the inherited onCreate has bound the views.
        binding.toolbar.setTitle(getString(R.string.active_lp))

        viewModel.routerType = AppConfig.LP
    }
}
