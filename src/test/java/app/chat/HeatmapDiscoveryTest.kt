package app.chat

import app.auth.AppPreferences
import app.bookmark.LoginHguViewModel
import app.bookmark.connectLambda
import app.logout.LogoutApi
import app.remote.PythonRemoteSource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Wi-Fi heat map starts from the HGU the HGU connection stored: the house discovery runs against that HGU. */
@RunWith(RobolectricTestRunner::class)
class HeatmapDiscoveryTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun discoveryRunsOnTheConnectedHgu() {
        val app = RuntimeEnvironment.getApplication()
        val python = PythonRemoteSource(LogoutApi())
        val request = GetInfoHGURequestModel(
            "tecnico", "OS-1", "192.168.15.1", "senha-hgu", "300", "02:00:00:00:00:00", "192.168.15.20",
            "s-1", "Instalação", "token", "3.12.102", 0.0, 0.0
        )
        runBlocking { LoginHguViewModel(python, AppPreferences(app)).connectLambda(request, true) }

        val heatmap = StartHeatmapViewModel(python, AppPreferences(app))
        assertEquals("192.168.15.1", heatmap.infoResponse.ipAddress)
        runBlocking { CertDiscoverRequest(heatmap).run() }

        val result = heatmap.discoveryResult.value as app.resource.Resource<*>
        assertEquals(ResultStatus.SUCCESS, result.status)
        assertNotNull(result.data as ExecCertDiscoverHeatMapResponseModel)
    }
}
