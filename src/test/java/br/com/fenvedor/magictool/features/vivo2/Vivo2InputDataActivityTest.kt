package br.com.fenvedor.magictool.features.vivo2

import android.app.Application
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import api.MagicToolApi
import app.designator.AppSession
import app.lp.RouterSession
import backend.FromLauncher.choose
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.plugUsbSerialAdapter
import backend.FromLauncher.signIn
import backend.FromLauncher.waitFor
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity
import br.com.fenvedor.magictool.features.terminal.v2.models
import br.com.fenvedor.magictool.features.terminal.v2.modelsLayout
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2OLTActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import session.CertSession

/**
 * The Vivo2 activation from the launcher: Home's B2B "Ativar LP + Router" (v2) tile, the circuit searched on the server, then the
 * Vivo2 order screen (its header, side menu and steps).
 */
@RunWith(RobolectricTestRunner::class)
class Vivo2InputDataActivityTest {
    @get:Rule
    val backend = LocalBackend("vivo2-circuits-seed.json")

    @After
    fun clear() = AppSession.cleanSession()

    @Test
    fun theCircuitFoundOpensTheVivo2OrderScreen() {
        val app = RuntimeEnvironment.getApplication()
        val input = openSearch(app)
        input.findViewById<EditText>(R.id.edt_id_client).setText("spo-ip-00123")
        tap(input.findViewById(R.id.btn_consult))
        val next = awaitNextActivity(app)

        assertEquals(Vivo2MainActivity::class.java.name, next.component!!.className)
        assertTrue(input.isFinishing)
        assertEquals("SPO-IP-00123", AppSession.circuits!!.single().designador)
        assertEquals("SPO-IP-00123", app.getSharedPreferences("shared_preferences", 0).getString("vivo_2_last_identifier", null))
        val main = Robolectric.buildActivity(Vivo2MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        // The header and the side menu greet the signed-in technician.
        assertEquals("Tecnico1, prossiga com os procedimentos de configuração!!", text(main, R.id.tv_status_label))
        assertEquals("Tecnico1", text(main, R.id.tv_user_name).trim())

        // A step card opens its screen: link validation, the certification set-up on the VIVO2 type.
        tap(main.findViewById(R.id.cert_content))
        val step = awaitNextActivity(app)
        assertEquals(Vivo2LinkValidateActivity::class.java.name, step.component!!.className)
        Robolectric.buildActivity(Vivo2LinkValidateActivity::class.java, step).setup()
        assertEquals(TrackingType.VIVO2, CertSession.trackingType)
        // The side menu, swiped open from the screen's edge: its parameters' access entry opens the circuit's OLT data.
        assertFalse(main.findViewById<View>(R.id.menu_parameters_content).isShown)
        swipeOpen(main.binding.drawer)
        tap(main.findViewById(R.id.menu_parameters_content))
        tap(main.findViewById(R.id.menu_access_content))
        assertEquals(Vivo2OLTActivity::class.java.name, awaitNextActivity(app).component!!.className)
    }

    /**
     * A LIGHT circuit searched by its ID Vantive with the Light box ticked: the order is tracked under the circuit's
     * own ID Vantive and designator, the light steps are shown, "Detalhe" on the new order (no task yet) tells its
     * service, and the finish completes that same order.
     */
    @Test
    fun aLightCircuitFoundByIdVantiveIsTrackedAndFinishedUnderItsId() {
        val app = RuntimeEnvironment.getApplication()
        val input = openSearch(app)
        tap(input.findViewById(R.id.rb_vantive))
        tap(input.findViewById(R.id.cb_light))
        input.findViewById<EditText>(R.id.edt_id_client).setText("9101")
        tap(input.findViewById(R.id.btn_consult))
        val main = Robolectric.buildActivity(Vivo2MainActivity::class.java, awaitNextActivity(app)).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("Ordem: 9101", text(main, R.id.tv_user_order))
        assertEquals("Padaria Central", text(main, R.id.tv_client_name))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.light_cert_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cert_content).visibility)
        val api = GlobalContext.get().get<MagicToolApi>()
        assertEquals(9101, runBlocking { api.getTrackingDetail("vivo2", "9101") }.data!!.id_vantive)

        tap(main.findViewById(R.id.tv_detail))
        assertEquals("ONT\n •", ShadowToast.getTextOfLatestToast())

        tap(main.findViewById(R.id.finish_content))
        Robolectric.buildActivity(Vivo2LiteFinishActivity::class.java, awaitNextActivity(app)).setup()
        val orders = waitFor { runBlocking { api.getTrackingList("vivo2") }.data.takeIf { o -> o.all { it.status == "COMPLETED" } } }
        assertEquals(listOf("SPO-IP-09101"), orders.map { it.designador })
    }

    /** A circuit with no designator, found by its ID Vantive: "SIM" to the cancel question cancels its order on the server. */
    @Test
    fun theOrderOfACircuitWithNoDesignatorIsCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val input = openSearch(app)
        tap(input.findViewById(R.id.rb_vantive))
        input.findViewById<EditText>(R.id.edt_id_client).setText("9202")
        tap(input.findViewById(R.id.btn_consult))
        val main = Robolectric.buildActivity(Vivo2MainActivity::class.java, awaitNextActivity(app)).setup().get()
        ShadowLooper.idleMainLooper()

        tap(main.findViewById(R.id.tv_cancel))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive))
        val api = GlobalContext.get().get<MagicToolApi>()
        waitFor { runBlocking { api.getTrackingDetail("vivo2", "9202") }.data!!.status.takeIf { it == "CANCELLED" } }
    }

    /**
     * The router step of a circuit found by its designator: the Cisco router's script runs on its terminal over the
     * USB adapter, and the step's report, sent under the designator, is kept on the circuit's order (its ID Vantive).
     */
    @Test
    fun theRouterStepIsKeptOnTheCircuitsOrder() {
        val app = RuntimeEnvironment.getApplication()
        val main = openCircuit(app)
        tap(main.findViewById(R.id.router_content))
        val setup = Robolectric.buildActivity(Vivo2RouterSetupActivity::class.java, awaitNextActivity(app)).setup().get()
        waitFor(clockStepMillis = 200) { setup.binding.vendor.adapter?.takeIf { it.count > 0 } }
        choose(setup.binding.vendor, "Cisco")
        choose(setup.binding.models, "ISR 1100")
        tap(setup.binding.applyButton)

        plugUsbSerialAdapter(app)
        val terminal = Robolectric.buildActivity(CiscoTerminalActivity::class.java, shadowOf(setup).nextStartedActivityForResult.intent).setup().get()
        tap(terminal.binding.models)
        tap(waitFor(clockStepMillis = 200) { terminal.binding.modelsLayout.firstView.takeIf { it.isShown } })
        assertEquals(true to "Router configurado com sucesso!", waitFor(clockStepMillis = 200) { terminal.routerViewModel.resultLiveData.value })
        tap(terminal.findViewById(R.id.btn_finish))

        val api = GlobalContext.get().get<MagicToolApi>()
        val router = waitFor { runBlocking { api.getTrackingDetail("vivo2", "9101") }.data!!.tasks.orEmpty().firstOrNull { it.taskType == "pre_router" && it.status == "COMPLETED" } }
        assertEquals("mobile", router.source)
        assertEquals(listOf(9101), runBlocking { api.getTrackingList("vivo2") }.data.map { it.id_vantive })
    }

    /**
     * Link validation of a circuit found by its designator: the router chosen for certification opens its terminal,
     * whose router configuration takes the circuit's IPv6 WAN addresses, the router's own for the CPE.
     */
    @Test
    fun theCertifiedRouterTakesItsOwnIpv6WanAddress() {
        val app = RuntimeEnvironment.getApplication()
        val main = openCircuit(app)
        tap(main.findViewById(R.id.cert_content))
        val setup = Robolectric.buildActivity(Vivo2LinkValidateActivity::class.java, awaitNextActivity(app)).setup().get()
        tap(setup.findViewById(R.id.btn_add))
        val select = Robolectric.buildActivity(CertModelSelectActivity::class.java, awaitNextActivity(app)).setup().get()
        val routers = select.findViewById<View>(R.id.routers).findViewById<RecyclerView>(R.id.rcv_device_list)
        routers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        routers.layout(0, 0, 1080, routers.measuredHeight)
        tap(routers.getChildAt(0))
        Robolectric.buildActivity(CertTerminalActivity::class.java, awaitNextActivity(app)).setup()

        val config = waitFor { RouterSession.routerConfig?.takeIf { !it.wanCPEV6.isNullOrEmpty() } }
        assertEquals("2804:7f4:a::2", config.wanCPEV6)
        assertEquals("2804:7f4:a::1", config.wanPEV6)
    }

    /** Searches circuit SPO-IP-09101 by its designator and opens its order screen. */
    private fun openCircuit(app: Application): Vivo2MainActivity {
        val input = openSearch(app)
        input.findViewById<EditText>(R.id.edt_id_client).setText("SPO-IP-09101")
        tap(input.findViewById(R.id.btn_consult))
        val main = Robolectric.buildActivity(Vivo2MainActivity::class.java, awaitNextActivity(app)).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Signs in from the launcher (the Home first asks the technician, who has no e-mail yet, to complete the
     * profile) and taps Home's B2B v2 tile (the second "Ativar LP + Router").
     */
    private fun openSearch(app: Application): Vivo2InputDataActivity {
        val home = signIn(app).circuitItemLazy.requireView()
        assertEquals(RegisterActivity::class.java.name, awaitNextActivity(app).component!!.className)
        tap(home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        val tiles = home.findViewById<RecyclerView>(R.id.rv_services)
        val tile = waitFor { tiles.layout(0, 0, 1080, 1920); tiles.findViewHolderForAdapterPosition(1)?.itemView }
        tap(tile)
        val intent = awaitNextActivity(app)
        assertEquals(Vivo2InputDataActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(Vivo2InputDataActivity::class.java, intent).setup().get()
    }

    private fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** A finger put down at the drawer layout's left edge and moved to the right. */
    private fun swipeOpen(drawer: DrawerLayout) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            drawer.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, 400f, 0).also { it.source = InputDevice.SOURCE_TOUCHSCREEN })
        touch(MotionEvent.ACTION_DOWN, 2f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 2f + step * 60, step * 16L)
        touch(MotionEvent.ACTION_UP, 602f, 176)
        ShadowLooper.idleMainLooper()
    }
}
