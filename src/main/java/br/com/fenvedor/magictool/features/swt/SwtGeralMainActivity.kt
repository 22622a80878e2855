package br.com.fenvedor.magictool.features.swt

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.auth.AppConfig
import app.vivo2.state.ScreenConfig
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import app.view.ViewUtils
import app.vivo2.state.OrderIntentFactory
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import app.lp.RouterSession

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
            ViewUtils.setClickAction(ontContent as CardView) { startActivity(ScreenConfig.createIntent(this@SwtGeralMainActivity, TrackingType.IAT, true)); viewModel.reportTaskResult(RouterSession.evbeTor?.idVantive, TaskType.PRE_SWT, Status.IN_PROGRESS, null) }
            routerContent.setOnClickListener { viewModel.reportTaskResult(RouterSession.evbeTor?.idVantive, TaskType.PRE_ROUTER, Status.IN_PROGRESS, null); startActivity(ScreenConfig.createIntent(this@SwtGeralMainActivity, TrackingType.IAT, false)) }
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
            ViewUtils.show(facilitiesContent as CardView)
            ViewUtils.hide(checkContent as CardView)
        }
    }
}
