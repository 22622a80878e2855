package br.com.fenvedor.magictool.features.gpon

import android.view.View
import android.widget.EditText
import backend.FromLauncher.textsOf
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The GPON serial typed on the login screen is checked (12 characters, four letters, hex) before the ONT alarm screen opens. */
@RunWith(RobolectricTestRunner::class)
class LoginGponActivityTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun aMalformedSerialIsRefusedAndAWellFormedOneOpensTheAlarmCheck() {
        val screen = Robolectric.buildActivity(LoginGponActivity::class.java).setup().get()
        val serial = screen.findViewById<EditText>(R.id.edt_gpon)
        val next = screen.findViewById<View>(R.id.bt_continue)

        serial.setText("MSTC9D8A4XYZ")
        next.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(textsOf(dialog.window!!.decorView).contains("Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!"))
        assertNull(shadowOf(screen).nextStartedActivity)

        dialog.dismiss()
        // The fifth character starts the hex part too.
        serial.setText("MSTCZ9D8A40C")
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(screen).nextStartedActivity)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)

        again.dismiss()
        serial.setText("MSTC09D8A40C")
        next.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AlarmNewOntActivityV2::class.java.name, started.component!!.className)
        assertEquals("MSTC09D8A40C", started.getStringExtra("serial"))
    }
}
