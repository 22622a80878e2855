package br.com.fenvedor.magictool.features.evbetor.configs

import android.view.View
import android.widget.EditText
import app.heartbeat.NavigationHelper
import app.lp.RouterSession
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 26: the ONT card of the services tab; Apply writes the SLID to the ONT through the Python step. */
@RunWith(RobolectricTestRunner::class)
class EvbeTorOntConfigActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun applyWritesTheSlidAndAsksForAirplaneMode() {
        val app = RuntimeEnvironment.getApplication()
        val intent = NavigationHelper.createOntConfigIntent(app, TrackingType.IAT, null)
        val activity = Robolectric.buildActivity(EvbeTorOntConfigActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<EditText>(R.id.ddb_vendor).setText("NOKIA")
        activity.findViewById<EditText>(R.id.ddb_models).setText("G-010G-Q")
        activity.findViewById<EditText>(R.id.edt_slid).setText("1234567890")
        activity.findViewById<EditText>(R.id.edt_psw).setText("senha-ont")
        activity.findViewById<View>(R.id.btn_apply).performClick()

        val message = "SLID 1234567890 configurado na ONT NOKIA G-010G-Q"
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !shown(message)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(shown(message))
        assertFalse(activity.isFinishing)
    }

    private fun shown(text: String): Boolean =
        ShadowDialog.getShownDialogs().any { it.isShowing && textsOf(it.window!!.decorView).contains(text) }
}
