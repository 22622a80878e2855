package br.com.fenvedor.magictool.features.fust

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 22: the FUST tile, the ID Vantive looked up, then the FUST order screen, which first asks for the HGU Wi-Fi, then signs in to the HGU. */
@RunWith(RobolectricTestRunner::class)
class FustActivationTest {
    /** The backend keeps order 7340 with its ONT. */
    @get:Rule
    val backend = SignedInBackend("b2b-orders-seed.json")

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

        // The HGU sign-in reads the HGU the FUST steps configure; back from it, the SLID step writes the order's ONT id.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.login_content).visibility)
        main.findViewById<EditText>(R.id.edt_ip).setText("192.168.15.1")
        main.findViewById<EditText>(R.id.edt_psw).setText("senha-hgu")
        main.findViewById<View>(R.id.btn_login).performClick()
        val login = awaitNextActivity(app)
        val steps = Robolectric.buildActivity(LoginHguStepsActivity::class.java, login).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!steps.isFinishing && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        shadowOf(main).receiveResult(login, shadowOf(steps).resultCode, null)
        main.findViewById<View>(R.id.ont_content).performClick()
        assertEquals("COMPLETED", backend.awaitTask("7340", "FustConfiguracaoSLID"))
    }
}
