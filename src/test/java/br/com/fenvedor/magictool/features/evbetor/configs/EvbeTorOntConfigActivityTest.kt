package br.com.fenvedor.magictool.features.evbetor.configs

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.heartbeat.NavigationHelper
import app.lp.RouterSession
import backend.FromLauncher.textsOf
import backend.FromLauncher.waitFor
import backend.SignedInBackend
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The ONT card of the services tab; Aplicar checks the form, then the SLID is written to the ONT through the Python step. */
@RunWith(RobolectricTestRunner::class)
class EvbeTorOntConfigActivityTest {
    @get:Rule
    val backend = SignedInBackend()

    @After
    fun clear() = RouterSession.clear()

    @Test
    fun aShortSlidIsRefusedAndATenCharacterOneIsWritten() {
        val app = RuntimeEnvironment.getApplication()
        val intent = NavigationHelper.createOntConfigIntent(app, TrackingType.IAT, null)
        val ont = Robolectric.buildActivity(EvbeTorOntConfigActivity::class.java, intent).setup().get()
        pickModel(ont, "NOKIA", "G-010G-Q")
        assertFalse(ont.findViewById<View>(R.id.edt_psw).isShown)

        ont.findViewById<EditText>(R.id.edt_slid).setText("1234567")
        tap(ont.findViewById(R.id.btn_apply))
        assertTrue(shown("Preencha o SLID com 10 caracteres."))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive))

        ont.findViewById<EditText>(R.id.edt_slid).setText("1234567890")
        apply(ont, "SLID 1234567890 configurado na ONT NOKIA G-010G-Q")
        assertFalse(ont.isFinishing)
    }

    companion object {
        fun shown(text: String): Boolean =
            ShadowDialog.getShownDialogs().any { it.isShowing && textsOf(it.window!!.decorView).contains(text) }

        fun tap(view: View) {
            assertTrue(view.isShown && view.isEnabled)
            view.performClick()
            ShadowLooper.idleMainLooper()
        }

        /** Opens the dropdown and taps the row of [item] in its list. */
        private fun pick(view: AutoCompleteTextView, item: String) {
            assertTrue(view.isShown)
            view.showDropDown()
            ShadowLooper.idleMainLooper()
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
            val row = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
            list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
            ShadowLooper.idleMainLooper()
        }

        /** The vendor and model picked once the parameters have filled the vendor list. */
        fun pickModel(ont: Activity, vendor: String, model: String) {
            val vendors = ont.findViewById<AutoCompleteTextView>(R.id.ddb_vendor)
            waitFor { vendors.adapter?.takeIf { it.count > 0 } }
            pick(vendors, vendor)
            pick(ont.findViewById(R.id.ddb_models), model)
        }

        /** Aplicar, the Ethernet sheet and the airplane-mode prompt closed, then "Iniciar Configuração": [message] and the success panel. */
        fun apply(ont: Activity, message: String) {
            tap(ont.findViewById(R.id.btn_apply))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue))
            val start = ont.findViewById<TextView>(R.id.btn_finish)
            assertEquals("Iniciar Configuração", start.text.toString())
            tap(start)
            waitFor { shown(message).takeIf { it } }
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue))
            assertEquals("Configuração finalizada com sucesso.", ont.findViewById<TextView>(R.id.tv_loading_msg).text.toString())
        }
    }
}
