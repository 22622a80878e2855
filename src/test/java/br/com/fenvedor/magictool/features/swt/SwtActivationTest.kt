package br.com.fenvedor.magictool.features.swt

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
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
        // The SWT look-up also read the switch data (app/v1/swt) the SWT form fills itself from.
        assertEquals("6230", RouterSession.swtGeneral?.id)
        val main = Robolectric.buildActivity(SwtGeralMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.facilities_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.check_content).visibility)

        main.findViewById<View>(R.id.ont_content).performClick()
        val form = awaitNextActivity(app)
        assertEquals("br.com.fenvedor.magictool.features.router.RouterSetupActivity", form.component!!.className)
        assertEquals(true, form.getBooleanExtra("swt_args", false))
        assertTrue(backend.awaitTask("6230", "pre_swt").contains("IN PROGRESS"))
    }
}
