package app.ui

import api.KeycloakAuthApi
import app.auth.AppPreferences
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Logout from Home (job 3): the home view model sends the refresh token to the sign-in stand-in and
 * clears the stored token.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer.start(0)
        System.setProperty("magictool.backend.url", backend.url())
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<KeycloakAuthApi>().requestTokenByPassword("senha", "tecnico", "mobile", "password") }
        koin.get<AppPreferences>().prefs.edit().putString("key_cloak_token", Gson().toJson(token)).commit()
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        System.clearProperty("magictool.backend.url")
        backend.stop()
    }

    @Test
    fun logoutClearsTheStoredToken() {
        val viewModel = GlobalContext.get().get<SettingsViewModel>()
        runBlocking { logoutJob(viewModel) }
        assertEquals(true, viewModel.loadingLive.value)
        assertEquals("", viewModel.userSession.prefs.getString("key_cloak_token", null))
    }
}
