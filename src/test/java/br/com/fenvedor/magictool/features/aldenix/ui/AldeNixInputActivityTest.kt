package br.com.fenvedor.magictool.features.aldenix.ui

import android.view.View
import android.widget.AutoCompleteTextView
import app.auth.AppPreferences
import backend.FromLauncher.waitFor
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper

/** The IP Light form of the services tab; every field is required, then the HGU sign-in opens with the order saved. */
@RunWith(RobolectricTestRunner::class)
class AldeNixInputActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @Test
    fun aMissingFieldStopsTheFormAndAFullOneOpensTheHguSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AldeNixInputActivity::class.java, AldeNixInputActivity.createIntent(app))
            .setup().get()
        fun field(id: Int) = activity.findViewById<TextInputLayout>(id)
        field(R.id.til_id_vantine).editText!!.setText("8450")
        field(R.id.til_slid).editText!!.setText("ABCD123456")
        // The mask is picked from the field's dropdown, which offers the table's masks.
        val masks = field(R.id.til_subnet_mask)
        waitFor { (masks.editText as AutoCompleteTextView).adapter?.count?.takeIf { it > 0 } }
        tap(masks.findViewById(com.google.android.material.R.id.text_input_end_icon))
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        val offered = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        val picked = offered.indexOf("255.255.255.248")
        assertTrue(picked >= 0)
        list.setSelection(picked)
        ShadowLooper.idleMainLooper()
        list.performItemClick(list.getChildAt(picked - list.firstVisiblePosition), picked, picked.toLong())
        field(R.id.til_ip_address).editText!!.setText("200.20.30.41")
        field(R.id.til_ip_gateway).editText!!.setText("200.20.30.46")
        val prefs = GlobalContext.get().get<AppPreferences>()

        activity.findViewById<View>(R.id.btn_continue).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Campo obrigatório.", field(R.id.til_vlan).error?.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(prefs.getAldeNixParams())

        field(R.id.til_vlan).editText!!.setText("1203")
        activity.findViewById<View>(R.id.btn_continue).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginHguActivity::class.java.name, next.component!!.className)
        val saved = prefs.getAldeNixParams()!!
        assertEquals("8450", saved.idVantive)
        assertEquals("1203", saved.vLan)
        assertEquals("200.20.30.46", saved.ipGateway)
        assertEquals("192.168.15.1", saved.ipHgu)
        assertEquals("255.255.255.248", saved.subnetMask)
    }

    private fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }
}
