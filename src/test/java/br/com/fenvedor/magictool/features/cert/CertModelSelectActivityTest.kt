package br.com.fenvedor.magictool.features.cert

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.FromLauncher.receiversOf
import backend.FromLauncher.plugUsbSerialAdapter
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import backend.FromLauncher.waitFor
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity
import br.com.fenvedor.magictool.widget.SelectDeviceType
import app.usb.ConnectionState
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
import org.robolectric.shadows.ShadowPendingIntent
import org.robolectric.util.ReflectionHelpers

/**
 * B2B certification: the model choice lists the switch models in three columns and the router vendors in two;
 * the chosen switch's terminal collects its data over the USB serial adapter.
 */
@RunWith(RobolectricTestRunner::class)
class CertModelSelectActivityTest {
    // The certification script on the server (scripts-router, model "certification").
    @get:Rule
    val signedIn = SignedInBackend("b2b-certification-seed.json")

    @Test
    fun switchesAndRoutersAreListedApartAndASwitchOpensItsCertification() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(CertModelSelectActivity::class.java, Intent(app, CertModelSelectActivity::class.java)).setup().get()

        val switches = list(screen, R.id.switches)
        assertEquals(app.getString(R.string.choose_swt), screen.findViewById<SelectDeviceType>(R.id.switches).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(3, (switches.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("DM2104", "DM4360", "FBH"), names(switches))

        val routers = list(screen, R.id.routers)
        assertEquals(app.getString(R.string.choose_rt), screen.findViewById<SelectDeviceType>(R.id.routers).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(2, (routers.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Cisco", "HPE", "Datacom", "Huawei"), names(routers))

        switches.getChildAt(0).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CertTerminalActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("swt_args", false))
        assertEquals("DM2104", next.getStringExtra("name_args"))

        // Connected, the console's prompt ends the start-up; the collection runs the script's two
        // steps, the second after the technician confirms it.
        plugUsbSerialAdapter(app)
        val terminal = Robolectric.buildActivity(CertTerminalActivity::class.java, next).setup().get()
        terminal.findViewById<View>(R.id.iv_connect).performClick()
        val collect = terminal.findViewById<TextView>(R.id.btn_next)
        waitFor(clockStepMillis = 200) { collect.takeIf { it.isShown && it.text == "Iniciar coleta de dados" } }.performClick()
        waitFor(clockStepMillis = 200) { terminal.findViewById<View>(R.id.btn_yes).takeIf { it.isShown } }.performClick()
        waitFor(clockStepMillis = 200) { textsOf(terminal.window.decorView).takeIf { it.contains("Dados coletados com sucesso!") } }
        val console = terminal.findViewById<TextView>(R.id.tv_prompt).text.toString()
        assertTrue(console, console.contains("show version") && console.contains("show interfaces"))
    }

    /** The adapter plugged in without permission: the terminal asks for it, and the system's grant connects it. */
    @Test
    fun theGrantedUsbPermissionConnectsTheTerminal() {
        val app = RuntimeEnvironment.getApplication()
        plugUsbSerialAdapter(app)
        val usb = app.getSystemService(Context.USB_SERVICE) as UsbManager
        val adapter = usb.deviceList.values.first()
        shadowOf(usb).revokePermission(adapter, app.packageName)
        val terminal = Robolectric.buildActivity(CertTerminalActivity::class.java, switchTerminal(app)).setup().get()
        terminal.findViewById<View>(R.id.iv_connect).performClick()
        assertEquals(ConnectionState.REQUESTED, terminal.permissionState)

        // The system's answer: the permission granted, told in the extra it adds to the app's broadcast.
        shadowOf(usb).addOrUpdateUsbDevice(adapter, true)
        val request = ReflectionHelpers.getStaticField<List<PendingIntent>>(ShadowPendingIntent::class.java, "createdIntents")
            .last { shadowOf(it).savedIntent.action == "br.com.fenvedor.magictool.GRANT_USB" }
        request.send(app, 0, Intent().putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        ShadowLooper.idleMainLooper()
        assertEquals(ConnectionState.GRANTED, terminal.permissionState)
        assertTrue(terminal.connected)
    }

    /** The certification terminal's USB receivers go with it: the permission answer's at each pause, the cable's when it closes. */
    @Test
    fun theTerminalsUsbReceiversGoWithIt() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(CertTerminalActivity::class.java, switchTerminal(app)).setup()
        val terminal = controller.get()
        val opened = receiversOf(terminal)
        controller.pause().resume()
        assertEquals(opened, receiversOf(terminal))
        controller.pause().stop().destroy()
        assertEquals(0, receiversOf(terminal))
    }

    /** The certification terminal of the DM2104 switch, as the model choice opens it. */
    private fun switchTerminal(app: Context): Intent =
        Intent(app, CertTerminalActivity::class.java).putExtra("swt_args", true).putExtra("name_args", "DM2104")

    /** How many broadcast receivers [screen] has registered. */
    private fun list(screen: CertModelSelectActivity, id: Int): RecyclerView =
        screen.findViewById<SelectDeviceType>(id).findViewById<RecyclerView>(R.id.rcv_device_list).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }

    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.model_title).text.toString() }
}
