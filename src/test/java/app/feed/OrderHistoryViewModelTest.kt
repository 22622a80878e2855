package app.feed

import backend.SignedInBackend
import android.os.Looper
import app.remote.TrackingRepository
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderListDataModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Order history: cancelling an order through the history view model, the tracking
 * repository and the backend stand-in; the B2B lists reload afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryViewModelTest {
    @get:Rule
    val backend = SignedInBackend()

    private fun order(idVantive: Int, status: String) =
        OrderListDataModel("x", "", "hpsd", idVantive, "DSG-1", "LP", status, null, "", "tecnico")

    /** Runs the main looper until the value is set (the HTTP calls run on other threads). */
    private fun awaitValue(read: () -> Any?): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun aCancelledOrderIsListedAsCancelled() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<TrackingRepository>().api.postTracking(TrackingType.HPSD.value, TrackingRequestModel(id_vantive = "4711", product = "LP"))
        }
        val viewModel = koin.get<OrderHistoryViewModel>()

        viewModel.cancelOrder(order(4711, "IN PROGRESS"), TrackingType.HPSD)

        @Suppress("UNCHECKED_CAST")
        val hpsd = awaitValue { viewModel.error.value } as List<OrderListDataModel>
        assertEquals(4711, hpsd.single().id_vantive)
        assertEquals("CANCELLED", hpsd.single().status)
    }

    @Test
    fun cancellingAnUnknownOrderGivesTheServersMessage() {
        val viewModel = GlobalContext.get().get<OrderHistoryViewModel>()

        viewModel.cancelOrder(order(999, "IN PROGRESS"), TrackingType.HPSD)

        assertEquals("Ordem 999 não encontrada", awaitValue { viewModel.cancelResult.value })
    }
}
