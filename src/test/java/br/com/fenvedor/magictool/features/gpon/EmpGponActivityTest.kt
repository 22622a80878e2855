package br.com.fenvedor.magictool.features.gpon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.auth.AppPreferences
import backend.FromLauncher.textsOf
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 15 (GPON EMP pairing on a VIVO2 order): the serial typed on the pairing screen is paired on the HGU, then the pairing screen comes back. */
@RunWith(RobolectricTestRunner::class)
class EmpGponActivityTest {
    @After
    fun stop() {
        GlobalContext.stopKoin()
        EmpGponLoadingActivity.pendingSlid = null
    }

    @Test
    fun theTypedSerialIsPairedOnTheVivo2Order() {
        GlobalContext.get().get<AppPreferences>().orderByUser = OrderByUserModel(
            "1-0001234", "01000-000", "SAO PAULO", "SPO-80001234", "Sem conexão", "110001234", "enable", "enable",
            "0.0", "tecnico", "0.0", "", "VIVO2", "1", "disable", "B2C", "500MB", true, true, true, "REPARO", "enable",
            "0001234567", "SP", "next", "0001234", "SPO-069-0001234", "FIBRA", "0001234", null
        )
        val screen = Robolectric.buildActivity(EmpGponActivity::class.java).setup().get()
        val input = ShadowDialog.getLatestDialog().window!!.decorView
        val continueButton = input.findViewById<View>(R.id.bt_positive)
        input.findViewById<EditText>(R.id.edt_gpon).setText("MSTC09D8A40C")
        continueButton.performClick()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(EmpGponLoadingActivity::class.java.name, started.component!!.className)

        val loading = Robolectric.buildActivity(EmpGponLoadingActivity::class.java, started).setup().get()
        assertTrue(textsOf(loading.binding.root).contains("Realizando emparelhamento GPON"))
        var next: Intent? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(loading).nextStartedActivity
            if (next != null) break
            Thread.sleep(25)
        }
        assertEquals(EmpGponActivity::class.java.name, next!!.component!!.className)
    }
}
