package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.MagicToolV3Api
import app.auth.AppPreferences
import app.logout.LogoutApi
import app.net.ErrorMapper
import app.remote.PythonRemoteSource
import app.remote.RemoteRepository
import backend.BackendServer
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.io.File
import java.time.Duration

/** Network configuration: the alarm check opens the network configuration, whose VLAN task the server reports failed. */
@RunWith(RobolectricTestRunner::class)
class NetworkConfigActivityTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        GlobalContext.stopKoin()
        server?.stop()
        System.clearProperty(BackendServer.SEED_PROPERTY)
    }

    @Test
    fun aFailedVlanTaskShowsTheServersMessage() {
        val fibre = "SPO-069-0001234"
        val alarm = alarmCheck("""{"failed-tasks": ["$fibre"]}""", fibre)
        val action = alarm.findViewById<View>(R.id.bt_action)
        runUntil { action.visibility == View.VISIBLE }
        action.performClick()

        val next = shadowOf(alarm).nextStartedActivity
        assertEquals(NetworkConfigActivity::class.java.name, next.component!!.className)
        val config = Robolectric.buildActivity(NetworkConfigActivity::class.java, next).setup().get()
        val error = config.findViewById<TextView>(R.id.tv_network_error)
        runUntil { error.visibility == View.VISIBLE && error.text.isNotEmpty() }
        assertEquals("Falha na execução da tarefa", error.text.toString())
    }

    /** Alarm check: an ONT with an open OLT alarm shows where it sits in the network and since when. */
    @Test
    fun anOpenAlarmShowsItsFields() {
        val alarm = alarmCheck("""{"olt-alarms": {"MSTC09D8A40C": {"armario": "ARM-12", "cabo": "CB-7", "fibra": "21",
            "hostname": "OLT-SPO-01", "redeacesso": "VIVO2", "spliter1n": "SP1-02", "vendor": "NOKIA", "porta": 3, "slot": 1}}}""", "SPO-069-0001234")
        runUntil { alarm.findViewById<View>(R.id.layout_parameters).visibility == View.VISIBLE }
        val shown = { id: Int -> alarm.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("ARM-12", "CB-7", "21", "OLT-SPO-01", "NOKIA"), listOf(R.id.tv_armario, R.id.tv_cabo, R.id.tv_fibra, R.id.tv_hostname, R.id.tv_vendor).map(shown))
        assertTrue(shown(R.id.tv_date), shown(R.id.tv_date).matches(Regex("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2} ")))
    }

    /** The alarm check of serial MSTC09D8A40C on the technician's order of [fibre], with the backend stand-in seeded. */
    private fun alarmCheck(seedJson: String, fibre: String): AlarmNewOntActivity {
        val seed = File.createTempFile("seed", ".json").apply { writeText(seedJson); deleteOnExit() }
        System.setProperty(BackendServer.SEED_PROPERTY, seed.path)
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        prefs.orderByUser = order(fibre)
        val api = v3Api(server!!.url())
        loadKoinModules(module {
            viewModel { AlarmViewModel(RemoteRepository(api, ErrorMapper()), PythonRemoteSource(LogoutApi()), prefs) }
        })
        return Robolectric.buildActivity(AlarmNewOntActivity::class.java, AlarmNewOntActivity.newIntent(app, "MSTC09D8A40C")).setup().get()
    }

    /** The V3 API of the backend stand-in, signed in as a technician (the app's client adds the same bearer token). */
    private fun v3Api(url: String): MagicToolV3Api {
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val answer = OkHttpClient().newCall(Request.Builder().url("$url/realms/main/protocol/openid-connect/token").post(form).build()).execute()
        val token = JSONObject(answer.body!!.string()).getString("access_token")
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl("$url/").client(client).addConverterFactory(GsonConverterFactory.create()).build()
            .create(MagicToolV3Api::class.java)
    }

    /** Runs the main looper (its delays included) while the requests answer on their own threads. */
    private fun runUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue("condition not reached", condition())
    }

    private fun order(fibre: String) = OrderByUserModel(
        "1-0001234", "01000-000", "SAO PAULO", "SPO-80001234", "Sem conexão", "110001234", "enable", "enable",
        "0.0", "tecnico", "0.0", "", "VIVO2", "1", "disable", "B2C", "500MB", true, true, true, "REPARO", "enable",
        "0001234567", "SP", "next", "0001234", fibre, "FIBRA", "0001234", null
    )
}
