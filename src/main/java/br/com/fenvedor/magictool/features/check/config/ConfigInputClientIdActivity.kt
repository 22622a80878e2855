/*
 * Config-check variant of the client-id input screen. It keeps the last entered client id in
 * private shared preferences and restores it into the input field. On submit it opens
 * ConfigDetailActivity with IAT tracking. Saving and loading share one preferences file and key,
 * so changing either side alone breaks the restore.
 */
package br.com.fenvedor.magictool.features.check.config

import android.content.Context
import android.content.Intent
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity.Companion.clientIdIntent
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.auth.AppConfig
import app.vivo2.state.AppConfig as ActivityLauncher
import preferences.putString
import br.com.fenvedor.magictool.features.check.clientIdInput
import br.com.fenvedor.magictool.features.check.header
import br.com.fenvedor.magictool.features.check.checkDetailIntent

class ConfigInputClientIdActivity : EvbeTorInputClientIdActivity() {

    companion object {
        @JvmField
        val launcher = ActivityLauncher(10, 0)

        /** This screen, with the client id to fill in (when given) and the star flag. */
        fun createClientIdIntent(context: Context, star: Boolean, clientId: String?): Intent =
            clientIdIntent(context, ConfigInputClientIdActivity::class.java, star, clientId)
    }

    /**
     * Saves the field text first, then starts the detail screen, and only then calls navigate, so
     * the caller's follow-up runs after the new activity is requested.
     */
    override fun saveClientIdAndNavigate(navigate: () -> Unit) {
        val sharedPreferences = getSharedPreferences("shared_preferences", MODE_PRIVATE)

        // The text is stored as typed, even when empty, and it replaces the previous id.
        sharedPreferences.putString("config_last_id_vantive", binding.clientIdInput.text.toString())

        startActivity(checkDetailIntent(ConfigDetailActivity::class.java, this, TrackingType.IAT))

        navigate()
    }

    override fun loadSavedClientId() {

        val sharedPreferences = getSharedPreferences("shared_preferences", MODE_PRIVATE)

        // On first run the key is absent, so the empty default leaves the field blank, and the
        // elvis covers the nullable return.
        val lastIdVantiveUsed = sharedPreferences.getString("config_last_id_vantive", "") ?: ""

        binding.clientIdInput.setText(lastIdVantiveUsed)
    }

    override fun onStart() {
        super.onStart()

        binding.header.setTitle(getString(R.string.check_config))

        // Assigned directly, whereas ConfigDetailActivity switches its view model through
        // setRouterType.
        viewModel.routerType = AppConfig.CONFIG
    }

}
