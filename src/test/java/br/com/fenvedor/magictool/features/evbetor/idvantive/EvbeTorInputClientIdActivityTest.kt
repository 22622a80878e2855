package br.com.fenvedor.magictool.features.evbetor.idvantive

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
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

/** Job 17: the LP+router card, the ID Vantive looked up, then the order screen; once on the HGU Wi-Fi, its access form. */
@RunWith(RobolectricTestRunner::class)
class EvbeTorInputClientIdActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun theOrderFoundOpensTheOrderScreenAndContinueShowsTheHguAccessForm() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(
            EvbeTorInputClientIdActivity::class.java, EvbeTorInputClientIdActivity.createClientIdIntent(app, true, null)
        ).setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("4711")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val next = awaitNextActivity(app)

        assertEquals(EvbeTorMainActivity::class.java.name, next.component!!.className)
        assertEquals("4711", RouterSession.orderDetail?._id)
        val main = Robolectric.buildActivity(EvbeTorMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("4711", main.findViewById<TextView>(R.id.tv_order_id).text.toString())
        val wifi = ShadowDialog.getLatestDialog()
        assertTrue(wifi.isShowing)

        wifi.findViewById<View>(R.id.bt_negative).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.login_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_content).visibility)
    }
}
