package app.remote

import backend.SignedInBackend
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The order calls of the B2B screens, through the app's Koin definitions, its HTTP client (the
 * sign-in token in HeadersInterceptor) and ErrorMapper, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingRepositoryTest {
    @get:Rule
    val backend = SignedInBackend()

    @Test
    fun anOrderIsUpdatedAndReadBack() = runBlocking {
        val repository = GlobalContext.get().get<TrackingRepository>()
        repository.api.postTracking(TrackingType.IAT.value, TrackingRequestModel(id_vantive = "4711", product = "LP"))

        val updated = repository.sendTrackingModel(TrackingType.IAT, TrackingRequestModel(id_vantive = "4711", status = "DONE"))
        assertEquals(ResultStatus.SUCCESS, updated.status)
        val detail = repository.sendTracking(TrackingType.IAT, "4711")
        assertEquals(ResultStatus.SUCCESS, detail.status)
        assertEquals("DONE", detail.data?.data?.status)
    }

    @Test
    fun anUnknownOrderGivesTheServersMessage() = runBlocking {
        val detail = GlobalContext.get().get<TrackingRepository>().sendTracking(TrackingType.IAT, "999")
        assertEquals(ResultStatus.ERROR, detail.status)
        assertEquals(404, detail.code)
        assertEquals("Ordem 999 não encontrada", detail.message)
    }
}
