package splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppPreferences
import app.remote.DispatchedRepositoryBase
import app.remote.refreshTokenFetch
import app.resource.Resource
import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The splash screen's session check: with a live session the app opens the main screen, otherwise
 * the sign-in screen.
 */
class SplashViewModel(val context: Context, val state: AppPreferences, val repository: DispatchedRepositoryBase) : ViewModel() {
    val connectionErrorLiveData = MutableLiveData<Unit>()
    val wrongFlowLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()

    /**
     * The stored session is renewed at the token endpoint (grant refresh_token). Without network the
     * checks go on with it; a refused renewal (an expired refresh token) drops it, so the user signs
     * in again, and says why.
     */
    suspend fun auth() {
        val token = state.keyCloakToken ?: return
        val result = withContext(repository.dispatcher) { repository.refreshTokenFetch(token.refreshToken.orEmpty()) } as Resource<*>
        val renewed = result.data as KeyCloakTokenModel?
        when {
            renewed != null -> {
                renewed.refreshTokenExpirationDate = Calendar.getInstance().apply { add(Calendar.SECOND, (renewed.refreshExpiresIn ?: 0).toInt()) }
                state.prefs.edit().putString("key_cloak_token", Gson().toJson(renewed)).apply()
            }
            // Only an answer from the server has a code.
            result.code == null -> connectionErrorLiveData.value = Unit
            else -> {
                state.prefs.edit().putString("key_cloak_token", "").apply()
                errorLiveData.value = result.message
            }
        }
    }

    suspend fun checkSession() {
        val intent = if (state.hasKeyCloakToken()) AppConfig.createIntent(context)
        else AppConfig.intentFor(context, AppConfig.LOGIN)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}

val splashModule = module {
    viewModel { SplashViewModel(androidContext(), AppPreferences(androidContext()), get()) }
}
