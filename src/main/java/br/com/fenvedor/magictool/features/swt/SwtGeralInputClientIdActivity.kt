package br.com.fenvedor.magictool.features.swt

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import app.auth.AppConfig
import app.location.saveString
import app.view.ViewUtils
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity
import br.com.fenvedor.magictool.widget.HeaderSmall

/**
 * Activity para capturar o ID Vantive (Order ID).
 * Subclasse de EvbeTorInputClientIdActivity com modo SWT_GERAL específico.
 */
class SwtGeralInputClientIdActivity : EvbeTorInputClientIdActivity() {

    /**
     * Carrega o ID Vantive salvo em "swt_geral_last_id_vantive".
     */
    override fun loadSavedClientId() {
        (binding.etOrderId as EditText).setText(
            getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
                .getString("swt_geral_last_id_vantive", "") ?: ""
        )
    }

    /**
     * Salva o ID Vantive em "swt_geral_last_id_vantive" e navega para SwtGeralMainActivity.
     *
     * @param navigateAction ação executada após iniciar SwtGeralMainActivity
     */
    override fun saveClientIdAndNavigate(navigateAction: kotlin.Function0<kotlin.Unit>) {
        // File name and key must match loadSavedClientId, or the saved ID is not read back on the
        // next visit.
        val preferences = getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        // Salva o Order ID digitado em "swt_geral_last_id_vantive"
        val clientId = (binding.etOrderId as EditText).text.toString()
        // Stored exactly as typed, including an empty string, which overwrites any earlier ID.
        preferences.saveString("swt_geral_last_id_vantive", clientId)

        // Inicia SwtGeralMainActivity
        startActivity(Intent(this, SwtGeralMainActivity::class.java))
        // Runs after the start request for SwtGeralMainActivity has been issued.
        navigateAction()
    }

    override fun onStart() {
        // Title, router type and checkbox visibility are reapplied on every start, after the
        // parent's onStart.
        super.onStart()
        (binding.header as HeaderSmall).setTitle(getString(R.string.activ_swt))
        // Para SwtGeral, o AppConfig será SWT_GERAL
        viewModel.routerType = AppConfig.SWT_GERAL
        // Exibe a checkbox cbLight
        ViewUtils.show(binding.cbLight as CheckBox)
    }
}
