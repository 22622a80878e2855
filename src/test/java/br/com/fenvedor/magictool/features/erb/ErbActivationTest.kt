package br.com.fenvedor.magictool.features.erb

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.lp.RouterSession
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 23: the ERB tile, the ID Vantive looked up, the topology asked, then the ERB order screen. */
@RunWith(RobolectricTestRunner::class)
class ErbActivationTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun swaPlusRouterOpensTheErbOrderWithoutTheSwtStep() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(ErbInputClientIdActivity::class.java, Intent(app, ErbInputClientIdActivity::class.java))
            .setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("5120")
        input.findViewById<View>(R.id.btn_consult).performClick()

        val topology = awaitDialog()
        assertTrue(textsOf(topology).contains("Selecione a topologia"))
        topology.findViewById<View>(R.id.bt_negative).performClick()
        val next = shadowOf(app).nextStartedActivity

        assertEquals(ErbMainActivity::class.java.name, next.component!!.className)
        assertEquals(false, next.getBooleanExtra("is_swt", true))
        assertEquals(false, RouterSession.swtEnabled)
        assertTrue(input.isFinishing)
        assertEquals("5120", app.getSharedPreferences("shared_preferences", 0).getString("erb_last_id_vantive", null))
        val main = Robolectric.buildActivity(ErbMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(textsOf(main.window.decorView).contains("ROUTER-ERB"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.ont_content).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.facilities_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.check_content).visibility)
    }

    private fun awaitDialog(): View {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { return it.window!!.decorView }
            Thread.sleep(20)
        }
        throw AssertionError("no dialog shown")
    }
}
