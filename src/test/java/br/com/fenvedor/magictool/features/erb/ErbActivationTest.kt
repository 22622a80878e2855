package br.com.fenvedor.magictool.features.erb

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lp.RouterSession
import backend.FromLauncher.itemsOf
import backend.FromLauncher.choose
import backend.FromLauncher.plugUsbSerialAdapter
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.textsOf
import backend.FromLauncher.waitFor
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.router.RouterSetupActivity
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity
import br.com.fenvedor.magictool.features.terminal.v2.models
import br.com.fenvedor.magictool.features.terminal.v2.modelsLayout
import br.com.fenvedor.magictool.features.terminal.v2.swtFieldsBinding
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

/** The ERB tile, the ID Vantive looked up, the topology asked, then the ERB order screen. */
@RunWith(RobolectricTestRunner::class)
class ErbActivationTest {
    /** Order 5120 with its ERB network (SWT, SWA, CVLAN) and its SWA switch's management network; the switch's script. */
    @get:Rule
    val backend = SignedInBackend("b2b-orders-seed.json")

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun swaPlusRouterOpensTheErbOrderWithoutTheSwtStep() {
        val app = RuntimeEnvironment.getApplication()
        val input = consult(app)
        awaitDialog().findViewById<View>(R.id.bt_negative).performClick()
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

    @Test
    fun theSwtStepShowsTheErbSwitchDataAndRunsTheCiscoSwitchScriptOnTheCiscoTerminal() {
        val app = RuntimeEnvironment.getApplication()
        consult(app)
        awaitDialog().findViewById<View>(R.id.bt_positive).performClick()
        val main = Robolectric.buildActivity(ErbMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val swtStep = main.findViewById<View>(R.id.ont_content)
        assertTrue(swtStep.isShown && swtStep.isEnabled)
        swtStep.performClick()
        val form = Robolectric.buildActivity(RouterSetupActivity::class.java, awaitNextActivity(app)).setup().get()

        // The order's ERB network and its SWA switch's management network, as the look-ups found them.
        for ((id, value) in listOf(R.id.edt_cvlan to "1203", R.id.edt_host_swt to "SWT-ERB-5120",
                R.id.edt_vlan_gerencia to "310", R.id.edt_ip_ger to "10.50.0.20",
                R.id.edt_ip_ge_net_prefix to "10.50.0.0", R.id.edt_portal_uplink_metro_1 to "GigabitEthernet0/5")) {
            assertEquals(value, form.findViewById<EditText>(id).text.toString())
        }
        // The switch vendors of the default parameters; Apply for the Cisco switch opens the Cisco terminal.
        assertEquals(listOf("Cisco SWT"), waitFor(clockStepMillis = 200) { itemsOf(form.binding.vendor).takeIf { it.isNotEmpty() } })
        choose(form.binding.vendor, "Cisco SWT")
        choose(form.binding.models, "ME 3400")
        assertTrue(form.binding.applyButton.isShown && form.binding.applyButton.isEnabled)
        form.binding.applyButton.performClick()

        val terminal = shadowOf(form).peekNextStartedActivityForResult().intent
        assertEquals(CiscoTerminalActivity::class.java.name, terminal.component!!.className)
        plugUsbSerialAdapter(app)
        val cisco = Robolectric.buildActivity(CiscoTerminalActivity::class.java, terminal).setup().get()
        cisco.binding.models.performClick()
        waitFor(clockStepMillis = 200) { cisco.binding.modelsLayout.firstView.takeIf { it.visibility == View.VISIBLE } }.performClick()
        waitFor(clockStepMillis = 200) { cisco.routerViewModel.resultLiveData.value }
        val console = (cisco.binding.swtFieldsBinding.thirdView as TextView).text.toString()
        assertTrue(console, console.contains("hostname SWT-ERB-5120") && console.contains("vlan 310"))
    }

    private fun consult(app: Application): ErbInputClientIdActivity {
        val input = Robolectric.buildActivity(ErbInputClientIdActivity::class.java, Intent(app, ErbInputClientIdActivity::class.java))
            .setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("5120")
        input.findViewById<View>(R.id.btn_consult).performClick()
        return input
    }

    private fun awaitDialog(): View {
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        assertTrue(textsOf(dialog).contains("Selecione a topologia"))
        return dialog
    }

}
