package br.com.fenvedor.magictool.features.orders

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.MagicToolApi
import app.home.TrackingViewModel
import app.net.ErrorMapper
import app.remote.TrackingRepository
import backend.BackendServer
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.orders.fenix.OrderDetailFenixActivity
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The order screen reads the order's tracking detail from the server and lists each task's command results. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    @get:Rule
    val signedIn = SignedInBackend()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCheckProgrammingResultsOfTheOrderAreListed() {
        val backend = BackendServer.start(0)
        try {
            val token = signIn(backend.url())
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build()
            // The order as the check left it on the server: one check-programming task with one command.
            val order = """{"id_vantive":"4242","product":"LP","tasks":[{"taskType":"check-programming","status":"COMPLETED",
                "result":{"results":[{"headerDescription":"Programação OLT","networkCommandResults":
                [{"idStatus":1,"procedureDescription":"show vlan 100","result":"vlan 100 ativa"}]}]}}]}"""
            client.newCall(Request.Builder().url(backend.url() + "/api/sys/v1/tracking/iat")
                .post(order.toRequestBody("application/json".toMediaType())).build()).execute().close()
            val retrofit = Retrofit.Builder().baseUrl(backend.url() + "/api/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
            loadKoinModules(module {
                viewModel { TrackingViewModel(TrackingRepository(retrofit.create(MagicToolApi::class.java), ErrorMapper())) }
            })

            val intent = Intent(app, OrderDetailActivity::class.java).putExtra("type_args", "iat").putExtra("order_id_args", "4242")
            val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
            var shown = ""
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                shown = texts(activity.window.decorView)
                if (shown.contains("vlan 100 ativa")) break
                Thread.sleep(50)
            }

            assertTrue(shown, shown.contains("Programação OLT"))
            assertTrue(shown, shown.contains("show vlan 100"))
            assertTrue(shown, shown.contains("vlan 100 ativa"))
        } finally {
            backend.stop()
        }
    }

    /** Fenix: the order detail's tabs carry their titles, and the configuration tab lists the Fenix configuration's result. */
    @Test
    fun theFenixOrderDetailsTabsShowTheConfigurationResult() {
        val url = System.getProperty("magictool.backend.url")
        // The Fenix order as the configuration left it on the server, with its HPSD service order.
        val order = """{"designador":"SPO-IP-77001","product":"IP INTERNET","tasks":[{"taskType":"ConfiguracaoCPE","status":"COMPLETED",
            "result":{"event":{"serviceOrder":{"id":"HPSD-77","state":"completed","category":"Internet"}}}}]}"""
        OkHttpClient().newCall(Request.Builder().url("$url/api/sys/v1/tracking/hpsd").header("Authorization", "Bearer ${signIn(url)}")
            .post(order.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val intent = Intent(app, OrderDetailFenixActivity::class.java).putExtra("type_args", "hpsd").putExtra("order_id_args", "SPO-IP-77001")
        val activity = Robolectric.buildActivity(OrderDetailFenixActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        for (i in 0 until 100) {
            if (tabs.tabCount > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(listOf("ONT", "Router", "Configuração", "Certificação"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        assertTrue(shown, shown.contains("Id Hpsd"))
        assertTrue(shown, shown.contains("HPSD-77"))
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** The technician's token from the sign-in stand-in, as the app's header interceptor would send it. */
    private fun signIn(url: String): String {
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val request = Request.Builder().url("$url/realms/fieldapp/protocol/openid-connect/token").post(form).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("access_token") }
    }
}
