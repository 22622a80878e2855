package br.com.fenvedor.magictool.features.keycloak

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.FromLauncher.awaitNextActivity
import backend.FromLauncher.signInScreen
import backend.FromLauncher.textsOf
import backend.LocalBackend
import br.com.fenvedor.magictool.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * From the launcher's sign-in screen, the register link opens the form, whose Perfil offers the
 * default parameters' options; with the phone missing the send button stays off, the typed phone is
 * masked, and sending creates the account.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule
    val backend = LocalBackend()

    @Test
    fun aMissingPhoneKeepsSendOffAndTheCompleteFormCreatesTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        val signIn = signInScreen(app)
        signIn.findViewById<View>(R.id.ll_register).performClick()
        val next = awaitNextActivity(app)
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)

        val form = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val fields = mapOf(
            R.id.edt_login_rede to "tecnico7", R.id.edt_first_name to "Ana", R.id.edt_last_name to "Souza",
            R.id.edt_email to "ana@example.com", R.id.edt_confirm_email to "ana@example.com",
            R.id.ddb_seg to "B2C", R.id.ddb_reg to "SP", R.id.ddb_uf to "SP",
            R.id.edt_city to "Campinas", R.id.ddb_emp to "Parceira", R.id.edt_psw to "Senha@2024",
            R.id.edt_confirm_psw to "Senha@2024"
        )
        for ((id, text) in fields) form.findViewById<EditText>(id).setText(text)
        // A confirm password that differs shows the error; the matching one hides it.
        val confirmPsw = form.findViewById<EditText>(R.id.edt_confirm_psw)
        val pswError = form.findViewById<TextView>(R.id.confirm_psw_error)
        confirmPsw.setText("Senha@2025")
        assertEquals(View.VISIBLE, pswError.visibility)
        assertEquals("A senha deverá ser igual ao inserido", pswError.text.toString())
        confirmPsw.setText("Senha@2024")
        assertEquals(View.GONE, pswError.visibility)
        // Perfil is picked from the options of the default parameters' keycloack section.
        val perfil = form.findViewById<MaterialAutoCompleteTextView>(R.id.ddb_perfil)
        val loaded = System.currentTimeMillis() + 10_000
        while ((perfil.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < loaded) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf("Técnico", "Supervisor"), (0 until perfil.adapter.count).map { perfil.adapter.getItem(it).toString() })
        perfil.setText(perfil.adapter.getItem(0).toString(), false)
        ShadowLooper.idleMainLooper()
        val send = form.findViewById<View>(R.id.btn_send)
        assertFalse(send.isEnabled)

        val phone = form.findViewById<EditText>(R.id.edt_tel)
        phone.setText("11987654321")
        assertEquals("(11) 98765-4321", phone.text.toString())
        assertTrue(send.isEnabled)

        send.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(textsOf(dialog.window!!.decorView).contains("Usuário criado com sucesso!"))
    }
}
