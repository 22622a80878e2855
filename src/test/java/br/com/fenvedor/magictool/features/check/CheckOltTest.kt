package br.com.fenvedor.magictool.features.check

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.lp.RouterSession
import app.ui.binding.MultiStateBinding
import backend.FromLauncher.poll
import backend.FromLauncher.waitFor
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.check.config.ConfigInputClientIdActivity
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity
import br.com.fenvedor.magictool.features.check.olt.OltInputClientIdActivity
import br.com.fenvedor.magictool.features.check.program.ProgramInputClientIdActivity
import br.com.fenvedor.magictool.features.check.swt.SwtInputClientIdActivity
import br.com.fenvedor.magictool.network.MagicToolFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The OLT, SWT, configuration and programming checks, from the client id to the result the server reports done, announced by push. */
@RunWith(RobolectricTestRunner::class)
class CheckOltTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clearSession() = RouterSession.clear()

    @Test
    fun theOltCheckRunsAndThePushShowsItFinished() {
        val app = RuntimeEnvironment.getApplication()
        // The technician's order 4242 as the activation left it on the server, with its configuration task.
        post("/api/sys/v1/tracking/iat", """{"id_vantive":"4242","product":"LP","tasks":[{"taskType":"configuration","status":"COMPLETED"}]}""")
        val input = Robolectric.buildActivity(OltInputClientIdActivity::class.java,
            OltInputClientIdActivity.createClientIdIntent(app, false, null)).setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("4242")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val detailIntent = waitFor { shadowOf(input).peekNextStartedActivity() }
        assertEquals(OltDetailActivity::class.java.name, detailIntent.component!!.className)

        // The running check's bar pulses until the check ends: frames are drawn only when the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val detail = Robolectric.buildActivity(OltDetailActivity::class.java, detailIntent).setup().get()
        assertTrue(texts(detail.window.decorView).contains("Aguardando execução do check..."))
        // The status card hides and shows its history.
        val history = detail.findViewById<View>(R.id.status_history_content)
        detail.findViewById<View>(R.id.card_status).performClick()
        assertEquals(View.GONE, history.visibility)
        detail.findViewById<View>(R.id.card_status).performClick()
        assertEquals(View.VISIBLE, history.visibility)
        detail.findViewById<View>(R.id.btn_execute_check).performClick()
        assertTrue(texts(detail.window.decorView).contains("Executando check..."))
        // The check the server started at the OLT check endpoint: its result id comes back to the screen.
        assertEquals("olt/check", checkStartedAt(waitFor { detail.clientId }))

        // The server announces the finished check by push; the screen reads the result again.
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Checagem OLT")
            putString("gcm.notification.body", "Checagem finalizada")
            putString("id_vantive", "4242")
        }
        Robolectric.setupService(MagicToolFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        val shown = poll(5_000) { texts(detail.window.decorView).takeIf { it.contains("Check finalizado.") } } ?: texts(detail.window.decorView)
        assertTrue(shown, shown.contains("Check finalizado."))

        // The finished check marks the order completed and the order is read again; a later push
        // reads the same check's result, which stays finished.
        waitFor { RouterSession.orderDetail?.status?.takeIf { it == "COMPLETED" } }
        val firstRead = detail.viewModel.statusLiveData.value
        Robolectric.setupService(MagicToolFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        waitFor { detail.viewModel.taskLiveData.value ?: detail.viewModel.statusLiveData.value.takeIf { it !== firstRead } }
        val again = texts(detail.window.decorView)
        assertTrue(again, again.contains("Check finalizado.") && !again.contains("Check falhou."))
        // The result card holds that latest read, not the earlier one.
        assertSame(detail.viewModel.statusLiveData.value, detail.detailFragment.value!!.configResults!!.single().result)
    }

    /** A task the server has created but not yet updated (no updated_at) shows no time on the status row. */
    @Test
    fun aTaskNotYetUpdatedShowsNoTime() {
        val app = RuntimeEnvironment.getApplication()
        post("/api/sys/v1/tracking/iat", """{"id_vantive":"4242","product":"LP","tasks":[{"taskType":"configuration","status":"COMPLETED"}]}""")
        ((backend.backend.received("tracking")["iat/4242"] as Map<*, *>)["tasks"] as List<*>).forEach { (it as MutableMap<*, *>).remove("updated_at") }
        val input = Robolectric.buildActivity(OltInputClientIdActivity::class.java,
            OltInputClientIdActivity.createClientIdIntent(app, false, null)).setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("4242")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val detailIntent = waitFor { shadowOf(input).peekNextStartedActivity() }

        ShadowChoreographer.setPaused(true)
        val detail = Robolectric.buildActivity(OltDetailActivity::class.java, detailIntent).setup().get()
        assertTrue(texts(detail.window.decorView).contains("Aguardando execução do check..."))
        assertEquals("", (detail.binding.contentLayout as MultiStateBinding).tvStatusTimeLabel.text.toString())
    }

    /**
     * The switch, programming and configuration checks look the order up and start the check at their own endpoints. The
     * order is the one the look-up tracks itself, with no task yet.
     */
    @Test
    fun eachCheckKindStartsItsOwnCheck() {
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        for ((intent, endpoint) in listOf(SwtInputClientIdActivity.createClientIdIntent(app, false, null) to "swt/check",
                ProgramInputClientIdActivity.createClientIdIntent(app, false, null) to "programming/check",
                ConfigInputClientIdActivity.createClientIdIntent(app, false, null) to "configuration/check")) {
            @Suppress("UNCHECKED_CAST")
            val input = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            input.findViewById<EditText>(R.id.edt_id_client).setText("4242")
            input.findViewById<View>(R.id.btn_consult).performClick()
            val detailIntent = waitFor { shadowOf(input).nextStartedActivity }
            @Suppress("UNCHECKED_CAST")
            val detail = Robolectric.buildActivity(Class.forName(detailIntent.component!!.className) as Class<OltDetailActivity>, detailIntent).setup().get()
            detail.findViewById<View>(R.id.btn_execute_check).performClick()
            assertEquals(endpoint, checkStartedAt(waitFor { detail.clientId }))
        }
    }

    /** The endpoint that started the check whose result has this id, as the server keeps it. */
    private fun checkStartedAt(resultId: String): String =
        JSONObject(call("/api/sys/v1/hpsd/result/$resultId", null)).getJSONObject("data").getString("headerDescription")

    private fun post(path: String, json: String) {
        call(path, json)
    }

    /** A call to the server as the technician: a POST of [json], or a GET when it is null. */
    private fun call(path: String, json: String?): String {
        val url = System.getProperty("magictool.backend.url")
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val token = OkHttpClient().newCall(Request.Builder().url("$url/realms/fieldapp/protocol/openid-connect/token").post(form).build())
            .execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        val request = Request.Builder().url(url + path).header("Authorization", "Bearer $token")
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
