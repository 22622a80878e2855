package br.com.fenvedor.magictool.features.cert

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.state.TrackingState
import backend.SignedInBackend
import backend.FromLauncher.waitFor
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.CertLog
import br.com.fenvedor.magictool.data.model.DeviceDataModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The B2B certification runs the server's steps for the collected switch and the server approves it. */
@RunWith(RobolectricTestRunner::class)
class CertificationRunTest {
    // The certification steps the server lists: a switch step and a router step.
    @get:Rule
    val signedIn = SignedInBackend("b2b-certification-seed.json")

    @After
    fun clear() {
        TrackingState.pendingItems.clear()
    }

    @Test
    fun theStepsRunAndTheServerApprovesTheCertification() {
        val app = RuntimeEnvironment.getApplication()
        // The switch whose configuration the certification terminal collected over USB.
        TrackingState.pendingItems.add(DeviceDataModel("DM2104", true, listOf(CertLog("show running-config", "vlan 100 name CLIENTE")), ""))
        ShadowChoreographer.setPaused(true)

        val setup = Robolectric.buildActivity(CertSetupActivity::class.java,
            Intent(app, CertSetupActivity::class.java).putExtra("clear", false).putExtra("type_args", "iat")).setup().get()
        val start = setup.findViewById<View>(R.id.btn_cert)
        assertTrue(start.isEnabled)
        start.performClick()
        val next = shadowOf(setup).nextStartedActivity
        assertEquals(CertResultActivity::class.java.name, next.component!!.className)

        val result = Robolectric.buildActivity(CertResultActivity::class.java, next).setup().get()
        val processId = waitFor(15_000) { (result.viewModel.title).takeIf { it.isNotEmpty() && result.viewModel.completedLive.value == true } }
        val shown = texts(result.window.decorView)
        assertTrue(shown, shown.contains("Switch de acesso"))
        assertTrue(shown, shown.contains("Roteador do cliente"))
        assertEquals("Aprovado", server("/api/sys/v1/certifications/results/$processId").getJSONObject("data").getString("approval"))
    }

    /** A read of the server's certification record, with the technician's token. */
    private fun server(path: String): JSONObject {
        val url = System.getProperty("magictool.backend.url")
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val token = OkHttpClient().newCall(Request.Builder().url("$url/realms/fieldapp/protocol/openid-connect/token").post(form).build())
            .execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        OkHttpClient().newCall(Request.Builder().url(url + path).header("Authorization", "Bearer $token").build()).execute().use {
            return JSONObject(it.body!!.string())
        }
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
