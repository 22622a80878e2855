package backend

import api.KeycloakAuthApi
import app.auth.AppPreferences
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext

/**
 * The backend stand-in for one test, with the app pointed at it; afterwards the server and the app's Koin
 * are stopped.
 */
open class LocalBackend : ExternalResource() {
    private lateinit var backend: BackendServer

    override fun before() {
        backend = BackendServer.start(0)
        System.setProperty("magictool.backend.url", backend.url())
    }

    override fun after() {
        GlobalContext.stopKoin()
        System.clearProperty("magictool.backend.url")
        backend.stop()
    }
}

/** The same, and signed in (the token stored as the sign-in screen stores it). */
class SignedInBackend : LocalBackend() {
    override fun before() {
        super.before()
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<KeycloakAuthApi>().requestTokenByPassword("senha", "tecnico", "mobile", "password") }
        koin.get<AppPreferences>().prefs.edit().putString("key_cloak_token", Gson().toJson(token)).commit()
    }
}
