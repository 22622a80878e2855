package br.com.fenvedor.magictool.features.gpon

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppPreferences
import app.bookmark.LoginHguViewModel
import app.bookmark.connectLambda
import app.logout.LogoutApi
import app.remote.PythonRemoteSource
import backend.FromLauncher.textsOf
import backend.FromLauncher.waitFor
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The value typed on the pairing screen is set up on the HGU (a GPON serial paired on a VIVO2 order, a SLID
 * configured on a VIVO1 order); the outcome shows, and its OK brings a fresh pairing screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmpGponActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        GlobalContext.stopKoin()
        EmpGponLoadingActivity.pendingSlid = null
        System.clearProperty("magictool.hgu.json")
    }

    @Test
    fun theTypedSerialIsPairedOnTheVivo2Order() {
        storeOrder("VIVO2")
        assertEquals("Emparelhamento realizado com sucesso!", setUp("MSTC09D8A40C", "Realizando emparelhamento GPON"))
    }

    /** The typed SLID becomes the HGU's: its message shows, and the HGU's pre-validation then passes the GPON access. */
    @Test
    fun theTypedSlidIsConfiguredAndTheGponAccessThenPasses() {
        val seed = File.createTempFile("hgu", ".json").apply { writeText("""{"slid_hgu": "2101SLID99", "slid_eta": "2101SLID01"}"""); deleteOnExit() }
        System.setProperty("magictool.hgu.json", seed.path)
        val request = GetInfoHGURequestModel(
            "tecnico", "OS-1", "192.168.15.1", "senha-hgu", "300", "02:00:00:00:00:00", "192.168.15.20",
            "s-1", "Instalação", "token", "3.12.102", 0.0, 0.0
        )
        runBlocking { LoginHguViewModel(PythonRemoteSource(LogoutApi()), AppPreferences(app)).connectLambda(request, true) }
        storeOrder("VIVO1")
        assertEquals("SLID 2101SLID01 configurado com sucesso!", setUp("2101SLID01", "Configurando SLID"))

        val checks = Robolectric.buildActivity(PreValidationActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_pre_validations)
        val gpon = waitFor { checks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); checks.layout(0, 0, 1080, 1920); checks.getChildAt(0) }
        assertEquals("Acesso GPON", gpon.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(gpon.findViewById<View>(R.id.bt_fix).isEnabled)
    }

    private fun storeOrder(networkAccess: String) {
        GlobalContext.get().get<AppPreferences>().orderByUser = OrderByUserModel(
            "1-0001234", "01000-000", "SAO PAULO", "SPO-80001234", "Sem conexão", "110001234", "enable", "enable",
            "0.0", "tecnico", "0.0", "", networkAccess, "1", "disable", "B2C", "500MB", true, true, true, "REPARO", "enable",
            "0001234567", "SP", "next", "0001234", "SPO-069-0001234", "FIBRA", "0001234", null
        )
    }

    /** Types [value] on the pairing screen and continues; returns the outcome shown, once its OK brought a fresh pairing screen. */
    private fun setUp(value: String, loadingTitle: String): String {
        val screen = Robolectric.buildActivity(EmpGponActivity::class.java).setup().get()
        val input = ShadowDialog.getLatestDialog().window!!.decorView
        input.findViewById<EditText>(R.id.edt_gpon).setText(value)
        val continueButton = input.findViewById<View>(R.id.bt_positive)
        assertTrue(continueButton.isShown && continueButton.isEnabled)
        continueButton.performClick()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(EmpGponLoadingActivity::class.java.name, started.component!!.className)
        val loading = Robolectric.buildActivity(EmpGponLoadingActivity::class.java, started).setup().get()
        assertTrue(textsOf(loading.binding.root).contains(loadingTitle))
        val outcome = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_message) != null } }
        val ok = outcome.findViewById<View>(R.id.bt_positive)
        assertTrue(ok.isShown && ok.isEnabled)
        ok.performClick()
        assertEquals(EmpGponActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertTrue(loading.isFinishing)
        return outcome.findViewById<TextView>(R.id.tv_message).text.toString()
    }
}
