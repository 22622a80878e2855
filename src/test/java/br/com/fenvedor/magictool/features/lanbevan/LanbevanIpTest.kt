package br.com.fenvedor.magictool.features.lanbevan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.order.ServiceState2
import backend.SignedInBackend
import backend.FromLauncher.waitFor
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.network.MagicToolFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper

/** B2B Lanbevan: the manoeuvres of the technician's B2B order (IP change, new position) are sent to the server; a result comes back by push. */
@RunWith(RobolectricTestRunner::class)
class LanbevanIpTest {
    // The technician's order in progress and the facilities of its access designator.
    @get:Rule
    val signedIn = SignedInBackend("b2b-lanbevan-seed.json")

    @After
    fun clear() {
        ServiceState2.facilities = null
        ServiceState2.orderByUser = null
    }

    @Test
    fun theNewLanAddressIsSentAndThePushConfirmsIt() {
        val app = RuntimeEnvironment.getApplication()
        val entry = Robolectric.buildActivity(LanbevanIpActivity::class.java, Intent(app, LanbevanIpActivity::class.java)).setup().get()
        waitFor { ServiceState2.facilities }
        entry.findViewById<EditText>(R.id.edt_id_client).setText("SPO-IP-0001")
        entry.findViewById<View>(R.id.btn_consult).performClick()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(LanbevanIpMainActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(LanbevanIpMainActivity::class.java, next).setup().get()
        val shown = texts(screen.window.decorView)
        assertTrue(shown, shown.contains("192.168.10.0"))
        assertTrue(shown, shown.contains("200.10.20.28"))

        val rows = screen.findViewById<ViewGroup>(R.id.lanbevan_ip_content)
        rows.getChildAt(0).findViewById<EditText>(R.id.edt_mask).setText("192.168.20.0")
        screen.findViewById<View>(R.id.btn_lanbevan).performClick()
        ShadowLooper.idleMainLooper()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.ok))
        assertEquals("acknowledged", waitFor { facilityState("SPO-IP-0001").takeIf { it == "acknowledged" } })

        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Lanbevan")
            putString("gcm.notification.body", "Manobra concluída")
            putString("designador", "SPO-IP-0001")
            putString("state", "completed")
        }
        Robolectric.setupService(MagicToolFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        ShadowLooper.idleMainLooper()
        val result = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(result, result.contains("Lanbevan finalizada com sucesso!"))
    }

    /** The manoeuvre form: the new feeder cable and fibre typed, a reason picked from the default parameters' list, are sent to the server as a manoeuvre. */
    @Test
    fun theTypedPositionIsSentAsAManoeuvre() {
        val app = RuntimeEnvironment.getApplication()
        val entry = Robolectric.buildActivity(LanbevanActivity::class.java, Intent(app, LanbevanActivity::class.java)).setup().get()
        waitFor { ServiceState2.facilities }
        entry.findViewById<EditText>(R.id.edt_id_client).setText("SPO-IP-0001")
        entry.findViewById<View>(R.id.btn_consult).performClick()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(LanbevanMainActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(LanbevanMainActivity::class.java, next).setup().get()
        screen.findViewById<EditText>(R.id.edt_cabo).setText("CA-4")
        screen.findViewById<EditText>(R.id.edt_fibra_primaria).setText("15")
        val submit = screen.findViewById<View>(R.id.btn_lanbevan)
        assertFalse(submit.isEnabled)
        // The reason list comes from the default parameters; the technician opens it and picks one.
        val reason = screen.findViewById<AutoCompleteTextView>(R.id.ddb_motivo)
        val reasons = waitFor { reason.adapter?.takeIf { it.count > 0 } }
        val pick = (0 until reasons.count).first { reasons.getItem(it) == "Porta com defeito" }
        reason.showDropDown()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        list.performItemClick(list.getChildAt(pick), pick, reasons.getItemId(pick))
        assertEquals("Porta com defeito", reason.text.toString())
        assertTrue(submit.isShown && submit.isEnabled)
        submit.performClick()
        assertEquals("acknowledged", waitFor { facilityState("SPO-IP-0001").takeIf { it == "acknowledged" } })
    }

    /** The facility's state as the server reports it (tmf-638). */
    private fun facilityState(id: String): String {
        val url = System.getProperty("magictool.backend.url")
        val form = FormBody.Builder().add("client_id", "mobile").add("grant_type", "password")
            .add("username", "tecnico").add("password", "senha").build()
        val token = OkHttpClient().newCall(Request.Builder().url("$url/realms/fieldapp/protocol/openid-connect/token").post(form).build())
            .execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        val request = Request.Builder().url("$url/api/sys/v1/hpsd/tmf-638/facilities/$id").header("Authorization", "Bearer $token").build()
        OkHttpClient().newCall(request).execute().use {
            return JSONObject(it.body!!.string()).getJSONObject("data").optString("state")
        }
    }

    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
