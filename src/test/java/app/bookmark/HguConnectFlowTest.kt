package app.bookmark

import app.auth.AppPreferences
import app.logout.LogoutApi
import app.remote.PythonRemoteSource
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The HGU connection steps run through the embedded Python; a failed step stops the connection. */
@RunWith(RobolectricTestRunner::class)
class HguConnectFlowTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun aRefusedSshLoginShowsItsErrorAndStopsBeforeTheHguInfo() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = LoginHguViewModel(PythonRemoteSource(LogoutApi()), AppPreferences(app))
        val messages = mutableListOf<GetConnectHGUResponseModel>()
        viewModel.messageState.observeForever { messages += it as GetConnectHGUResponseModel }
        // no HGU password typed
        val request = GetInfoHGURequestModel(
            "tecnico", "OS-1", "192.168.15.1", "", "300", "02:00:00:00:00:00", "192.168.15.20",
            "s-1", "Instalação", "token", "3.12.102", 0.0, 0.0
        )

        runBlocking { viewModel.connectLambda(request, true) }
        ShadowLooper.idleMainLooper()

        val ssh = messages.last()
        assertEquals("Falha de autenticação no HGU 192.168.15.1", ssh.msgUser)
        assertEquals(false, ssh.status)
        assertTrue(viewModel.modelState.value as Boolean)
        assertNull(viewModel.stepState.value)
        assertNull(AppPreferences(app).prefs.getString("hgu_info_key", null))
    }
}
