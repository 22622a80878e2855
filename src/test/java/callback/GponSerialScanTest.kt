package callback

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity
import com.google.zxing.client.android.Intents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 14: the GPON serial is scanned as a code; the read text fills the serial field and goes on like a typed one. */
@RunWith(RobolectricTestRunner::class)
class GponSerialScanTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun aScannedSerialFillsTheFieldAndIsSentToTheAlarmCheck() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.card_config_rede).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.dialogBinding!!

        (dialog.contentLayout as View).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intents.Scan.ACTION, scan.intent.action)

        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "MSTC09D8A40C"))
        ShadowLooper.idleMainLooper()
        assertEquals("MSTC09D8A40C", (dialog.footerView as EditText).text.toString())

        (dialog.secondaryButton as View).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AlarmNewOntActivity::class.java.name, started.component!!.className)
        assertEquals("MSTC09D8A40C", started.getStringExtra("serial"))
    }

    @Test
    fun aCancelledScanLeavesTheFieldEmpty() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.card_config_rede).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.dialogBinding!!

        (dialog.contentLayout as View).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_CANCELED, Intent())
        ShadowLooper.idleMainLooper()
        assertEquals("", (dialog.footerView as EditText).text.toString())
    }
}
