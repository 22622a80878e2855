package br.com.fenvedor.magictool.features.fust

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.textsOf
import backend.FromLauncher.waitFor
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity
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

/**
 * The FUST tile, the ID Vantive looked up with its ERB network, then the FUST order screen: on VIVO1 (no ERB
 * network) it asks for the HGU Wi-Fi, signs in to the HGU and runs its steps; with an ERB network the access is chosen first.
 */
@RunWith(RobolectricTestRunner::class)
class FustActivationTest {
    /** The backend keeps order 7340 with its ONT, and 7350 with an ERB network. */
    @get:Rule
    val backend = SignedInBackend("b2b-orders-seed.json")

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun aVivo1OrderIsConfiguredCertifiedAndFinished() {
        val app = RuntimeEnvironment.getApplication()
        val input = consult(app, "7340")
        val next = awaitNextActivity(app)

        assertEquals(FustMainActivity::class.java.name, next.component!!.className)
        assertTrue(input.isFinishing)
        assertEquals("7340", app.getSharedPreferences("shared_preferences", 0).getString("fust_last_id_vantive", null))
        val main = Robolectric.buildActivity(FustMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(textsOf(main.window.decorView).contains(main.getString(R.string.activ_fust)))
        assertEquals(View.GONE, main.findViewById<View>(R.id.check_content).visibility)
        val wifi = ShadowDialog.getLatestDialog()
        assertTrue(wifi.isShowing)
        assertTrue(textsOf(wifi.window!!.decorView).any { it.contains("Wi-Fi do HGU") })

        wifi.findViewById<View>(R.id.bt_negative).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!wifi.isShowing)

        // The HGU sign-in reads the HGU the FUST steps configure; back from it, the steps take the form's place and
        // the SLID step writes the order's ONT id.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.login_content).visibility)
        main.findViewById<EditText>(R.id.edt_ip).setText("192.168.15.1")
        main.findViewById<EditText>(R.id.edt_psw).setText("senha-hgu")
        main.findViewById<View>(R.id.btn_login).performClick()
        val login = awaitNextActivity(app)
        val steps = Robolectric.buildActivity(LoginHguStepsActivity::class.java, login).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (!steps.isFinishing && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        shadowOf(main).receiveResult(login, shadowOf(steps).resultCode, null)
        assertEquals(View.GONE, main.findViewById<View>(R.id.login_content).visibility)
        tap(main.findViewById(R.id.ont_content))
        backend.awaitTask("7340", "FustConfiguracaoSLID", "COMPLETED")

        // On VIVO1 the GPON access is certified at the HGU (no client VLAN), then the bridge, then the order finishes.
        tap(main.findViewById(R.id.certification_content))
        tap(waitFor { dialogButton("Continuar") })
        backend.awaitTask("7340", "FustAcessoGPON", "COMPLETED")
        assertTrue(waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }.let { textsOf(it.window!!.decorView) }
            .any { it.startsWith("Acesso GPON configurado com sucesso!") })
        tap(main.findViewById(R.id.bridge_content))
        backend.awaitTask("7340", "FustBridge", "COMPLETED")
        tap(main.findViewById(R.id.finish_content))
        tap(waitFor { dialogButton(main.getString(R.string.yes)) })
        assertEquals("COMPLETED", backend.awaitOrder("7340") { it.get("status")?.asString?.takeIf { s -> s == "COMPLETED" } })
    }

    @Test
    fun anOrderWithAnErbNetworkRunsAsTheAccessChosen() {
        val app = RuntimeEnvironment.getApplication()
        consult(app, "7350")
        // The ERB look-up found the order's ERB network: the technician chooses its GPON or ERB access.
        tap(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById(R.id.erb_content))
        val next = awaitNextActivity(app)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals("fust_erb_v2", next.getStringExtra("type_args"))
        assertEquals("fust_erb_v2", backend.awaitOrder("7350") { it.get("product")?.asString })
        val main = Robolectric.buildActivity(FustMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(textsOf(main.window.decorView).contains("SWT"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.certification_content).visibility)
    }

    @Test
    fun aClientIdHandedBackFillsItsField() {
        val app = RuntimeEnvironment.getApplication()
        consult(app, "7340")
        val main = Robolectric.buildActivity(FustMainActivity::class.java, awaitNextActivity(app)).setup().get()
        ShadowLooper.idleMainLooper()
        // No screen launches this registration yet: the test starts it and hands an id back as a picker would.
        val picker = Intent(app, FustInputClientIdActivity::class.java)
        main.permissionRequest.launch(picker)
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("client_id_args", "7341"))
        assertEquals("7341", main.findViewById<TextView>(R.id.tv_cancel).text.toString())
    }

    private fun consult(app: Application, id: String): FustInputClientIdActivity {
        val input = Robolectric.buildActivity(FustInputClientIdActivity::class.java, Intent(app, FustInputClientIdActivity::class.java))
            .setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText(id)
        tap(input.findViewById(R.id.btn_consult))
        return input
    }

    private fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The button of the open dialog that reads [text]. */
    private fun dialogButton(text: String): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.window?.decorView?.let { find(it) { v -> v is TextView && v.text.toString() == text } }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
