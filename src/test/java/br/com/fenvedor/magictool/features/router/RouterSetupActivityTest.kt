package br.com.fenvedor.magictool.features.router

import android.view.View
import android.widget.AutoCompleteTextView
import app.lp.RouterSession
import app.vivo2.state.ScreenConfig
import backend.SignedInBackend
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity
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
import org.robolectric.shadows.ShadowLooper

/**
 * Job 27: the router card of the services tab. The vendors come from the default parameters
 * (services.parameters), the chosen model fills the interface fields, and Apply hands the form to
 * the vendor's terminal.
 */
@RunWith(RobolectricTestRunner::class)
class RouterSetupActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clearSession() = RouterSession.clear()

    @Test
    fun theChosenModelFillsTheFormAndApplyOpensItsTerminal() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(RouterSetupActivity::class.java,
            ScreenConfig.buildIntent(app, TrackingType.IAT, false)).setup().get()
        val binding = activity.binding
        val vendors = waitFor { items(binding.vendor).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Cisco", "Huawei"), vendors)

        choose(binding.vendor, "Cisco")
        assertEquals(listOf("ISR 1100", "ASR 920"), items(binding.models))
        choose(binding.models, "ISR 1100")
        // The model's default interfaces; the LAN choices leave out the WAN one.
        val form = binding.fieldsBinding
        assertEquals(View.VISIBLE, form.tilVendorWan.visibility)
        assertEquals("GigabitEthernet0/0/0", form.dropdownThree.text.toString())
        assertEquals("GigabitEthernet0/1/0", form.dropdownOne.text.toString())
        assertEquals("Loopback0", form.ddbVendorLoop.text.toString())
        assertEquals(listOf("GigabitEthernet0/0/1", "GigabitEthernet0/1/0"), items(form.dropdownOne))

        form.edtHostname.setText("loja centro")
        form.inputNineteen.setText("10.20.30.2")
        binding.applyButton.performClick()

        val next = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(CiscoTerminalActivity::class.java.name, next.intent.component!!.className)
        assertEquals(TrackingType.IAT.value, next.intent.getStringExtra("type_args"))
        val config = RouterSession.routerConfig!!
        assertEquals("Cisco", config.vendor)
        assertEquals("ISR 1100", config.model)
        assertEquals("GigabitEthernet0/0/0", config.wanIFace)
        assertEquals("10.20.30.2", config.wanIpCPE)
        assertEquals("LOJA_CENTR", config.hostname)
    }

    /** Picks an item of the dropdown as a tap on its list does. */
    private fun choose(view: AutoCompleteTextView, item: String) {
        val position = items(view).indexOf(item)
        assertTrue("$item in ${items(view)}", position >= 0)
        view.setText(item, false)
        view.onItemClickListener.onItemClick(null, null, position, position.toLong())
        ShadowLooper.idleMainLooper()
    }

    private fun items(view: AutoCompleteTextView): List<String> {
        val adapter = view.adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        var found = value()
        while (found == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            found = value()
        }
        return found ?: throw AssertionError("nothing after 10 s")
    }
}
