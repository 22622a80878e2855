package callback

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The GPON serial is scanned as a code (a read serial: ClientNoConnectionActivityTest); a cancelled scan fills nothing. */
@RunWith(RobolectricTestRunner::class)
class GponSerialScanTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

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
