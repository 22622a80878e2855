package br.com.fenvedor.magictool.features.router

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import app.cisco.terminal.TerminalClickListener
import app.lp.RouterSession
import app.vivo2.state.ScreenConfig
import backend.FromLauncher.itemsOf
import backend.FromLauncher.choose
import backend.FromLauncher.plugUsbSerialAdapter
import backend.FromLauncher
import backend.FromLauncher.receiversOf
import backend.SignedInBackend
import backend.FromLauncher.waitFor
import backend.FromLauncher.awaitNextActivity
import br.com.fenvedor.magictool.features.terminal.v2.ivLog
import br.com.fenvedor.magictool.features.terminal.v2.models
import br.com.fenvedor.magictool.features.terminal.v2.modelsLayout
import br.com.fenvedor.magictool.features.terminal.v2.swtFieldsBinding
import br.com.fenvedor.magictool.features.terminal.v2.vendorLayout
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The router card of the services tab. The vendors come from the default parameters
 * (services.parameters), the chosen model fills the interface fields, Apply checks the form and
 * hands it to the vendor's terminal, whose configuration script runs on the router's console.
 */
@RunWith(RobolectricTestRunner::class)
class RouterSetupActivityTest {
    // The Cisco model's configuration script on the server (scripts-router).
    @get:Rule
    val backend = SignedInBackend("router-script-seed.json")

    @After
    fun clearSession() {
        RouterSession.clear()
    }

    // Each test has its own external storage folder; the file provider keeps the first it saw for the process.
    @Before
    fun forgetSharedFolders() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    @Test
    fun theChosenModelFillsTheFormAndApplyOpensItsTerminal() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(RouterSetupActivity::class.java,
            ScreenConfig.buildIntent(app, TrackingType.IAT, false)).setup().get()
        val binding = activity.binding
        val vendors = waitFor(clockStepMillis = 200) { itemsOf(binding.vendor).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Cisco", "Huawei"), vendors)

        choose(binding.vendor, "Cisco")
        assertEquals(listOf("ISR 1100", "ASR 920"), itemsOf(binding.models))
        choose(binding.models, "ISR 1100")
        // The model's default interfaces; the LAN choices leave out the WAN one.
        val form = binding.fieldsBinding
        assertEquals(View.VISIBLE, form.tilVendorWan.visibility)
        assertEquals("GigabitEthernet0/0/0", form.dropdownThree.text.toString())
        assertEquals("GigabitEthernet0/1/0", form.dropdownOne.text.toString())
        assertEquals("Loopback0", form.ddbVendorLoop.text.toString())
        assertEquals(listOf("GigabitEthernet0/0/1", "GigabitEthernet0/1/0"), itemsOf(form.dropdownOne))

        fill(activity, "1000")
        // A bandwidth that is not a multiple of 64 is refused and no terminal opens.
        binding.applyButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(FromLauncher.textsOf(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("Preencha o BANDA_KBPS com um valor multiplo de 64."))
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        ShadowDialog.getLatestDialog().dismiss()
        form.edtBandaKps.setText("1024")
        binding.applyButton.performClick()

        val next = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(CiscoTerminalActivity::class.java.name, next.intent.component!!.className)
        assertEquals(TrackingType.IAT.value, next.intent.getStringExtra("type_args"))
        val config = RouterSession.routerConfig!!
        assertEquals("Cisco", config.vendor)
        assertEquals("ISR 1100", config.model)
        assertEquals("GigabitEthernet0/0/0", config.wanIFace)
        assertEquals("10.20.30.2", config.wanIpCPE)
        assertEquals("LOJA_CENTR", config.hostname)

        // The Cisco terminal over the USB serial adapter: connect, the console's prompt ends the
        // start-up steps, Next runs the configuration script line by line to its end.
        plugUsbSerialAdapter(app)
        val terminal = Robolectric.buildActivity(CiscoTerminalActivity::class.java, next.intent).setup().get()
        val finish = terminal.findViewById<View>(R.id.btn_finish)
        assertFalse(finish.isShown)
        terminal.binding.models.performClick()
        val btnNext = terminal.binding.modelsLayout.firstView
        waitFor(clockStepMillis = 200) { btnNext.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val console = terminal.binding.swtFieldsBinding.thirdView as TextView
        val steps = terminal.binding.vendorLayout.contentView as ViewGroup
        waitFor(clockStepMillis = 200) { terminal.routerViewModel.resultLiveData.value }
        for (line in listOf("configure terminal", "hostname LOJA_CENTR", "end")) {
            assertTrue(console.text.toString(), console.text.contains(line))
        }
        assertTrue(FromLauncher.textsOf(steps).toString(), FromLauncher.textsOf(steps).contains("Hostname configurado"))
        assertEquals(true to "Router configurado com sucesso!", terminal.routerViewModel.resultLiveData.value)
        // The result panel shows the outcome; Finalizar closes the terminal with the configuration done.
        assertTrue(FromLauncher.textsOf(terminal.findViewById(R.id.terminal_complete_include)).contains("Router configurado com sucesso!"))
        assertTrue(finish.isShown && finish.isEnabled)
        finish.performClick()
        assertTrue(terminal.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(terminal).resultCode)
    }

    /** A model the server holds no script for: its terminal says so. */
    @Test
    fun aModelWithoutAScriptIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val next = applyForm(app, "Cisco", "ASR 920")
        Robolectric.buildActivity(CiscoTerminalActivity::class.java, next.intent).setup()
        val shown = waitFor(clockStepMillis = 200) {
            ShadowDialog.getShownDialogs().map { FromLauncher.textsOf(it.window!!.decorView).joinToString("\n") }
                .firstOrNull { it.contains("Script do ASR 920") }
        }
        assertTrue(shown, shown.contains("não encontrado"))
    }

    /** A hostname the router refuses (an IOS hostname starts with a letter): the terminal reports the failure. */
    @Test
    fun aRefusedStepIsReportedAsAFailedConfiguration() {
        val app = RuntimeEnvironment.getApplication()
        val next = applyForm(app, "Cisco", "ISR 1100", hostname = "1 loja")

        plugUsbSerialAdapter(app)
        val terminal = Robolectric.buildActivity(CiscoTerminalActivity::class.java, next.intent).setup().get()
        terminal.binding.models.performClick()
        waitFor(clockStepMillis = 200) { terminal.binding.modelsLayout.firstView.takeIf { it.visibility == View.VISIBLE } }.performClick()
        assertEquals(false to "Erro na configuração do router!", waitFor(clockStepMillis = 200) { terminal.routerViewModel.resultLiveData.value })
        assertTrue(FromLauncher.textsOf(terminal.findViewById(R.id.terminal_complete_include)).contains("Erro na configuração do router!"))
    }

    /** A Huawei router's terminal opened before the USB adapter is plugged in: the adapter connects and the sheet closes. */
    @Test
    fun theAdapterPluggedInAfterTheTerminalOpensConnectsAndClosesTheSheet() {
        val app = RuntimeEnvironment.getApplication()
        val terminal = Robolectric.buildActivity(FiberTerminalActivity::class.java, applyForm(app, "Huawei", "AR1220").intent).setup().get()
        val sheet = terminal.optionsDialog.value as BottomSheetDialog
        assertTrue(sheet.isShowing)

        plugUsbSerialAdapter(app)
        app.sendBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("host_connected", true))
        waitFor(clockStepMillis = 200) { terminal.lastCommand }
        waitFor(clockStepMillis = 200) { sheet.takeUnless { it.isShowing } }
        assertTrue(terminal.running)
    }

    /** The Huawei terminal's share-log button hands the chooser the log as a content URI the receiving app can read. */
    @Test
    fun theSharedLogIsAContentUri() {
        val app = RuntimeEnvironment.getApplication()
        val terminal = Robolectric.buildActivity(FiberTerminalActivity::class.java, applyForm(app, "Huawei", "AR1220").intent).setup().get()
        assertTrue(terminal.binding.ivLog.isShown)
        terminal.binding.ivLog.performClick()
        assertEquals("AR1220Huawei.txt", sharedLog(terminal))
    }

    /** The Cisco terminal's share-log action (its button stays hidden on that screen) hands over the log as a content URI too. */
    @Test
    fun theCiscoLogIsSharedAsAContentUri() {
        val app = RuntimeEnvironment.getApplication()
        val terminal = Robolectric.buildActivity(CiscoTerminalActivity::class.java, applyForm(app, "Cisco", "ISR 1100").intent).setup().get()
        TerminalClickListener(terminal, 0).onClick(terminal.binding.ivLog)
        assertEquals("ISR1100Cisco.txt", sharedLog(terminal))
    }

    /** The Cisco terminal's USB receivers go with it: the permission answer's at each pause, the cable's when it closes. */
    @Test
    fun theCiscoTerminalsUsbReceiversGoWithIt() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(CiscoTerminalActivity::class.java, applyForm(app, "Cisco", "ISR 1100").intent).setup()
        val terminal = controller.get()
        val opened = receiversOf(terminal)
        controller.pause().resume()
        assertEquals(opened, receiversOf(terminal))
        controller.pause().stop().destroy()
        assertEquals(0, receiversOf(terminal))
    }

    /** The router card of IAT order 4711, which has no ERB network and no switch record: the CVLAN is left empty. */
    @Test
    fun anOrderWithoutSwitchDataLeavesTheCvlanEmpty() {
        val app = RuntimeEnvironment.getApplication()
        val input = Robolectric.buildActivity(EvbeTorInputClientIdActivity::class.java,
            EvbeTorInputClientIdActivity.createClientIdIntent(app, true, null)).setup().get()
        input.findViewById<EditText>(R.id.edt_id_client).setText("4711")
        input.findViewById<View>(R.id.btn_consult).performClick()
        val main = Robolectric.buildActivity(EvbeTorMainActivity::class.java, awaitNextActivity(app)).setup().get()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_positive).performClick()
        assertEquals("android.settings.WIFI_SETTINGS", awaitNextActivity(app).action)
        main.findViewById<View>(R.id.router_content).performClick()
        val activity = Robolectric.buildActivity(RouterSetupActivity::class.java, awaitNextActivity(app)).setup().get()
        waitFor(clockStepMillis = 200) { itemsOf(activity.binding.vendor).takeIf { it.isNotEmpty() } }
        assertEquals("", activity.binding.fieldsBinding.inputTwo.text.toString())
        assertEquals("", activity.binding.fieldsBinding.inputThree.text.toString())
    }

    /** Opens the IAT router form, chooses [vendor] and [model], fills it (with [hostname] if given) and taps Apply. */
    private fun applyForm(app: Application, vendor: String, model: String, hostname: String? = null): ShadowActivity.IntentForResult {
        val activity = Robolectric.buildActivity(RouterSetupActivity::class.java,
            ScreenConfig.buildIntent(app, TrackingType.IAT, false)).setup().get()
        waitFor(clockStepMillis = 200) { itemsOf(activity.binding.vendor).takeIf { it.isNotEmpty() } }
        choose(activity.binding.vendor, vendor)
        choose(activity.binding.models, model)
        fill(activity, "1024")
        hostname?.let { activity.binding.fieldsBinding.edtHostname.setText(it) }
        activity.binding.applyButton.performClick()
        return shadowOf(activity).peekNextStartedActivityForResult()
    }

    /** The name of the log file the chooser was handed by [terminal], as a receiving app reads it through its content URI. */
    private fun sharedLog(terminal: Activity): String {
        val shared = shadowOf(terminal).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        return terminal.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
    }

    /** How many broadcast receivers [screen] has registered. */
    /** Types the form's addresses, hostname and [bandwidth] (kbps). */
    private fun fill(activity: RouterSetupActivity, bandwidth: String) {
        val form = activity.binding.fieldsBinding
        form.edtHostname.setText("loja centro")
        for ((field, value) in listOf(form.edtWanIpCpe to "10.20.30.2", form.edtWanNetPrefix to "30",
                form.edtWanNetPrefixFull to "255.255.255.252", form.edtWanIpPe to "10.20.30.1",
                form.edtLoopbackIpAddr to "10.9.9.9", form.edtLoopbackNetPrefix to "32",
                form.edtLoopbackNetPrefixFull to "255.255.255.255", form.edtLanIpCpe to "192.168.1.1",
                form.edtLanNetPrefix to "24", form.edtLanNetPrefixFull to "255.255.255.0",
                form.edtLanNetAddr to "192.168.1.0", form.edtLanBroadcastAddr to "192.168.1.255",
                form.edtBandaKps to bandwidth, form.edtVelLink to "1")) field.setText(value)
    }

}
