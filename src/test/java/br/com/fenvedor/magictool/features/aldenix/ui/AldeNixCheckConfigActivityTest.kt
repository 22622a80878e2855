package br.com.fenvedor.magictool.features.aldenix.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import app.aldenix.model.AldeNixConfigModel
import app.webview.script.ScriptActivity
import backend.FromLauncher.textsOf
import br.com.fenvedor.magictool.features.hgu.HguActivity
import br.com.fenvedor.magictool.features.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppPreferences
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** IP Light: the services of the HGU screen, the configuration run, the check, the certification send. */
@RunWith(RobolectricTestRunner::class)
class AldeNixCheckConfigActivityTest {
    @get:Rule val backend = SignedInBackend()

    @After
    fun tearDown() {
        System.clearProperty("magictool.dns.address")
    }

    @Test
    fun theRunningSectionShowsTheSpinnerAndAFinishedOneItsIcon() {
        // The IP Light order as the input form saved it (the SLID check's scripts read it).
        GlobalContext.get().get<AppPreferences>().prefs.edit().putString(
            "ip_light_params",
            """{"idVantive":"8450","ipHgu":"192.168.15.1","passwordHgu":"senha","slid":"ABCD123456","vLan":"1203"}"""
        ).commit()
        val activity = Robolectric.buildActivity(AldeNixCheckConfigActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rvStepRow)
        fun visibility(row: Int, id: Int): Int {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            return rows.getChildAt(row).findViewById<View>(R.id.indicatorConfig).findViewById<View>(id).visibility
        }

        assertEquals(View.VISIBLE, visibility(0, R.id.progress))
        assertEquals(View.GONE, visibility(0, R.id.ivIndicatorStep))
        assertEquals(View.VISIBLE, visibility(1, R.id.ivIndicatorStep))

        // The first section runs two seconds plus the delays of its scripts.
        ShadowLooper.idleMainLooper(2000 + activity.sections[0].scripts.sumOf { it.delayTime }, TimeUnit.MILLISECONDS)

        assertEquals(View.GONE, visibility(0, R.id.progress))
        assertEquals(View.VISIBLE, visibility(0, R.id.ivIndicatorStep))
        assertEquals(View.VISIBLE, visibility(1, R.id.progress))
    }

    @Test
    fun theServicesCardRunsTheConfigurationAndTheCheckSendsTheCertification() {
        val app = RuntimeEnvironment.getApplication()
        // The IP Light order as the input form and the HGU sign-in saved it, on the services tab's B2B side.
        GlobalContext.get().get<AppPreferences>().prefs.edit().putString(
            "ip_light_params",
            """{"idVantive":"8450","ipHgu":"192.168.15.1","passwordHgu":"senha","slid":"ABCD123456","vLan":"1203","ipAddress":"200.20.30.41",
               "subnetMask":"255.255.255.248","ipGateway":"200.20.30.46","lan":"VIVO1","firmware":"V1.2","modelHgu":"RTF8115VW",
               "serialNumberHgu":"","protocolId":"IL-0A1B2C3D4E5F","snmpStatus":"SUCCESS","wanStatus":"SUCCESS","icmpTestPing":"NONE"}"""
        ).putString("config_service_type", "B2B").commit()
        val hgu = Robolectric.buildActivity(HguActivity::class.java).setup().get()
        val services = hgu.findViewById<RecyclerView>(R.id.rv_services)
        services.measure(0, 0)
        services.layout(0, 0, 1080, 1920)
        assertEquals(hgu.getString(R.string.service_config), textsOf(services.getChildAt(0)).single())
        services.getChildAt(0).performClick()
        val runIntent = shadowOf(app).nextStartedActivity
        assertEquals(RunAldeNixConfigActivity::class.java.name, runIntent.component!!.className)

        // The configuration run: each script the WebView runs on the HGU page answers SUCCESS.
        val run = Robolectric.buildActivity(RunAldeNixConfigActivity::class.java, runIntent).setup().get()
        var rounds = 0
        answerScripts(run) { rounds++ == 200 }
        run.findViewById<View>(R.id.btn_continue).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(click(ShadowDialog.getLatestDialog().window!!.decorView, run.getString(R.string.ok)))
        val checkIntent = shadowOf(app).nextStartedActivity
        assertEquals(AldeNixCheckConfigActivity::class.java.name, checkIntent.component!!.className)

        // The check, then its continue: the ACS certification run that ends in the certification send.
        val check = Robolectric.buildActivity(AldeNixCheckConfigActivity::class.java, checkIntent).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        check.findViewById<View>(R.id.btnContinue).performClick()
        val send = shadowOf(app).nextStartedActivity
        assertEquals(AldeNixLoadingActivity::class.java.name, send.component!!.className)
        assertTrue(send.getBooleanExtra("send_certification", false))
        assertEquals("Certificar Registro ACS ", send.getParcelableArrayListExtra<AldeNixConfigModel>("scripts")!!.single().label)

        // The send: the connection test pings this machine, the ACS scripts run, the technician sends, the
        // certiplight reaches the backend and the check opens the confirmation with the order's protocol.
        System.setProperty("magictool.dns.address", "127.0.0.1")
        val loading = Robolectric.buildActivity(AldeNixLoadingActivity::class.java, send).setup().get()
        answerScripts(loading) { click(ShadowDialog.getLatestDialog().window!!.decorView, loading.getString(R.string.send_certification)) }
        answerScripts(loading) { loading.isFinishing }
        val sent = backend.backend.received("certiplight")["IL-0A1B2C3D4E5F"] as Map<*, *>
        assertEquals(listOf("8450", "ABCD123456", "SUCCESS"), listOf(sent["client_id"], sent["input_slid"], sent["icmp_test"]))
        shadowOf(check).receiveResult(send, shadowOf(loading).resultCode, null)
        val done = Robolectric.buildActivity(AldeNixSendCertificationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Protocolo: IL-0A1B2C3D4E5F", done.findViewById<TextView>(R.id.tvProtocolId).text.toString())
        assertTrue(Regex("\\d{2}h\\d{2}").matches(done.findViewById<TextView>(R.id.tvTime).text))
        // The confirmation stays until the technician goes back, which opens the main screen.
        assertNull(shadowOf(app).nextStartedActivity)
        done.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private var answered: ValueCallback<String>? = null

    /** Answers SUCCESS to each script the screen's WebView runs on the HGU page, until [done]. */
    private fun answerScripts(screen: ScriptActivity<*>, done: () -> Boolean) {
        val field = ScriptActivity::class.java.getDeclaredField("webView").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            (field.get(screen) as WebView?)?.let { shadowOf(it).lastEvaluatedJavascriptCallback }
                ?.takeIf { it !== answered }?.let { answered = it; it.onReceiveValue("\"SUCCESS\"") }
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
    }

    private fun click(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }
}
