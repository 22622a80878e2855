package app.routing

import android.os.Looper
import api.MagicToolApi
import app.auth.AppConfig
import app.logout.LogoutApi
import app.lp.RouterSession
import app.net.ErrorMapper
import app.remote.PythonRemoteSource
import app.remote.TrackingRepository
import backend.BackendServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The LP + router, LP, ERB and SWT activations start from the ID Vantive look-up of the client-id screens' view model. */
@RunWith(RobolectricTestRunner::class)
class TrackingViewModelTest {
    private var backend: BackendServer? = null

    @After
    fun tearDown() {
        backend?.stop()
        RouterSession.clear()
        GlobalContext.stopKoin()
    }

    /** The technician signed in: every call carries the bearer token the sign-in service issued. */
    private fun signedIn(server: String): OkHttpClient {
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val answer = OkHttpClient().newCall(
            Request.Builder().url("$server/realms/fieldapp/protocol/openid-connect/token").post(form).build()
        ).execute().body!!.string()
        val token = JSONObject(answer).getString("access_token")
        return OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }

    private fun viewModel(baseUrl: String, client: OkHttpClient = OkHttpClient()): TrackingViewModel {
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return TrackingViewModel(
            TrackingRepository(retrofit.create(MagicToolApi::class.java), ErrorMapper()),
            PythonRemoteSource(LogoutApi())
        )
    }

    /** Runs the main looper until the look-up has answered one way or the other. */
    private fun await(viewModel: TrackingViewModel) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.routerAvailable.value != null || viewModel.errorMessage.value != null) return
            Thread.sleep(25)
        }
    }

    @Test
    fun anOrderFoundOpensTheOrderScreen() {
        backend = BackendServer.start(0)
        val viewModel = viewModel(backend!!.url() + "/api/", signedIn(backend!!.url()))
        viewModel.routerType = AppConfig.LP_ROUTER

        viewModel.loadClientInfo("4711")
        await(viewModel)

        assertEquals(true, viewModel.routerAvailable.value)
        assertEquals("4711", RouterSession.evbeTor?.idVantive)
        assertEquals("4711", RouterSession.orderDetail?._id)
        assertNull(viewModel.statusMessage.value)
    }

    @Test
    fun anUnreachableServerShowsTheErrorAndOpensNothing() {
        // A port nothing listens on: the backend of the order is down.
        val viewModel = viewModel("http://127.0.0.1:9/api/")

        viewModel.loadClientInfo("4711")
        await(viewModel)

        assertNotNull(viewModel.errorMessage.value)
        assertNull(viewModel.routerAvailable.value)
        assertNull(RouterSession.evbeTor)
        assertNull(viewModel.statusMessage.value)
    }
}
