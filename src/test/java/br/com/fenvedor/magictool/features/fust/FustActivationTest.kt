package br.com.fenvedor.magictool.features.fust

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 22: the FUST tile, the ID Vantive looked up, then the FUST order screen, which first asks for the HGU Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class FustActivationTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun theOrderFoundOpensTheFustScreenAskingForTheHguWifi() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(FustInputClientIdActivity::class.java, Intent(app, FustInputClientIdActivity::class.java))
            .setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("7340")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val next = awaitNextActivity(app)

        assertEquals(FustMainActivity::class.java.name, next.component!!.className)
        assertTrue(input.isFinishing)
        assertEquals("7340", app.getSharedPreferences("shared_preferences", 0).getString("fust_last_id_vantive", null))
        val main = Robolectric.buildActivity(FustMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(textsOf(main.window.decorView).contains(main.getString(R.string.activ_fust)))
        assertEquals(View.GONE, main.findViewById<View>(R.id.check_content).visibility)
        val wifi = ShadowDialog.getLatestDialog()
        assertTrue(wifi.isShowing)
        assertTrue(textsOf(wifi.window!!.decorView).any { it.contains("Wi-Fi do HGU") })

        wifi.findViewById<View>(R.id.bt_negative).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!wifi.isShowing)
    }
}
