/*
 * Opens the app by setting up app state and refreshing order intents, then on every onStart gating
 * the flow before any session check. With developer options on, a dialog blocks everything else.
 * Otherwise a toast warns when no cellular, Wi-Fi or Ethernet transport is active, authentication
 * starts if a Keycloak token is stored, and RootBeer root checks run. Only an unrooted device
 * reaches startChecks, and a later connection error runs startChecks again. Wrong-flow texts are
 * kept in message, and other errors appear as toasts.
 */
package br.com.fenvedor.magictool.features.splashscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.CustomApplication
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivitySplashScreenBinding
import com.scottyab.rootbeer.RootBeer
import app.vivo2.state.OrderIntentFactory
import app.loading.AlertDialogHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import setup.AppSetup
import splash.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity() {
    val viewModel: SplashViewModel by viewModel()
    private var message: String = ""

    /**
     * Built on first use in onStart, once the activity has a context.
     */
    private val launcher: RootBeer by lazy {
        RootBeer(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val context = CustomApplication.appContext
        if (context != null) {
            AppSetup.init(context)
        }
        OrderIntentFactory.getInstance().refresh()

        viewModel.connectionErrorLiveData.observe(this) {
            startChecks()
        }

        viewModel.wrongFlowLiveData.observe(this) { flow ->
            this.message = flow
        }

        viewModel.errorLiveData.observe(this) { error ->
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onStart() {
        super.onStart()

        // Zero means developer options are off, and the default 0 also covers a missing setting,
        // so only a nonzero value shows the dialog.
        if (Settings.Secure.getInt(contentResolver, "development_settings_enabled", 0) != 0) {
            val dialog = AlertDialogHelper(
                this,
                "Modo desenvolvedor ativado!\nPara continuar desative o modo desenvolvedor",
                true, null, 0
            )
            dialog.setNegativeButtonRes(R.string.cancel) { finish() }
            dialog.setPositiveButton("Configurações") {
                startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            }
            dialog.build().show()
            // Returning here skips the network, token and root checks, so no session check starts
            // until a later onStart with developer options off.
            return@onStart
        }

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val n = cm.getNetworkCapabilities(cm.activeNetwork)

        // This check only informs: with no active network, or none of these three transports, a
        // toast appears but the flow still continues.
        if (n == null || n.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                .not() && n.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                .not() && n.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ).not()
        ) {
            Toast.makeText(
                this,
                "Seu aparelho não está conectado à Internet.",
                Toast.LENGTH_LONG
            ).show()
        }

        // Authentication is launched alongside the session check below, and nothing here orders
        // the two.
        if (viewModel.state.hasKeyCloakToken()) {
            viewModel.viewModelScope.launch { viewModel.auth() }
        }

        // Same checks, in the same order, as RootBeer's root detection
        val isRooted: Boolean = launcher.detectRootManagementApps() ||
            launcher.detectPotentiallyDangerousApps() ||
            launcher.checkForBinary("su") ||
            launcher.checkForDangerousProps() ||
            launcher.checkForRWPaths() ||
            launcher.detectTestKeys() ||
            launcher.checkSuExists() ||
            launcher.checkForRootNative() ||
            launcher.checkForBinary("magisk")

        if (!isRooted) {
            lifecycleScope.launch { startChecks() }
            return@onStart
        }

        // A rooted device gets only this dialog, whose button closes the screen, so startChecks
        // never runs.
        val dialog = AlertDialogHelper(this, getString(R.string.root_message), true, null, 0)
        dialog.setPositiveButtonRes(R.string.ok) { finish() }
        dialog.build().show()
    }

    fun startChecks() {
        viewModel.viewModelScope.launch { viewModel.checkSession() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
