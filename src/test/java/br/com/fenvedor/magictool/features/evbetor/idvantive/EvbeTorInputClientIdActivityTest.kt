package br.com.fenvedor.magictool.features.evbetor.idvantive

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationSetupActivity
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity
import br.com.fenvedor.magictool.features.evbetor.configs.EvbeTorOntConfigActivity
import br.com.fenvedor.magictool.features.evbetor.configs.EvbeTorOntConfigActivityTest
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The LP+router card, the ID Vantive looked up, then the order screen; once on the HGU Wi-Fi, its access form. */
@RunWith(RobolectricTestRunner::class)
class EvbeTorInputClientIdActivityTest {
    /** The backend keeps order 4711 with its client, link and GPON data. */
    @get:Rule
    val backend = SignedInBackend("b2b-orders-seed.json")

    @After
    fun clear() = RouterSession.clear()

    private val app = RuntimeEnvironment.getApplication()

    private lateinit var screen: ActivityController<EvbeTorMainActivity>

    /** The order screen of order 4711, its HGU Wi-Fi prompt answered with [answer]: Continue, or Conectar no WI-FI (the settings, then back). */
    private fun orderScreen(answer: Int = R.id.bt_negative): EvbeTorMainActivity {
        val input = Robolectric.buildActivity(
            EvbeTorInputClientIdActivity::class.java, EvbeTorInputClientIdActivity.createClientIdIntent(app, true, null)
        ).setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("4711")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val next = awaitNextActivity(app)

        assertEquals(EvbeTorMainActivity::class.java.name, next.component!!.className)
        assertEquals("4711", RouterSession.orderDetail?._id)
        screen = Robolectric.buildActivity(EvbeTorMainActivity::class.java, next).setup()
        val main = screen.get()
        ShadowLooper.idleMainLooper()
        assertEquals("4711", main.findViewById<TextView>(R.id.tv_order_id).text.toString())
        assertEquals("Padaria Aurora", main.findViewById<TextView>(R.id.tv_client_name).text.toString())
        val wifi = ShadowDialog.getLatestDialog()
        assertTrue(wifi.isShowing)
        tap(wifi.findViewById(answer))
        if (answer == R.id.bt_positive) assertEquals("android.settings.WIFI_SETTINGS", awaitNextActivity(app).action)
        return main
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T {
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun theOrderFoundOpensTheOrderScreenAndContinueShowsTheHguAccessForm() {
        val main = orderScreen()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.login_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_content).visibility)
    }

    /** The ONT step reports itself in progress; its SLID written and Finalizar tapped, the order screen shows it completed on return. */
    @Test
    fun theOntStepCompletesAndTheOrderScreenShowsItOnReturn() {
        val main = orderScreen(R.id.bt_positive)
        tap(main.findViewById(R.id.ont_content))
        val ontIntent = awaitNextActivity(app)
        assertEquals(EvbeTorOntConfigActivity::class.java.name, ontIntent.component!!.className)
        val ontScreen = Robolectric.buildActivity(EvbeTorOntConfigActivity::class.java, ontIntent).setup()
        screen.pause().stop()
        val ont = ontScreen.get()
        assertEquals("ALCL00A1B2C3", ont.findViewById<TextView>(R.id.edt_slid).text.toString())
        EvbeTorOntConfigActivityTest.pickModel(ont, "NOKIA", "G-010G-Q")
        EvbeTorOntConfigActivityTest.apply(ont, "SLID ALCL00A1B2C3 configurado na ONT NOKIA G-010G-Q")
        tap(ont.findViewById(R.id.btn_finish))
        backend.awaitTask("4711", "pre_ont", "COMPLETED")

        ontScreen.pause().stop().destroy()
        screen.restart().resume()
        await("the order read again") { textsOf(main.findViewById(R.id.status_history_content)).contains("pre_ont: COMPLETED") }
    }

    /** "Configuração de serviço" posts the circuit to the LP + router configuration. */
    @Test
    fun serviceConfigurationPostsToTheRouterConfiguration() {
        val main = orderScreen(R.id.bt_positive)
        tap(main.findViewById(R.id.service_content))
        assertEquals("Iniciando configuração de serviço...", main.findViewById<TextView>(R.id.tv_status).text.toString())
        await("posted") { backend.backend.received("results").values.any { (it as Map<*, *>)["headerDescription"] == "lp/router/config" } }
    }

    private fun tap(view: View) = EvbeTorOntConfigActivityTest.tap(view)

    /** The HGU sign-in leads to the set-up form; Apply provisions the HGU, and the order's HGU step certifies it. */
    @Test
    fun theHguSetUpProvisionsAndTheHguStepCertifies() {
        val main = orderScreen()
        main.findViewById<EditText>(R.id.edt_ip).setText("192.168.15.1")
        main.findViewById<EditText>(R.id.edt_psw).setText("senha-hgu")
        tap(main.findViewById(R.id.btn_login))
        open(LoginHguStepsActivity::class.java, awaitNextActivity(app))
        val setup = open(HguConfigurationSetupActivity::class.java, awaitNextActivity(app))
        for ((id, value) in listOf(R.id.edt_slid to "SLID123456", R.id.edt_ipv4_addr to "200.10.20.30",
                R.id.edt_netmask to "255.255.255.252", R.id.edt_gateway to "200.10.20.29", R.id.edt_ip_addr_begin to "10.0.0.1",
                R.id.edt_ip_addr_end to "10.0.0.9")) setup.findViewById<EditText>(id).setText(value)
        setup.findViewById<View>(R.id.btn_apply).performClick()

        val provisioning = open(HguConfigurationActivity::class.java, awaitNextActivity(app))
        await("provisioned") { textsOf(provisioning.window.decorView).contains("Configuração finalizada com sucesso.") }
        assertTrue(textsOf(provisioning.window.decorView).contains("WAN 200.10.20.30/255.255.255.252 via 200.10.20.29 configurada"))
        provisioning.findViewById<View>(R.id.btn_finish).performClick()
        backend.awaitTask("4711", "pre_router", "COMPLETED")

        main.findViewById<View>(R.id.hgu_content).performClick()
        val certification = open(HguConfigurationActivity::class.java, awaitNextActivity(app))
        await("certified") { textsOf(certification.window.decorView).contains("Certificação finalizada com sucesso.") }
        val rows = textsOf(certification.findViewById(R.id.cl_steps))
        assertEquals(listOf("ACS certificado", "Interface WAN certificado", "Interface LAN certificado", "DNS certificado", "GPON certificado"),
            rows.filter { it.isNotEmpty() })
        backend.awaitTask("4711", "check-config", "COMPLETED")
    }
}
