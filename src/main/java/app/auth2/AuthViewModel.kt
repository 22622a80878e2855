/*
 * Drives sign-in, token refresh, logout and profile calls for the UI, and posts outcomes to
 * MutableLiveData fields that screens observe. Network work is launched in viewModelScope and
 * switches to each repository's dispatcher or Dispatchers.IO, while results are posted back in the
 * launching coroutine. The session preferences are the shared state: saveSession writes the token,
 * the user decoded from the access token and the login into them, and logout and reset blank those
 * entries. Extension functions in sibling files such as loginTask and loadParamsTask use the
 * repositories and LiveData fields declared here.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.auth.AppPreferences
import app.encoding.Base64Tables
import app.location.HashUtils
import app.remote.DispatchedRepositoryBase
import app.remote.FileSaver
import app.remote.MobileVerifyAction
import app.remote.PasswordLoginAction
import app.remote.PythonRemoteSource
import app.remote.UpdateParamsTask
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    val authRepository: DispatchedRepositoryBase,
    val tokenRepository: PythonRemoteSource,
    val accountRepository: FileSaver,
    val session: AppPreferences
) : ViewModel() {

    /**
     * Fallback credential: refreshToken uses it when no access token is stored, and bearerHeader
     * builds a header from it only while no KeyCloak token is stored.
     */
    var bearerToken: String? = null

    /**
     * Computed once at construction, so it does not follow a later login, logout or reset.
     */
    @JvmField
    val isRemembered: Boolean = session.hasKeyCloakToken()

    val loginError = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val passwordChanged = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()
    val logoutResult = MutableLiveData<Boolean>()
    val attributesResult = MutableLiveData<Resource<*>?>()
    val refreshResult = MutableLiveData<Any?>()
    val userUpdateResult = MutableLiveData<Any?>()
    val errorMessage = MutableLiveData<String>()
    val profileSaved = MutableLiveData<Any?>()
    /**
     * Starts from the stored "app_server_version" preference, or an empty string when it is
     * absent.
     */
    val appServerVersion = MutableLiveData<String>().apply {
        value = session.prefs.getString("app_server_version", "") ?: ""
    }

    /**
     * Also captured once at construction from the stored login.
     */
    val deviceId: String? = session.userLogin

    val keycloakParams = MutableLiveData<Any?>()

    fun bearerHeader(): String? {
        return if (!session.hasKeyCloakToken()) "Bearer $bearerToken" else null
    }

    /**
     * A stored token leads to a refresh that turns loading off when it finishes; otherwise a
     * ClientTokenFetch is created for this view model inside a coroutine.
     */
    fun checkSession() {
        if (session.hasKeyCloakToken()) {
            loading.value = true
            refreshToken { loading.value = false }
        } else {
            viewModelScope.launch { ClientTokenFetch(this@AuthViewModel) }
        }
    }

    fun loadUserAttributes(onDone: (() -> Unit)?) {
        viewModelScope.launch { loadParamsTask(onDone) }
    }

    /** Signs in with the login alone (the device id of the first login); password is not sent. */
    fun login(user: String, password: String) {
        viewModelScope.launch {
            loading.value = true
            loginTask(user)
            loading.value = false
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The refresh token must be read before the stored token is blanked below; a missing
            // token is sent as an empty string.
            val refreshToken = session.getKeyCloakToken()?.refreshToken
            withContext(authRepository.dispatcher) { MobileVerifyAction(authRepository, refreshToken.orEmpty())() }
            session.prefs.edit().putString("key_cloak_token", "").apply()
            session.prefs.edit().putString("login_psw", "").apply()
            session.setUserInfo(null)
            // Posted after the local entries are cleared, whatever the server call returned.
            logoutResult.value = true
        }
    }

    /**
     * Clears the stored session on this device (token, saved password, user) without a server call,
     * before the screens are closed and sign-in starts again.
     */
    fun reset() {
        session.prefs.edit().putString("key_cloak_token", "").apply()
        session.prefs.edit().putString("login_psw", "").apply()
        session.setUserInfo(null)
    }

    fun refreshToken(onDone: (() -> Unit)?) {
        viewModelScope.launch {
            // Prefers the stored access token and falls back to bearerToken; onDone runs only
            // after refreshResult is posted.
            val header = session.getKeyCloakToken()?.accessToken ?: bearerToken
            val result = withContext(Dispatchers.IO) { tokenRepository.updateParams(header) }
            refreshResult.value = result.data
            onDone?.invoke()
        }
    }

    /**
     * Replays sign-in with the stored login and saved password; loginResult becomes true only when
     * the call succeeds with a non-blank access token, which is then saved, and false in every
     * other case.
     */
    suspend fun autoLogin() {
        val login = session.userLogin
        val psw = session.prefs.getString("login_psw", "") ?: ""
        val result = withContext(authRepository.dispatcher) { PasswordLoginAction(authRepository, login, psw)() }
        if (result.status == ResultStatus.SUCCESS) {
            val token = result.data as KeyCloakTokenModel?
            val accessToken = token?.accessToken
            if (accessToken != null && accessToken.isNotBlank()) {
                if (token != null) saveSession(token)
                loginResult.value = true
            } else {
                loginResult.value = false
            }
        } else {
            loginResult.value = false
        }
    }

    /**
     * Stores the token with absolute expiry times and the user decoded from the access token's
     * payload, then updates analytics.
     */
    fun saveSession(token: KeyCloakTokenModel) {
        val prefs = session.prefs
        val expDate = Calendar.getInstance().clone() as Calendar
        val refreshExpDate = Calendar.getInstance().clone() as Calendar
        // Expiry is now plus the lifetime in seconds, e.g. expiresIn 300 gives a time five minutes
        // ahead; a null lifetime leaves the date at now.
        token.expiresIn?.let { expDate.add(Calendar.SECOND, it.toInt()) }
        token.refreshExpiresIn?.let { refreshExpDate.add(Calendar.SECOND, it.toInt()) }
        token.tokenExpirationDate = expDate
        token.refreshTokenExpirationDate = refreshExpDate

        val accessToken = token.accessToken
        if (accessToken != null) {
            // The payload is the second dot-separated segment of the JWT.
            val parts = accessToken.split(".")
            val payload = parts[1]
            // Base64-decode the JWT payload
            val length = payload.length
            val bytes: ByteArray
            if (length != 0) {
                var end = length - 1
                var start = 0
                val table = Base64Tables.decodeTable
                // Skip characters outside the alphabet at both ends
                while (start < end && table[payload[start].code and 0xff] < 0) {
                    start++
                }
                while (end > 0 && table[payload[end].code and 0xff] < 0) {
                    end--
                }
                // One or two trailing '=' count as padding and are subtracted from the byte count.
                val padding = if (payload[end] == '=') {
                    if (payload[end - 1] == '=') 2 else 1
                } else {
                    0
                }
                val charCount = end - start + 1
                // Line separators (CRLF every 76 chars) are not part of the data
                val separatorCount = if (length > 76) {
                    (if (payload[76] == '\r') charCount / 78 else 0) shl 1
                } else {
                    0
                }
                // Every char carries 6 bits: an unpadded 10-char payload gives 10 * 6 = 60 bits,
                // 60 shr 3 = 7 bytes.
                val byteCount = ((charCount - separatorCount) * 6 shr 3) - padding
                bytes = ByteArray(byteCount)
                // Whole groups of 4 chars are decoded first; for 7 bytes that is 6 bytes from 8
                // chars, leaving 1 byte for the tail.
                val fullTriples = byteCount / 3 * 3
                var out = 0
                var lineChunks = 0
                while (out < fullTriples) {
                    val bits = (table[payload[start].code] shl 18) or
                        (table[payload[start + 1].code] shl 12) or
                        (table[payload[start + 2].code] shl 6) or
                        table[payload[start + 3].code]
                    bytes[out] = (bits shr 16).toByte()
                    bytes[out + 1] = (bits shr 8).toByte()
                    bytes[out + 2] = bits.toByte()
                    out += 3
                    // After 19 groups, i.e. 76 chars, the two separator chars are skipped by
                    // advancing 6 instead of 4.
                    if (separatorCount > 0 && ++lineChunks == 19) {
                        start += 6
                        lineChunks = 0
                    } else {
                        start += 4
                    }
                }
                // The remaining chars up to the padding are packed from the top of a 24-bit value;
                // in the 10-char example the last 2 chars fill shifts 18 and 12, and byte 7 is
                // bits shr 16.
                if (out < byteCount) {
                    var charIndex = 0
                    var bits = 0
                    while (start <= end - padding) {
                        bits = bits or (table[payload[start].code] shl (18 - charIndex * 6))
                        charIndex++
                        start++
                    }
                    var shift = 16
                    while (out < byteCount) {
                        bytes[out] = (bits shr shift).toByte()
                        shift -= 8
                        out++
                    }
                }
            } else {
                bytes = ByteArray(0)
            }
            // The decoded JSON is parsed into KeyCloakUserModel and written back as JSON under
            // "key_cloak_user" through HashUtils.putString.
            val payloadJson = String(bytes, Charsets.UTF_8)
            val user = Gson().fromJson(payloadJson, KeyCloakUserModel::class.java)
            HashUtils.putString(prefs, "key_cloak_user", Gson().toJson(user))
        }

        // Read only after the decoded user has been written; an absent username stores an empty
        // "login_tecnico".
        val tecnico = session.keyCloakUser?.username ?: ""
        prefs.edit().putString("login_tecnico", tecnico).apply()
        // The stored JSON includes the expiry dates set above.
        prefs.edit().putString("key_cloak_token", Gson().toJson(token)).apply()

        // The push token property is set only when the stored token has an access token.
        session.keyCloakUser?.userId?.let { AnalyticsTracker.getInstance().setUserId(it) }
        if (session.getKeyCloakToken()?.accessToken != null) {
            AnalyticsTracker.getInstance().setUserProperty("firebase_token", session.firebaseTokens)
        }
    }
}
