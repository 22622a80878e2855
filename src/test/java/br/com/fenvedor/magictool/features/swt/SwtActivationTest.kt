package br.com.fenvedor.magictool.features.swt

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.auth.AppPreferences
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Job 24: the SWT tile, the ID Vantive looked up, then the SWT order screen, whose SWT step opens the router form. */
@RunWith(RobolectricTestRunner::class)
class SwtActivationTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun theSwtStepIsReportedAndOpensTheSwtForm() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(
            SwtGeralInputClientIdActivity::class.java, Intent(app, SwtGeralInputClientIdActivity::class.java)
        ).setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("6230")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val next = awaitNextActivity(app)

        assertEquals(SwtGeralMainActivity::class.java.name, next.component!!.className)
        assertTrue(input.isFinishing)
        val main = Robolectric.buildActivity(SwtGeralMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.facilities_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.check_content).visibility)

        main.findViewById<View>(R.id.ont_content).performClick()
        val form = awaitNextActivity(app)
        assertEquals("br.com.fenvedor.magictool.features.router.RouterSetupActivity", form.component!!.className)
        assertEquals(true, form.getBooleanExtra("swt_args", false))
        assertTrue(awaitTask("6230", "pre_swt").contains("IN PROGRESS"))
    }

    /** The status of the order's task as the server keeps it, once it has arrived. */
    private fun awaitTask(id: String, type: String): String {
        val token = JsonParser.parseString(
            GlobalContext.get().get<AppPreferences>().prefs.getString("key_cloak_token", null)
        ).asJsonObject.get("access_token").asString
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val order = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("magictool.backend.url") + "/api/sys/v1/tracking/iat/$id")
                    .header("Authorization", "Bearer $token").build()
            ).execute().body!!.string()
            val task = JsonParser.parseString(order).asJsonObject.getAsJsonObject("data")?.getAsJsonArray("tasks")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("taskType")?.asString == type }
            if (task != null) return task.get("status").asString
            Thread.sleep(50)
        }
        throw AssertionError("task $type never reached the server")
    }
}
