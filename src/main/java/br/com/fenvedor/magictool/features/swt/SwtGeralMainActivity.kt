package br.com.fenvedor.magictool.features.swt

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.auth.AppConfig
import app.auth2.ActivityActionLambda
import app.view.ViewUtils
import app.vivo2.state.OrderIntentFactory
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import alarm.ui.ClickDispatcher

/**
 * Activity para SWT que herda a lógica de EvbeTorMainActivity
 * e customiza a UI.
 */
class SwtGeralMainActivity : EvbeTorMainActivity() {
    companion object {
        /**
         * The input-ID screen builds its intent for this activity from this shared factory.
         */
        val intentFactory = OrderIntentFactory(8, 0)
    }

    override fun setupViews() {
        // Customiza o header com ícone e texto específicos
        binding.extraPanelTwo.apply {
            ipTypeButton.setImageResource(R.drawable.ic_active_erb)
            ipTypeLabel.text = "SWT"
            ViewUtils.setClickAction(ontContent, ActivityActionLambda(18, this@SwtGeralMainActivity))
            routerContent.setOnClickListener(ClickDispatcher(28, this@SwtGeralMainActivity))
        }
    }

    override fun onStart() {
        super.onStart()

        binding.headerBar.setTitle(getString(R.string.activ_swt))
        // Garante que o tipo de roteador está configurado como ERB
        viewModel.setRouterType(AppConfig.ERB)
        // The router type stays ERB here, and this flag marks the SWT flow instead.
        viewModel.swtMode = true

        // Exibe a opção "Facilidades" e oculta a de verificação
        binding.extraPanelTwo.apply {
            // Reapplied on every start, so these visibilities hold each time the screen returns to
            // the foreground.
            ViewUtils.show(facilitiesContent)
            ViewUtils.hide(checkContent)
        }
    }
}
