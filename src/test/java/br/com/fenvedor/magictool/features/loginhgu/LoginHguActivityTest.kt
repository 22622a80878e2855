package br.com.fenvedor.magictool.features.loginhgu

import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.waitFor
import backend.FromLauncher.signIn
import backend.FromLauncher.textsOf
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.hgu.HguActivity
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguLogActivity
import br.com.fenvedor.magictool.widget.HguInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper

/**
 * The HGU connection without a service order, from the launcher: the services tab's card asks for activity type and
 * speed (each picked from its dropdown's list), then the HGU sign-in, whose connection steps each show
 * their row before the HGU screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginHguActivityTest {
    @get:Rule
    val backend = LocalBackend()

    @Test
    fun withoutOrderTheConnectionStepsLeadToTheHguScreenOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The phone is on the customer's Wi-Fi, whose gateway is the HGU.
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = (1 shl 24) or (15 shl 16) or (168 shl 8) or 192 })
        val main = signIn(app)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_services
        ShadowLooper.idleMainLooper()
        main.themeManager.requireView().findViewById<View>(R.id.mc_act_without_os).performClick()
        val activity = Robolectric.buildActivity(LoginHguActivity::class.java, awaitNextActivity(app)).setup().get()

        val speed = activity.findViewById<AutoCompleteTextView>(R.id.ddb_speed)
        val type = activity.findViewById<AutoCompleteTextView>(R.id.ddb_activity_type)
        val next = activity.findViewById<View>(R.id.bt_continue)
        assertFalse(next.isEnabled)
        pick(speed, "100Mbps")
        assertFalse(next.isEnabled)
        pick(type, "Reparo")
        assertTrue(next.isShown && next.isEnabled)
        next.performClick()
        ShadowLooper.idleMainLooper()

        // The sign-in form shows the chosen speed's value on the HGU card.
        val card = textsOf(activity.findViewById<HguInfo>(R.id.hguInfo))
        assertTrue(card.toString(), "100" in card)
        assertEquals("192.168.15.1", activity.findViewById<EditText>(R.id.et_ip_id).text.toString())
        activity.findViewById<EditText>(R.id.et_password_id).setText("senha-hgu")
        activity.findViewById<View>(R.id.bt_continue).performClick()
        val hgu = awaitNextActivity(app)

        assertEquals(HguActivity::class.java.name, hgu.component!!.className)
        // The step rows may still be drawing their last state when the HGU screen is started.
        waitFor { textsOf(activity.findViewById(R.id.cl_steps)).takeIf { it.containsAll(listOf("Sessão SSH aberta em 192.168.15.1", "Informações do HGU 192.168.15.1 carregadas")) } }
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val later = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(later.toString(), HguActivity::class.java.name in later)

        // A step's row opens its detail lines in the HGU log.
        val steps = activity.findViewById<ViewGroup>(R.id.cl_steps)
        (0 until steps.childCount).map(steps::getChildAt).first { "Sessão SSH aberta em 192.168.15.1" in textsOf(it) }.performClick()
        val log = shadowOf(app).nextStartedActivity
        assertEquals(LoginHguLogActivity::class.java.name, log.component!!.className)
        val logScreen = Robolectric.buildActivity(LoginHguLogActivity::class.java, log).setup().get()
        assertEquals("Sessão SSH aberta em 192.168.15.1", logScreen.findViewById<TextView>(R.id.tv_log).text.toString())
    }

    /** Opens [field]'s dropdown and taps the row showing [label] in its popup list. */
    private fun pick(field: AutoCompleteTextView, label: String) {
        assertTrue(field.isShown && field.isEnabled)
        field.showDropDown()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        val list = popup.listView!!
        popup.performItemClick((0 until list.adapter.count).first { list.adapter.getItem(it) == label })
        ShadowLooper.idleMainLooper()
    }
}
