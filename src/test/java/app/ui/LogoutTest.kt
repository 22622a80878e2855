package app.ui

import backend.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Logout from Home: the home view model sends the refresh token to the sign-in stand-in and
 * clears the stored token.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val backend = SignedInBackend()

    @Test
    fun logoutClearsTheStoredToken() {
        val viewModel = GlobalContext.get().get<SettingsViewModel>()
        runBlocking { logoutJob(viewModel) }
        assertEquals(true, viewModel.loadingLive.value)
        assertEquals("", viewModel.userSession.prefs.getString("key_cloak_token", null))
    }
}
