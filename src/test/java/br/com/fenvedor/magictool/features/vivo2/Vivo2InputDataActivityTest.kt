package br.com.fenvedor.magictool.features.vivo2

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.designator.AppSession
import backend.FromLauncher.awaitNextActivity
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2OLTActivity
import org.junit.After
import session.CertSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Job 19: the Vivo2 tile, the circuit searched on the server by its designator, then the Vivo2 order screen and its steps. */
@RunWith(RobolectricTestRunner::class)
class Vivo2InputDataActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() {
        AppSession.circuits = null
        AppSession.selectedCircuit = null
    }

    @Test
    fun theCircuitFoundOpensTheVivo2OrderScreen() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(Vivo2InputDataActivity::class.java, Intent(app, Vivo2InputDataActivity::class.java))
            .setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("spo-ip-00123")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val next = awaitNextActivity(app)

        assertEquals(Vivo2MainActivity::class.java.name, next.component!!.className)
        assertTrue(input.isFinishing)
        assertEquals("SPO-IP-00123", AppSession.circuits!!.single().designador)
        assertEquals("SPO-IP-00123", app.getSharedPreferences("shared_preferences", 0).getString("vivo_2_last_identifier", null))
        val main = Robolectric.buildActivity(Vivo2MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(!main.isFinishing)

        // A step card opens its screen: link validation, the certification set-up on the VIVO2 type.
        main.findViewById<View>(R.id.cert_content).performClick()
        val step = awaitNextActivity(app)
        assertEquals(Vivo2LinkValidateActivity::class.java.name, step.component!!.className)
        Robolectric.buildActivity(Vivo2LinkValidateActivity::class.java, step).setup()
        assertEquals(TrackingType.VIVO2, CertSession.trackingType)
        // The side menu's access entry opens the circuit's OLT parameters.
        main.findViewById<View>(R.id.menu_access_content).performClick()
        assertEquals(Vivo2OLTActivity::class.java.name, awaitNextActivity(app).component!!.className)
    }
}
