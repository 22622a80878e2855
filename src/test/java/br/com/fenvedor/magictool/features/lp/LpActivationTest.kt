package br.com.fenvedor.magictool.features.lp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lp.RouterSession
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.waitFor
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

/** The LP card of the services tab, the ID Vantive looked up on the server, then the LP order screen and its check. */
@RunWith(RobolectricTestRunner::class)
class LpActivationTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun theOrderFoundOpensTheLpScreenWithItsCheckAndServiceConfiguration() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(
            LpInputClientIdActivity::class.java, LpInputClientIdActivity.createClientIdIntent(app, false, null)
        ).setup().get()
        val consult = input.findViewById<View>(R.id.btn_consult)
        assertTrue(!consult.isEnabled)

        input.findViewById<EditText>(R.id.edt_id_client).setText("4711")
        consult.performClick()
        val next = awaitNextActivity(app)

        assertEquals(LpMainActivity::class.java.name, next.component!!.className)
        assertTrue(input.isFinishing)
        assertEquals("4711", RouterSession.evbeTor?.idVantive)
        assertEquals("4711", app.getSharedPreferences("shared_preferences", 0).getString("lp_last_id_vantive", null))
        val main = Robolectric.buildActivity(LpMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.check_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.router_content).visibility)

        // The check step runs the programming check, then the order is read again.
        main.findViewById<View>(R.id.check_content).performClick()
        val status = main.findViewById<TextView>(R.id.tv_status)
        assertEquals("Iniciando check program...", status.text.toString())
        waitFor { main.findViewById<View>(R.id.loading).takeIf { !it.isShown } }

        // "Configuração de serviço" posts the circuit to the LP configuration.
        main.findViewById<View>(R.id.service_content).performClick()
        assertEquals("Iniciando configuração de serviço...", status.text.toString())
        waitFor { backend.backend.received("results").values.firstOrNull { (it as Map<*, *>)["headerDescription"] == "lp/config" } }
    }
}
