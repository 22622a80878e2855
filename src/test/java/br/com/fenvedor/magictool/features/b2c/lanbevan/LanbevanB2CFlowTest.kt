package br.com.fenvedor.magictool.features.b2c.lanbevan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.KeycloakAuthApi
import app.allocation.AvailablePositionCardView
import app.auth.AppPreferences
import backend.BackendServer
import backend.FromLauncher.textsOf
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.gpon.LoginGponLoadingActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * B2C Lanbevan: the technician's order is read, the customer's present CTO position and the free ones
 * are listed, the chosen position is allocated in the inventory and the equipment configured, and the
 * complete screen shows the new allocation.
 */
@RunWith(RobolectricTestRunner::class)
class LanbevanB2CFlowTest {
    private var backend: BackendServer? = null

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend?.stop()
        System.clearProperty("magictool.backend.url")
        System.clearProperty(BackendServer.SEED_PROPERTY)
    }

    @Test
    fun theChosenPositionIsAllocatedAndShownAsTheNewPosition() {
        val koin = GlobalContext.get()
        val prefs = koin.get<AppPreferences>()
        prefs.prefs.edit().putString("login_tecnico", "tecnico").commit()

        // The loading screen reads the technician's order (Python side) and opens the position choice.
        val loading = Robolectric.buildActivity(LoginGponLoadingActivity::class.java).setup().get()
        val choice = awaitStarted(loading)
        assertEquals(LanbevanB2CActivity::class.java.name, choice.component!!.className)
        val order = prefs.orderByUser!!

        // The inventory: the customer sits on CTO-01; CTO-01 and CTO-02 have free ports.
        startBackend(order.activityId, listOf(resource("CTO-01", "5"), resource("CTO-02", "21")), mapOf("activity_id" to order.activityId,
            "mt_designador_acesso" to order.designator, "xa_access_network" to "VIVO2", "crm_origem" to "next", "tmf639_ext_cabinet_ard" to "ARD-3",
            "tmf639_ext_physical_name" to "CTO-01", "tmf639_ext_cable_fiber_in" to "5", "tmf639_ext_ss_place_street" to "Rua A", "tmf639_ext_ss_place_nr" to "10"))

        val positions = Robolectric.buildActivity(LanbevanB2CActivity::class.java, choice).setup().get()
        val list = positions.findViewById<ViewGroup>(R.id.ll_available_positions)
        runUntil { list.childCount == 2 }
        assertEquals(order.designator, positions.findViewById<TextView>(R.id.txt_designator).text.toString())
        assertEquals("CTO-01", positions.findViewById<TextView>(R.id.value_caixa).text.toString())
        assertTrue(textsOf(list).containsAll(listOf("CTO-01", "CTO-02")))
        val button = positions.findViewById<View>(R.id.btn_lanbevan)
        assertTrue(!button.isEnabled)

        val second = (0 until list.childCount).map { list.getChildAt(it) as AvailablePositionCardView }
            .first { textsOf(it).contains("CTO-02") }
        second.getChildAt(0).performClick() // opens the card's ports
        val ports = second.findViewById<ViewGroup>(R.id.expanded_section)
        assertEquals(View.VISIBLE, ports.visibility)
        ports.getChildAt(ports.childCount - 1).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        val run = shadowOf(positions).nextStartedActivity
        assertEquals(LanbevanLoadingActivity::class.java.name, run.component!!.className)

        // The allocation and the equipment configuration run as backend tasks, polled until they end.
        val running = Robolectric.buildActivity(LanbevanLoadingActivity::class.java, run).setup().get()
        var complete: Intent? = null
        runUntil { complete = shadowOf(running).nextStartedActivity; complete != null }
        assertEquals(LanbevanCompleteActivity::class.java.name, complete!!.component!!.className)
        assertTrue(running.isFinishing)

        val allocated = JSONObject(send("GET", "api/sys/v3/resource-management/allocation/resource", order.activityId, null))
        val kept = allocated.getJSONArray("appliedResourceCapacity").getJSONObject(0).getJSONArray("resource")
            .getJSONObject(0).getJSONArray("characteristic")
        assertTrue(kept.toString(), kept.toString().contains("CTO-02"))

        val done = Robolectric.buildActivity(LanbevanCompleteActivity::class.java, complete).setup().get()
        val card = done.findViewById<View>(R.id.info_card_view_complete)
        runUntil { card.visibility == View.VISIBLE }
        assertEquals(order.designator, card.findViewById<TextView>(R.id.value_designador).text.toString())
        assertEquals(order.activityId, card.findViewById<TextView>(R.id.value_atividade).text.toString())
        val shown = { id: Int -> card.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("CTO-02", "21", "SP2-03", "Rua A, 10"), listOf(R.id.value_caixa, R.id.value_fibra, R.id.value_ss2, R.id.value_endereco).map(shown))
    }

    /** A free resource of the availability check: one terminal box with a port on a second-level splitter. */
    private fun resource(box: String, fibre: String) = mapOf(
        "state" to "free", "type" to "FIBER",
        "place" to listOf(mapOf("type" to "CTO", "city" to "SAO PAULO", "stateOrProvince" to "SP", "telephonicArea" to "11",
            "cnl" to "11000", "cnlAcronym" to "SPO")),
        "characteristic" to listOf(
            mapOf("name" to "CABLE_ID", "value" to "CB-7"), mapOf("name" to "FIBER_CABLE", "value" to fibre),
            mapOf("name" to "TERMINAL_BOX_NAME", "value" to box), mapOf("name" to "TERMINAL_BOX_TYPE", "value" to "CTO 16"),
            mapOf("name" to "SPLITTER_SECOND_LEVEL_ID", "value" to "SP2-03"), mapOf("name" to "LATERAL_CABLE", "value" to "L1"))
    )

    /** The backend stand-in, seeded with the free resources and the present allocation of the activity; the app signed in to it. */
    private fun startBackend(activityId: String, free: List<Any>, present: Map<String, String>) {
        val seed = File.createTempFile("seed", ".json").apply {
            writeText(Gson().toJson(mapOf("availability" to mapOf(activityId to free), "allocations" to mapOf(activityId to present)))); deleteOnExit()
        }
        System.setProperty(BackendServer.SEED_PROPERTY, seed.path)
        backend = BackendServer.start(0)
        System.setProperty("magictool.backend.url", backend!!.url())
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<KeycloakAuthApi>().requestTokenByPassword("senha", "tecnico", "mobile", "password") }
        koin.get<AppPreferences>().prefs.edit().putString("key_cloak_token", Gson().toJson(token)).commit()
    }

    private fun send(method: String, path: String, activityId: String, json: String?): String {
        val token = GlobalContext.get().get<AppPreferences>().keyCloakToken!!.accessToken
        val request = Request.Builder().url("${backend!!.url()}/$path").header("Authorization", "Bearer $token")
            .header("activityId", activityId).method(method, json?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun awaitStarted(activity: Activity): Intent {
        var next: Intent? = null
        runUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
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
}
