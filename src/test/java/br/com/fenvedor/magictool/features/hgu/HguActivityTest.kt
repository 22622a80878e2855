package br.com.fenvedor.magictool.features.hgu

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppPreferences
import app.bookmark.LoginHguViewModel
import app.bookmark.connectLambda
import app.logout.LogoutApi
import app.certification.CertificationFragment
import app.remote.PythonRemoteSource
import app.solsadex.RoomDialogCancelListener
import app.resource.ResultStatus
import backend.BackendServer
import backend.FromLauncher.textsOf
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.features.certification.CertificationActivity
import br.com.fenvedor.magictool.features.mapcoveragedetails.TallaNexDetailsActivity
import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity
import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity
import br.com.fenvedor.magictool.data.entity.db.CertificationEntity
import br.com.fenvedor.magictool.data.source.database.VivoDatabase
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import br.com.fenvedor.magictool.features.startheatmap.StartHeatmapActivity
import br.com.fenvedor.magictool.features.housecertificationsummary.SolsaDexSummaryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import br.com.fenvedor.magictool.features.tallanex.TallaNexActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.koin.core.context.GlobalContext

/**
 * The HGU screen's functions, opened the way the technician opens them once the
 * connection stored the HGU; the router answers through the embedded Python's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HguActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var hgu: HguActivity

    companion object {
        /** The backend serves the certification steps the app also bundles (raw/cert.json). */
        @JvmStatic
        @BeforeClass
        fun seedTheCertificationSteps() {
            val steps = File("src/main/res/raw/cert.json").readText()
            val seed = File.createTempFile("seed", ".json").apply { writeText("""{"screen-items": $steps}"""); deleteOnExit() }
            System.setProperty(BackendServer.SEED_PROPERTY, seed.path)
        }

        @JvmStatic
        @AfterClass
        fun dropTheSeed() {
            System.clearProperty(BackendServer.SEED_PROPERTY)
        }
    }

    @Before
    fun connectAndOpenTheHguScreen() {
        val request = GetInfoHGURequestModel(
            "tecnico", "OS-1", "192.168.15.1", "senha-hgu", "300", "02:00:00:00:00:00", "192.168.15.20",
            "s-1", "Instalação", "token", "3.12.102", 0.0, 0.0
        )
        runBlocking { LoginHguViewModel(PythonRemoteSource(LogoutApi()), AppPreferences(app)).connectLambda(request, true) }
        hgu = Robolectric.buildActivity(HguActivity::class.java, HguActivity.createIntent(app, false)).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /** The pre-validation lists the HGU's service checks; a passed check offers no fix. */
    @Test
    fun preValidationListsTheServiceChecks() {
        hgu.findViewById<View>(R.id.bt_pre_validation).performClick()
        val screen = open(PreValidationActivity::class.java)
        val checks = screen.findViewById<RecyclerView>(R.id.rv_pre_validations)

        awaitTrue { layout(checks); checks.childCount == 5 }

        assertEquals(listOf("Acesso GPON", "FIRMWARE", "PPPOE", "VOIP", "IPTV"), (0 until 5).map {
            checks.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
        })
        assertFalse(checks.getChildAt(0).findViewById<View>(R.id.bt_fix).isEnabled)
    }

    /**
     * The pre-validation's fix: while the HGU holds another SLID than the order's, the GPON access fails; its fix opens
     * the automatic actions, whose check shows the two SLIDs and whose configuration writes the order's.
     */
    @Test
    fun theGponAccessFixConfiguresTheOrdersSlid() {
        val seed = File.createTempFile("hgu", ".json").apply { writeText("""{"slid_hgu": "2101SLID99", "slid_eta": "2101SLID01"}"""); deleteOnExit() }
        System.setProperty("magictool.hgu.json", seed.path)
        hgu.findViewById<View>(R.id.bt_pre_validation).performClick()
        val checks = open(PreValidationActivity::class.java).findViewById<RecyclerView>(R.id.rv_pre_validations)
        awaitTrue { layout(checks); checks.childCount == 5 }
        checks.getChildAt(0).findViewById<View>(R.id.bt_fix).performClick()
        val question = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(textsOf(question).toString(), textsOf(question).any { "SLID do HGU (2101SLID99) difere do SLID da ordem (2101SLID01)" in it })
        click(question, hgu.getString(R.string.yes))
        val fix = open(AutomaticActionActivity::class.java)

        fix.findViewById<View>(R.id.iv_slid_play).performClick()
        awaitTrue { fix.findViewById<View>(R.id.card_configure).visibility == View.VISIBLE }
        assertTrue(textsOf(fix.window.decorView).containsAll(listOf("Erro", "2101SLID99", "2101SLID01")))
        fix.findViewById<View>(R.id.iv_config_play).performClick()
        awaitTrue { textsOf(fix.window.decorView).contains("SLID 2101SLID01 associado ao HGU") }
        assertTrue(textsOf(fix.window.decorView).contains("Sucesso"))
    }

    /**
     * The pre-validation's fix, when the order has no SLID to write: the configuration fails, and the copy button copies the
     * configuration's summary (its designator and ETA order), not the check's fields.
     */
    @Test
    fun theFailedSlidConfigurationCopiesItsOwnSummary() {
        val seed = File.createTempFile("hgu", ".json").apply {
            writeText("""{"slid_hgu": "2101SLID99", "slid_eta": "", "designador": "SPO-8000001", "ordem_eta": "1-0000001"}"""); deleteOnExit()
        }
        System.setProperty("magictool.hgu.json", seed.path)
        hgu.findViewById<View>(R.id.bt_pre_validation).performClick()
        val checks = open(PreValidationActivity::class.java).findViewById<RecyclerView>(R.id.rv_pre_validations)
        awaitTrue { layout(checks); checks.childCount == 5 }
        checks.getChildAt(0).findViewById<View>(R.id.bt_fix).performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, hgu.getString(R.string.yes))
        val fix = open(AutomaticActionActivity::class.java)
        fix.findViewById<View>(R.id.iv_slid_play).performClick()
        awaitTrue { fix.findViewById<View>(R.id.card_configure).visibility == View.VISIBLE }
        fix.findViewById<View>(R.id.iv_config_play).performClick()
        val copy = fix.findViewById<View>(R.id.iv_copy)
        awaitTrue { copy.isShown }

        copy.performClick()

        val copied = fix.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.startsWith("Designador: SPO-8000001\nOrdem ETA: 1-0000001\nConfiguração do SLID: Erro"))
    }

    /** The broadband certification runs its checks and steps, and its result is sent, shown and kept. */
    @Test
    fun broadbandCertificationIsSentAndApproved() {
        AppPreferences(app).prefs.edit()
            .putString("order_by_user", """{"designator":"SPO-1234","bss_system":"SIEBEL"}""").commit()
        click(hgu.window.decorView, hgu.getString(R.string.banda_larga))
        val screen = open(CertificationActivity::class.java)
        val send = screen.findViewById<View>(R.id.secondaryButton)

        awaitTrue { send.isEnabled && screen.findViewById<View>(R.id.footerOptions).visibility == View.VISIBLE }
        send.performClick()
        val certification = screen.supportFragmentManager.findFragmentByTag("tag") as CertificationFragment
        awaitTrue { certification.viewModel.actionLiveData.value?.status == ResultStatus.SUCCESS }

        val answer = certification.viewModel.actionLiveData.value!!.data!!
        assertTrue(answer.message, answer.isSuccess)
        val shown = textsOf(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Certificação aprovada", certification.viewModel.protocolId)))
        // Kept on the device for the history tab, with the sign-in's order, activity and speed.
        var kept: List<CertificationEntity> = emptyList()
        awaitTrue { kept = runBlocking(Dispatchers.IO) { GlobalContext.get().get<VivoDatabase>().getCertificationDao().getLastTen() }; kept.isNotEmpty() }
        assertEquals(CertificationEntity(kept[0].id, "OS-1", certification.viewModel.protocolId, "Instalação", "banda_larga", "300",
            kept[0].date, true, "Aprovado"), kept[0])
    }

    /** When the HGU refuses the session's password, each check fails, the speed test too, and the certification still ends sendable. */
    @Test
    fun aFailedSpeedTestStillEndsTheCertification() {
        val prefs = AppPreferences(app).prefs
        val request = JSONObject(prefs.getString("hgu_info_request_key", null)!!).put("pwdHgu", "")
        prefs.edit().putString("hgu_info_request_key", request.toString())
            .putString("order_by_user", """{"designator":"SPO-1234","bss_system":"SIEBEL"}""").commit()
        click(hgu.window.decorView, hgu.getString(R.string.banda_larga))
        val screen = open(CertificationActivity::class.java)
        val certification = screen.supportFragmentManager.findFragmentByTag("tag") as CertificationFragment

        awaitTrue { certification.viewModel.speedTestInfo.value?.data != null }
        assertFalse(certification.viewModel.speedTestInfo.value!!.data!!.isOk())
        awaitTrue { screen.findViewById<View>(R.id.secondaryButton).isEnabled && screen.findViewById<View>(R.id.footerOptions).visibility == View.VISIBLE }
    }

    /** On the HGU's Wi-Fi the heat map starts, a room is added and measured, and the rooms reach the summary. */
    @Test
    fun theHeatMapMeasuresARoomAndReachesTheSummary() {
        val rooms = addABedroom()
        val list = rooms.findViewById<RecyclerView>(R.id.rv_places)
        awaitTrue { layout(list); list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.retry).performClick()
        awaitTrue { layout(list); textsOf(list).contains(rooms.getString(R.string.rssi_value, "-50.0")) }
        rooms.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.menu_heat_map_summary
        val summary = open(SolsaDexSummaryActivity::class.java)

        // The one room, measured at -50 dBm, counts as good signal.
        assertEquals("1", summary.findViewById<TextView>(R.id.ch_places_qty).text.toString())
        assertEquals("100.0%", summary.findViewById<TextView>(R.id.tv_wifi_percentage_good).text.toString())
    }

    /** A room whose measurement failed (the phone off the HGU's Wi-Fi) and that is restored shows as not yet measured. */
    @Test
    fun aRestoredRoomNoLongerShowsItsFailedMeasurement() {
        val rooms = addABedroom()
        val list = rooms.findViewById<RecyclerView>(R.id.rv_places)
        awaitTrue { layout(list); list.childCount == 1 }
        val off = ShadowWifiInfo.newInstance()
        shadowOf(off).setSupplicantState(SupplicantState.SCANNING)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(off)
        list.getChildAt(0).findViewById<View>(R.id.retry).performClick()
        awaitTrue { layout(list); textsOf(list).contains(rooms.getString(R.string.card_failed)) }

        rooms.findViewById<View>(R.id.bt_restore).performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, rooms.getString(R.string.yes))
        awaitTrue { rooms.viewModel.cards.value?.singleOrNull()?.status == CardWifiCertification.Status.STOPPED }
        layout(list)

        val card = list.getChildAt(0)
        assertEquals("", card.findViewById<TextView>(R.id.tv_stopped_text).text.toString())
        assertEquals(rooms.getString(R.string.retry_measurement_hgu), card.findViewById<TextView>(R.id.retry).text.toString())
    }

    /** A room card handed to the rooms screen's dialog listener (of any kind but the name prompt's) leaves the rooms. */
    @Test
    fun theRoomsDialogListenerRemovesItsCard() {
        val rooms = addABedroom()
        awaitTrue { rooms.viewModel.cards.value?.size == 1 }
        val card = rooms.viewModel.cards.value!!.single()

        RoomDialogCancelListener(rooms, card, 1).onClick(null, 0)

        assertEquals(emptyList<Any>(), rooms.viewModel.cards.value)
    }

    /** The Wi-Fi devices card opens the coverage map with the devices the HGU sees. */
    @Test
    fun devicesCardShowsTheCoverageMap() {
        click(hgu.window.decorView, hgu.getString(R.string.devices_wifi))
        val screen = open(TallaNexActivity::class.java)

        awaitTrue { textsOf(screen.window.decorView).contains("dispositivo-3") }

        val shown = textsOf(screen.window.decorView)
        assertEquals("3", screen.findViewById<TextView>(R.id.ch_devices_qty).text.toString())
        assertTrue(shown.containsAll(listOf("dispositivo-1", "dispositivo-2", "VIVOFIBRA-43A6-5G", "2 dispositivos", "1 dispositivo")))
    }

    /** The details of the devices chosen on the coverage map put each one in its signal's chip group. */
    @Test
    fun coverageDetailsGroupTheChosenDevicesBySignal() {
        click(hgu.window.decorView, hgu.getString(R.string.devices_wifi))
        val map = open(TallaNexActivity::class.java)
        val hosts = map.findViewById<RecyclerView>(R.id.rv_devices)
        awaitTrue { layout(hosts); hosts.childCount == 3 }
        (0 until 3).forEach { hosts.getChildAt(it).findViewById<View>(R.id.cb_select).performClick() }
        map.findViewById<View>(R.id.bt_show_details).performClick()
        val details = open(TallaNexDetailsActivity::class.java)
        val rows = details.findViewById<RecyclerView>(R.id.rv_items_map)

        awaitTrue { layout(rows); rows.childCount == 1 }

        val hguRow = rows.getChildAt(0)
        assertEquals(listOf("1"), textsOf(hguRow.findViewById(R.id.cg_5ghz_green)))
        assertEquals(listOf("2"), textsOf(hguRow.findViewById(R.id.cg_24ghz_yellow)))
        assertEquals(listOf("3"), textsOf(hguRow.findViewById(R.id.cg_24ghz_red)))
        assertEquals(0, (hguRow.findViewById<ViewGroup>(R.id.cg_24ghz_green)).childCount)
        assertEquals(View.INVISIBLE, hguRow.findViewById<View>(R.id.vw_connection_type).visibility)
        // Its repeater stops the map's reloading on a click while it runs.
        val repeater = details.findViewById<View>(R.id.wg_repeater).apply { performClick() }
        assertEquals(View.GONE, repeater.findViewById<View>(R.id.loading).visibility)
    }

    /** "Your connection" shows the phone's Wi-Fi network and the HGU it is connected to. */
    @Test
    fun yourConnectionShowsTheNetworkAndTheHgu() {
        // The phone's model is named from the device-names library's database (its AAR's assets).
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setDevice("dreamlte")
        ShadowBuild.setModel("SM-G950F")
        click(hgu.window.decorView, hgu.getString(R.string.menu_your_connection))
        val screen = open(SetupPhoneActivity::class.java)

        awaitTrue { textsOf(screen.window.decorView).contains("HGU-2541") }

        val shown = textsOf(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("VIVOFIBRA-43A6-5G", "192.168.15.1", "5GHz", "samsung Galaxy S8")))
        // The header's repeater toggles the refresh: a click while it runs stops it and drops its loading.
        val repeater = screen.findViewById<View>(R.id.repeater).apply { performClick() }
        assertEquals(View.GONE, repeater.findViewById<View>(R.id.loading).visibility)
    }

    /**
     * The HGU card: a service without a value shows only its status icon, and the third row (hidden on
     * the simple card) comes back with the model and the firmware the HGU reports.
     */
    @Test
    fun hguCardShowsTheServicesAndTheReportedFirmware() {
        val card = hgu.findViewById<View>(R.id.hguInfo)
        awaitTrue { textsOf(card).contains("BR_g5.4_100VNJ0b8") }

        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.cl_row3).visibility)
        assertTrue(textsOf(card.findViewById(R.id.tv_row3_column1)).contains("HGU-2541"))
        val tv = card.findViewById<View>(R.id.column2)
        assertEquals(View.VISIBLE, tv.findViewById<View>(R.id.iv_icon).visibility)
        assertEquals(View.GONE, tv.findViewById<View>(R.id.tv_value).visibility)
    }

    /**
     * An HGU info answer without the order data (dados_ordem) still opens the HGU screen with the HGU's model and
     * firmware; the last of the five service cards (the Wi-Fi devices) is built big, like the first.
     */
    @Test
    fun hguInfoWithoutOrderDataOpensTheScreenWithABigLastCard() {
        val prefs = AppPreferences(app).prefs
        val info = JSONObject(prefs.getString("hgu_info_key", null)!!).apply { remove("dados_ordem") }
        prefs.edit().putString("hgu_info_key", info.toString()).commit()

        val screen = Robolectric.buildActivity(HguActivity::class.java, HguActivity.createIntent(app, false)).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(textsOf(screen.findViewById(R.id.hguInfo)).containsAll(listOf("HGU-2541", info.getString("firmware"))))
        var card: View? = find(screen.findViewById(R.id.container_functionalities), screen.getString(R.string.devices_wifi))
        while (card != null && card !is CardView) card = card.parent as? View
        assertEquals(screen.resources.getDimensionPixelSize(R.dimen.card_big_width), card!!.layoutParams.width)
    }

    @After
    fun dropTheHguState() {
        System.clearProperty("magictool.hgu.json")
    }

    /** On the HGU's Wi-Fi the heat map starts and a bedroom is added on its rooms screen. */
    private fun addABedroom(): SolsaDexActivity {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply { setRssi(-50); setSupplicantState(SupplicantState.COMPLETED); setSSID("VIVOFIBRA-43A6-5G"); setBSSID("a4:33:d7:00:43:a6"); setFrequency(5180) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val certifications = hgu.findViewById<RecyclerView>(R.id.rv_certifications)
        // The technician scrolls the certifications row to its second card.
        awaitTrue { certifications.scrollToPosition(1); layout(certifications); textsOf(certifications).contains(hgu.getString(R.string.measurement_map_wifi)) }
        click(certifications, hgu.getString(R.string.measurement_map_wifi))
        val start = open(StartHeatmapActivity::class.java)
        val begin = start.findViewById<View>(R.id.btn_start)
        awaitTrue { begin.isEnabled }
        begin.performClick()
        val rooms = open(SolsaDexActivity::class.java)
        rooms.findViewById<View>(R.id.fab_menu).performClick()
        rooms.findViewById<View>(R.id.fab_bedroom).performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, rooms.getString(android.R.string.ok))
        return rooms
    }

    /** Starts the screen the last click asked for, with the Intent the app built. */
    private fun <T : Activity> open(type: Class<T>): T {
        var intent: Intent? = null
        awaitTrue { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Clicks the first view showing [text], or its nearest clickable parent. */
    private fun click(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${textsOf(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
