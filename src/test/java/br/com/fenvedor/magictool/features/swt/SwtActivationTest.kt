package br.com.fenvedor.magictool.features.swt

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.router.RouterSetupActivity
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

/** The SWT tile, the ID Vantive looked up, then the SWT order screen, whose SWT step opens the switch form. */
@RunWith(RobolectricTestRunner::class)
class SwtActivationTest {
    /** Order 6230 and its switch data (app/v1/swt). */
    @get:Rule
    val backend = SignedInBackend("b2b-orders-seed.json")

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
        assertEquals(RouterSetupActivity::class.java.name, form.component!!.className)
        assertEquals(true, form.getBooleanExtra("swt_args", false))
        backend.awaitTask("6230", "pre_swt", "IN PROGRESS")
        // The SWT look-up also read the order's switch data (app/v1/swt), which fills the SWT form.
        val swt = Robolectric.buildActivity(RouterSetupActivity::class.java, form).setup().get()
        for ((id, value) in listOf(R.id.edt_cvlan to "2201", R.id.edt_host_swt to "SWT-MERCADO",
                R.id.edt_vlan_gerencia to "320", R.id.edt_ip_ger to "10.60.0.30", R.id.edt_ip_ge_net_prefix to "10.60.0.0",
                R.id.edt_portal_uplink_metro_1 to "GigabitEthernet0/7")) {
            assertEquals(value, swt.findViewById<EditText>(id).text.toString())
        }
    }
}
