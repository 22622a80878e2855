package br.com.fenvedor.magictool.features.soldedex.ui

import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.AppPreferences
import app.lp.RouterSession
import app.order.ServiceState2
import app.ui.binding.LightStepsBinding
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.poll
import backend.FromLauncher.textsOf
import backend.FromLauncher.waitFor
import backend.BackendServer
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationSetupActivity
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The Fenix tile opens the technician's IP Internet order, read from the server, in its header; its service configuration starts. */
@RunWith(RobolectricTestRunner::class)
class SoldeDexActivityTest {
    init {
        // The technician's order as the order service holds it (read when the server starts).
        val seed = File.createTempFile("seed", ".json").apply {
            writeText(
                """{"orders": {"tecnico": {"activityId": 9912, "activityType": "INSTALACAO", "customerName": "Padaria Central",
                   "customerOrderId": "OS-55120", "customerOrderType": "IP INTERNET",
                   "specifications": {"XA_ACCESS_DESIGNATOR": "SPO-IP-77001"}}}}"""
            )
            deleteOnExit()
        }
        System.setProperty(BackendServer.SEED_PROPERTY, seed.path)
    }

    /** The server with that order; the LIGHT test's order (fenix-light-seed.json) is a LIGHT one on a VIVO2 network. */
    @get:Rule
    val backend = TestRule { base, test -> SignedInBackend("fenix-light-seed.json".takeIf { test.methodName.startsWith("light") }).apply(base, test) }

    @After
    fun clear() {
        System.clearProperty(BackendServer.SEED_PROPERTY)
        System.clearProperty(BackendServer.MIN_VERSION_PROPERTY)
        UpgradeVersionActivity.upgradeRequired = false
        ServiceState2.clearState()
    }

    @Test
    fun theTechniciansOrderIsShownInTheHeader() {
        val app = RuntimeEnvironment.getApplication()
        val token = keepUser()
        val activity = Robolectric.buildActivity(SoldeDexActivity::class.java, SoldeDexActivity.createIntent(app)).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        val end = System.currentTimeMillis() + 10_000
        while (text(R.id.tv_order_id) != "OS-55120" && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("OS-55120", text(R.id.tv_order_id))
        assertEquals("Padaria Central", text(R.id.tv_client_name))
        assertEquals("SPO-IP-77001", text(R.id.tv_designador))

        // The service configuration card (set once the facilities are in): the equipment sheet, then the
        // configuration of the order's access designator posted to the server.
        val card = activity.findViewById<View>(R.id.service_content)
        while (!card.hasOnClickListeners() && System.currentTimeMillis() < end + 10_000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        card.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_config).performClick()
        val facility = URL(System.getProperty("magictool.backend.url") + "/api/sys/v1/hpsd/tmf-638/facilities/SPO-IP-77001")
        var state: String? = null
        while (state != "acknowledged" && System.currentTimeMillis() < end + 20_000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            val answer = facility.openConnection().apply { setRequestProperty("Authorization", "Bearer $token") }
            state = JsonParser.parseString(answer.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["state"]
                .takeUnless { it.isJsonNull }?.asString
        }
        assertEquals("acknowledged", state)
    }

    /** The HGU of a LIGHT order on a VIVO2 network is set up only once it is associated to the OLT (its GPON serial). */
    @Test
    fun lightOnVivo2IsConfiguredOnceTheHguIsAssociated() {
        val app = RuntimeEnvironment.getApplication()
        ServiceState2.clearState() // as the app starts: no HGU associated yet
        keepUser()
        val activity = Robolectric.buildActivity(SoldeDexActivity::class.java, SoldeDexActivity.createIntent(app)).setup().get()
        val light = activity.binding.preConfigurationLightBinding as LightStepsBinding
        waitFor { light.routerContentLight.takeIf { it.isShown && it.hasOnClickListeners() } }

        tap(light.routerContentLight)
        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("Necessário executar Associar HGU à OLT!"))
        ShadowDialog.getLatestDialog().dismiss()

        // The ONT card: the GPON serial read from the HGU's label, confirmed.
        tap(light.ontContentLight)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.edt_serial_gpon).setText("ALCL0A1B2C3D")
        tap(sheet.findViewById(R.id.bt_config))

        tap(light.routerContentLight)
        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("Já estou conectado no HGU!"))
    }

    /** HGU reports the backend refused stay queued; finishing the order sends them all. */
    @Test
    fun lightReportsQueuedWhileTheBackendRefusedAreSentWhenTheOrderIsFinished() {
        val app = RuntimeEnvironment.getApplication()
        val token = keepUser()
        val screen = Robolectric.buildActivity(SoldeDexActivity::class.java, SoldeDexActivity.createIntent(app)).setup()
        val light = screen.get().binding.preConfigurationLightBinding as LightStepsBinding
        waitFor { light.routerContentLight.takeIf { it.isShown && it.hasOnClickListeners() } }
        tap(light.ontContentLight)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_serial_gpon).setText("ALCL0A1B2C3D")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_config))

        // The HGU provisioned from its Wi-Fi (the phone on it): its address and password, then its set-up form.
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo().apply { gateway = (1 shl 24) or (15 shl 16) or (168 shl 8) or 192 })
        tap(light.routerContentLight)
        tap(ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "Já estou conectado no HGU!", View.FIND_VIEWS_WITH_TEXT) }.single())
        val login = screen.get().findViewById<View>(R.id.login_content)
        login.findViewById<EditText>(R.id.et_ip_id).setText("192.168.15.1")
        login.findViewById<EditText>(R.id.et_password_id).setText("senha-hgu")
        tap(login.findViewById(R.id.bt_continue))
        Robolectric.buildActivity(LoginHguStepsActivity::class.java, awaitNextActivity(app)).setup()
        val setup = Robolectric.buildActivity(HguConfigurationSetupActivity::class.java, awaitNextActivity(app)).setup().get()
        for ((id, value) in listOf(R.id.edt_slid to "SLID123456", R.id.edt_ipv4_addr to "200.10.20.30",
                R.id.edt_netmask to "255.255.255.252", R.id.edt_gateway to "200.10.20.29", R.id.edt_ip_addr_begin to "10.0.0.1",
                R.id.edt_ip_addr_end to "10.0.0.9")) setup.findViewById<EditText>(id).setText(value)
        tap(setup.findViewById(R.id.btn_apply))
        val provisioning = Robolectric.buildActivity(HguConfigurationActivity::class.java, awaitNextActivity(app)).setup().get()
        waitFor { textsOf(provisioning.window.decorView).contains("Configuração finalizada com sucesso.").takeIf { it } }
        tap(provisioning.findViewById(R.id.btn_finish))
        val order = URL(System.getProperty("magictool.backend.url") + "/api/sys/v1/tracking/hpsd/SPO-IP-77002")
        waitFor { order.openConnection().apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText().takeIf { "pre_router" in it } }
        // The order's steps pulse while a task runs: frames are drawn only when the test moves the clock.
        ShadowChoreographer.setPaused(true)
        screen.pause().resume()
        waitFor { RouterSession.orderDetail?.tasks?.any { it.taskType == "pre_router" }?.takeIf { it } }

        // Certified three times while the backend refuses the app: the reports are queued.
        System.setProperty(BackendServer.MIN_VERSION_PROPERTY, "9.0.0")
        for (round in 1..3) {
            tap(light.validContentLight)
            val intent = generateSequence { awaitNextActivity(app) }.first { it.component?.className == HguConfigurationActivity::class.java.name }
            Robolectric.buildActivity(HguConfigurationActivity::class.java, intent).setup()
        }
        waitFor { ServiceState2.trackingRequests.takeIf { it.size == 3 } }
        System.clearProperty(BackendServer.MIN_VERSION_PROPERTY)

        tap(screen.get().findViewById(R.id.finish_content))
        poll(10_000) { ServiceState2.trackingRequests.takeIf { it.isEmpty() } }
        assertEquals(0, ServiceState2.trackingRequests.size)
    }

    private fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The user as the sign-in screen keeps it (the token's payload); gives the token. */
    private fun keepUser(): String {
        val prefs = GlobalContext.get().get<AppPreferences>().prefs
        val token = JsonParser.parseString(prefs.getString("key_cloak_token", "")).asJsonObject.get("access_token").asString
        prefs.edit().putString("key_cloak_user", String(Base64.getUrlDecoder().decode(token.split(".")[1]))).commit()
        return token
    }
}
