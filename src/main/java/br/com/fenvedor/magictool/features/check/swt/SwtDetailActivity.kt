/*
 * Reuses the OLT detail screen for the SWT check: after the parent's start logic it retitles the
 * header, selects the SWT configuration in the view model and relabels the loading widget.
 */
package br.com.fenvedor.magictool.features.check.swt

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity
import br.com.fenvedor.magictool.widget.Loading
import app.auth.AppConfig
import app.vivo2.state.AppConfig as ActivityIntents

class SwtDetailActivity : OltDetailActivity() {

    companion object {
        @JvmField
        val launcher = ActivityIntents(11, 0)
    }

    /**
     * The order matters: super.onStart() comes first, so the SWT title and config set here are
     * what remain.
     */
    override fun onStart() {
        super.onStart()
        binding.header.setTitle(getString(R.string.check_swt))
        viewModel.setConfig(AppConfig.SWT)
        (binding.progressBar as Loading).setTitle(getString(R.string.check_execute_swt))
    }
}
