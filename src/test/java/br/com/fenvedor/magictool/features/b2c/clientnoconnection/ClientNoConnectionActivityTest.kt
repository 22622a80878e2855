package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import android.app.Activity
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.auth.AppPreferences
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity
import br.com.fenvedor.magictool.features.ont.OntLoadingActivity
import br.com.fenvedor.magictool.features.psa.PSAActivity
import com.google.zxing.client.android.Intents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The customer-without-connection cards ask for the GPON serial and route it by the code's own check. */
@RunWith(RobolectricTestRunner::class)
class ClientNoConnectionActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun theNetworkCardSendsAWellFormedSerialToTheAlarmCheck() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.card_config_rede).performClick()
        typeAndContinue(screen, "MSTC09D8A40C")

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AlarmNewOntActivity::class.java.name, started.component!!.className)
        assertEquals("MSTC09D8A40C", started.getStringExtra("serial"))
    }

    @Test
    fun aSerialReadFromTheCodeGoesToTheAlarmCheck() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.card_config_rede).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.dialogBinding!!
        (dialog.contentLayout as View).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "MSTC09D8A40C"))
        assertEquals("MSTC09D8A40C", (dialog.footerView as EditText).text.toString())
        (dialog.secondaryButton as View).performClick()

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AlarmNewOntActivity::class.java.name, started.component!!.className)
        assertEquals("MSTC09D8A40C", started.getStringExtra("serial"))
    }

    @Test
    fun thePairingCardRefusesAMalformedSerialAndPairsAWellFormedOneOnTheVivo2Order() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        // The technician's open order comes from the Python stand-in: a VIVO2 access.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.viewModel.value.store.orderByUser == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(screen.viewModel.value.store.orderByUser!!.isVivo2())
        screen.findViewById<View>(R.id.card_emp).performClick()
        typeAndContinue(screen, "MSTC9D8A4XYZ")
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(textsOf(alert.window!!.decorView).contains("Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!"))
        assertNull(shadowOf(screen).nextStartedActivity)
        alert.dismiss()

        // The fifth character starts the hex part too.
        screen.findViewById<View>(R.id.card_emp).performClick()
        typeAndContinue(screen, "MSTCZ9D8A40C")
        assertNull(shadowOf(screen).nextStartedActivity)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing && textsOf(again.window!!.decorView).contains("Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!"))
        again.dismiss()

        screen.findViewById<View>(R.id.card_emp).performClick()
        typeAndContinue(screen, "MSTC09D8A40C")
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(OntLoadingActivity::class.java.name, started.component!!.className)
        assertEquals("MSTC09D8A40C", OntLoadingActivity.serialNumberArg)
        assertTrue(OntLoadingActivity.pairingMode)
    }

    /** (c) On a VIVO1 order (the orders seed's, by login) the screen hides the pairing card: the SLID set-up starts from the HGU screen. */
    @Test
    fun thePairingCardIsHiddenOnAVivo1Order() {
        GlobalContext.get().get<AppPreferences>().prefs.edit().putString("login_tecnico", "tecnico.vivo1").commit()
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        runUntil { screen.viewModel.value.store.orderByUser?.activityId?.let { textsOf(screen.findViewById(R.id.hguInfo)).contains(it) } == true }
        assertEquals("VIVO1", screen.viewModel.value.store.orderByUser!!.networkAccess)
        assertFalse(screen.findViewById<View>(R.id.card_emp).isShown)
        assertTrue(screen.findViewById<View>(R.id.card_psa).isShown)
    }

    /** The no-connection HGU sign-in opens the services validation, which runs with no HGU stored and moves on. */
    @Test
    fun theHguSignInOpensTheValidationWithNoHguStored() {
        // The phone is on the customer's Wi-Fi, whose gateway is the HGU.
        val wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = (1 shl 24) or (15 shl 16) or (168 shl 8) or 192 })
        val signIn = Robolectric.buildActivity(ClientNoConnectionLoginHguActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        signIn.findViewById<EditText>(R.id.et_password_id).setText("senha-hgu")
        val next = signIn.findViewById<View>(R.id.bt_continue)
        assertTrue(next.isShown && next.isEnabled)
        next.performClick()
        val validation = shadowOf(signIn).nextStartedActivity
        assertEquals(ClientNoConnectionValidationActivity::class.java.name, validation.component!!.className)

        val screen = Robolectric.buildActivity(ClientNoConnectionValidationActivity::class.java, validation).setup().get()
        runUntil { shadowOf(screen).nextStartedActivity?.component?.className == B2cActivity::class.java.name }
    }

    /** (b) PSA load: the PSA card loads the PSA of the technician's order; the screen ends its loading with no failure. */
    @Test
    fun thePsaCardLoadsThePsaOfTheOrder() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        awaitOrder(screen)
        screen.findViewById<View>(R.id.card_psa).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PSAActivity::class.java.name, started.component!!.className)

        val psa = Robolectric.buildActivity(PSAActivity::class.java, started).setup().get()
        val loading = psa.findViewById<View>(R.id.loading)
        runUntil { loading.visibility == View.GONE }
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** (d) HGU cleanup: the serial typed on the cleanup card is cleared from the equipment inventory. */
    @Test
    fun theCleanupCardClearsTheTypedHgu() {
        val screen = Robolectric.buildActivity(ClientNoConnectionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.card_clear).performClick()
        typeAndContinue(screen, "MSTC09D8A40C")
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(OntLoadingActivity::class.java.name, started.component!!.className)

        Robolectric.buildActivity(OntLoadingActivity::class.java, started).setup()
        runUntil { ShadowDialog.getLatestDialog()?.let { textsOf(it.window!!.decorView) }.orEmpty().contains("Limpeza realizada com sucesso!") }
    }

    /** The authentication card's VoIP tests (service checks skipped) are still listed once the screen is rebuilt, as on a rotation. */
    @Test
    fun theVoipTestsDialogKeepsItsTestsWhenTheScreenIsRebuilt() {
        ClientNoConnectionValidationActivity.userName = true
        val controller = Robolectric.buildActivity(ClientNoConnectionValidationActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.autenticacao_fix).performClick()
        ShadowLooper.idleMainLooper()
        val tests = listOf("teste 1", "Teste 2", "Teste 3", "Teste 4")
        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(tests))

        controller.recreate()
        ShadowLooper.idleMainLooper()

        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        assertEquals(tests, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
    }

    private fun awaitOrder(screen: ClientNoConnectionActivity) {
        runUntil { screen.viewModel.value.store.orderByUser != null }
    }

    /** Runs the main looper (its delays included) while the requests answer on their own threads. */
    private fun runUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue("condition not reached", condition())
    }

    private fun typeAndContinue(screen: ClientNoConnectionActivity, serial: String) {
        ShadowLooper.idleMainLooper()
        val dialog = screen.dialogBinding!!
        (dialog.footerView as EditText).setText(serial)
        (dialog.secondaryButton as View).performClick()
        ShadowLooper.idleMainLooper()
    }
}
