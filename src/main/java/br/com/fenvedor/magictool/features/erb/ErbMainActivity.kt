/*
 * ERB variant of the EvbeTor main screen. setupViews relabels the second extra panel as SWT, hides
 * its ONT content unless the launching intent sets is_swt to true, and wires the click handlers.
 * onStart selects the ERB router type, marks params as loaded, shows facilities, hides check
 * content and retitles the header to ROUTER-ERB when RouterSession.swtEnabled is false.
 */
package br.com.fenvedor.magictool.features.erb

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import alarm.ui.ClickDispatcher
import app.auth.AppConfig
import app.dispatch.BackClickListener
import app.lp.RouterSession
import app.view.ViewUtils

class ErbMainActivity : EvbeTorMainActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun setupViews() {
        binding.extraPanelTwo.apply {
            // A missing extra reads as false, so the ONT entry stays hidden unless is_swt is
            // explicitly true.
            if (!intent.getBooleanExtra("is_swt", false)) {
                ViewUtils.hide(ontContent)
            }

            ipTypeButton.setImageResource(R.drawable.ic_active_erb)
            ipTypeLabel.text = "SWT"
            ViewUtils.setOnClick(ontContent, BackClickListener(9, this@ErbMainActivity))
            routerContent.setOnClickListener(ClickDispatcher(6, this@ErbMainActivity))
        }
    }

    override fun onStart() {
        super.onStart()
        binding.headerBar.setTitle(getString(R.string.activ_erb))
        viewModel.setRouterType(AppConfig.ERB)
        viewModel.paramsLoaded = true
        binding.extraPanelTwo.apply {
            ViewUtils.show(facilitiesContent)
            ViewUtils.hide(checkContent)
        }

        val router = RouterSession.evbeTor
        // Only an explicit false replaces the activ_erb title set above.
        if (RouterSession.swtEnabled == false) {
            binding.headerBar.setTitle("ROUTER-ERB")
        }
    }
}
