package br.com.fenvedor.magictool.features.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.MagicToolApi
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.signIn
import backend.FromLauncher.textsOf
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.db.CertificationEntity
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.source.database.VivoDatabase
import br.com.fenvedor.magictool.features.webview.WebviewActivity
import br.com.fenvedor.magictool.features.router.RouterSetupActivity
import br.com.fenvedor.magictool.network.MagicToolFirebaseMessagingService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** The main screen's tabs, reached from the launcher after signing in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @get:Rule
    val backend = LocalBackend()

    /** The chat tab's "Dani" opens the web chat; a push that arrived is listed under its notifications. */
    @Test
    fun theChatTabOpensTheWebChatAndListsTheStoredNotifications() {
        val app = RuntimeEnvironment.getApplication()
        val main = signIn(app)
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Checagem OLT")
            putString("gcm.notification.body", "Checagem finalizada")
            putString("id_vantive", "4242")
        }
        Robolectric.setupService(MagicToolFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_chat
        ShadowLooper.idleMainLooper()
        val chat = main.findViewById<View>(R.id.ll_chat_dani).rootView
        chat.findViewById<View>(R.id.ll_chat_dani).performClick()
        val web = Robolectric.buildActivity(WebviewActivity::class.java, awaitNextActivity(app)).setup().get()
        assertEquals("https://field.example/", shadowOf(web.binding.webView).lastLoadedUrl)
        assertTrue(textsOf(web.binding.toolbar).contains("Falar com a Dani"))
        val tabs = chat.findViewById<TabLayout>(R.id.tabs)
        tabs.selectTab(tabs.getTabAt(1))
        val list = chat.findViewById<RecyclerView>(R.id.rv_notification)
        awaitText(list, "Checagem finalizada")
        assertEquals(View.VISIBLE, list.visibility)
    }

    /**
     * A B2B technician's history tab lists the Fenix orders from the tracking API; cancelling one
     * from its row's sheet sets it CANCELLED, and the list then shows it cancelled, with no cancel left.
     */
    @Test
    fun theB2bHistoryListsTheOrdersAndCancelsOne() {
        val app = RuntimeEnvironment.getApplication()
        val main = signIn(app)
        // An order the technician's B2B configuration tracked.
        runBlocking {
            GlobalContext.get().get<MagicToolApi>()
                .postTracking("hpsd", TrackingRequestModel("4242", "FIBRA", null, null, "SPO-123"))
        }
        val homeTabs = main.circuitItemLazy.requireView().findViewById<TabLayout>(R.id.tabs)
        homeTabs.selectTab(homeTabs.getTabAt(1))
        ShadowLooper.idleMainLooper()

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_history
        val history = main.otherHistoryFragment.requireView()
        val list = history.findViewById<RecyclerView>(R.id.rv_history)
        awaitText(list, "4242")
        assertTrue(textsOf(list).contains("Em andamento"))
        assertTrue(textsOf(list).any { it.matches(Regex("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2}")) })

        list.findViewById<View>(R.id.tv_cancel).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.bt_yes).performClick()
        assertFalse(sheet.isShowing)
        // The reloaded orders are drawn at once, with no tab switched.
        awaitText(list, "Cancelado")

        // The list is drawn again from the reloaded orders when the Fenix tab is chosen again.
        val tabs = history.findViewById<TabLayout>(R.id.tabs)
        val end = System.currentTimeMillis() + 10_000
        while (!textsOf(list).contains("Cancelado") && System.currentTimeMillis() < end) {
            tabs.selectTab(tabs.getTabAt(1))
            tabs.selectTab(tabs.getTabAt(0))
            awaitLayout(list)
        }
        assertTrue(textsOf(list).contains("Cancelado"))
        assertEquals(View.GONE, list.findViewById<View>(R.id.tv_cancel).visibility)
    }

    /**
     * B2B history, scrolled: a row that showed a Fenix order (kept by its designador) and is reused for an
     * order with a client id labels that id as the client id.
     */
    @Test
    fun theB2bHistoryLabelsEachRowsIdAfterScrolling() {
        val app = RuntimeEnvironment.getApplication()
        val main = signIn(app)
        val api = GlobalContext.get().get<MagicToolApi>()
        runBlocking {
            // The older orders have client ids; the newer ones, listed first, only a designador.
            for (i in 1..4) { api.postTracking("hpsd", TrackingRequestModel("${5100 + i}", "FIBRA", null, null, null)); Thread.sleep(5) }
            for (i in 1..4) { api.postTracking("hpsd", TrackingRequestModel(null, "IP INTERNET", null, null, "SPO-IP-$i")); Thread.sleep(5) }
        }
        val homeTabs = main.circuitItemLazy.requireView().findViewById<TabLayout>(R.id.tabs)
        homeTabs.selectTab(homeTabs.getTabAt(1))
        ShadowLooper.idleMainLooper()

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_history
        val list = main.otherHistoryFragment.requireView().findViewById<RecyclerView>(R.id.rv_history)
        awaitText(list, "SPO-IP-4")
        // A short window, so that scrolling to the end reuses the first rows for the last orders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 100_000)
        ShadowLooper.idleMainLooper()

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.any { it.findViewById<TextView>(R.id.tv_client_id).text.toString() == "5101" })
        for (row in rows) {
            val id = row.findViewById<TextView>(R.id.tv_client_id).text.toString()
            val label = if (id.startsWith("SPO-IP-")) "Designador" else app.getString(R.string.auth_client_id)
            assertEquals(id, label, row.findViewById<TextView>(R.id.tv_client_id_label).text.toString())
        }
    }

    /**
     * B2B history: a cancel that fails (the connection is gone) is reported in a dialog with its message,
     * and the orders stay listed.
     */
    @Test
    fun aFailedCancelIsReportedAndTheOrdersStayListed() {
        val app = RuntimeEnvironment.getApplication()
        val main = signIn(app)
        runBlocking {
            GlobalContext.get().get<MagicToolApi>()
                .postTracking("hpsd", TrackingRequestModel("4242", "FIBRA", null, null, "SPO-123"))
        }
        val homeTabs = main.circuitItemLazy.requireView().findViewById<TabLayout>(R.id.tabs)
        homeTabs.selectTab(homeTabs.getTabAt(1))
        ShadowLooper.idleMainLooper()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_history
        val fragment = main.otherHistoryFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_history)
        awaitText(list, "4242")

        backend.backend.stop()
        list.findViewById<View>(R.id.tv_cancel).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.bt_yes).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.cancelResult.value == null && System.currentTimeMillis() < end) awaitLayout(list)
        ShadowLooper.idleMainLooper()

        val message = fragment.viewModel.cancelResult.value as String
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown !== sheet && shown.isShowing)
        assertEquals(message, shown.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(textsOf(list).contains("4242"))
    }

    /**
     * B2C: the history tab lists the certifications kept on the device; an approved (or executed)
     * one's status chip is green with the approval icon, any other red with the disapproval icon, and the
     * activity type and speed chips stay plain.
     */
    @Test
    fun theB2cHistoryStylesEachCertificationsStatusChip() {
        val app = RuntimeEnvironment.getApplication()
        val certifications = GlobalContext.get().get<VivoDatabase>().getCertificationDao()
        runBlocking {
            certifications.insert(CertificationEntity(number = "OS-1", protocol = "P-1", activityType = "Instalação", type = "wifi", speed = "300", date = "16/12/2026 10:00:00", isB2C = true, statusCert = "Executada"))
            certifications.insert(CertificationEntity(number = "OS-2", protocol = "P-2", activityType = "Reparo", type = "banda_larga", speed = "100", date = "16/12/2026 11:00:00", isB2C = true, statusCert = "Reprovada"))
        }
        val main = signIn(app)

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_history
        val list = main.progressAnimator.requireView().findViewById<RecyclerView>(R.id.rv_history)
        awaitText(list, "Reprovada")
        awaitText(list, "Executada")

        val chips = (0 until list.childCount).associate { row ->
            val group = list.getChildAt(row).findViewById<ChipGroup>(R.id.chips)
            val all = (0 until group.childCount).map { group.getChildAt(it) as Chip }
            all.last().text.toString() to all
        }
        fun color(id: Int) = app.getColor(id)
        for ((status, text, background) in listOf(
            Triple("Executada", R.color.green_text, R.color.chip_background_light_green),
            Triple("Reprovada", R.color.red_text, R.color.chip_background_light_red))) {
            val (type, speed, chip) = chips.getValue(status)
            assertEquals(color(text), chip.currentTextColor)
            assertEquals(color(background), chip.chipBackgroundColor!!.defaultColor)
            assertNotNull(chip.chipIcon)
            for (plain in listOf(type, speed)) {
                assertEquals(color(R.color.black), plain.currentTextColor)
                assertEquals(color(R.color.light_gray1), plain.chipBackgroundColor!!.defaultColor)
                assertNull(plain.chipIcon)
            }
        }
    }

    /** The B2B checks, router, terminal, certification and Lanbevan start on the B2B services tab: its cards are laid out, and the router card opens the router form. */
    @Test
    fun theB2bServicesTabsRouterCardOpensTheRouterForm() {
        val app = RuntimeEnvironment.getApplication()
        val main = signIn(app)
        val homeTabs = main.circuitItemLazy.requireView().findViewById<TabLayout>(R.id.tabs)
        homeTabs.selectTab(homeTabs.getTabAt(1))
        ShadowLooper.idleMainLooper()

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_services
        val remote = main.otherServicesFragment.requireView().findViewById<RecyclerView>(R.id.rv_services_advanced)
        val router = app.getString(R.string.router)
        awaitText(remote, router)
        (0 until remote.childCount).map { remote.getChildAt(it) }.first { textsOf(it).contains(router) }.performClick()
        assertEquals(RouterSetupActivity::class.java.name, awaitNextActivity(app).component!!.className)
    }

    private fun awaitText(list: RecyclerView, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!textsOf(list).contains(text) && System.currentTimeMillis() < end) awaitLayout(list)
        assertTrue(textsOf(list).contains(text))
    }

    private fun awaitLayout(list: RecyclerView) {
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        Thread.sleep(20)
    }
}
