package splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppPreferences
import app.vivo2.state.AppConfig
import java.util.Calendar
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The splash screen's session check: with a live session the app opens the main screen, otherwise
 * the sign-in screen.
 */
class SplashViewModel(val context: Context, val state: AppPreferences) : ViewModel() {
    val connectionErrorLiveData = MutableLiveData<Unit>()
    val wrongFlowLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()

    /** A stored session whose refresh token has expired is dropped, so the user signs in again. */
    suspend fun auth() {
        val expiry = state.keyCloakToken?.refreshTokenExpirationDate ?: return
        if (expiry.before(Calendar.getInstance())) {
            state.prefs.edit().putString("key_cloak_token", "").apply()
        }
    }

    suspend fun checkSession() {
        val intent = if (state.hasKeyCloakToken()) AppConfig.createIntent(context)
        else AppConfig.intentFor(context, AppConfig.LOGIN)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}

val splashModule = module {
    viewModel { SplashViewModel(androidContext(), AppPreferences(androidContext())) }
}
