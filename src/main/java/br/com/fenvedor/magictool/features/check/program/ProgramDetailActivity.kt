/*
 * Reuses the OLT detail screen for the program check. On each start, after the parent's own setup,
 * it retitles the header, switches the view model to the PROGRAM configuration and relabels the
 * loading widget.
 */
package br.com.fenvedor.magictool.features.check.program

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity
import br.com.fenvedor.magictool.widget.Loading
import app.auth.AppConfig
import app.vivo2.state.AppConfig as IntentFactory

class ProgramDetailActivity : OltDetailActivity() {

    companion object {
        @JvmField
        val launcher = IntentFactory(11, 0)
    }

    /**
     * super.onStart() runs first, so the title, config and loading label set here are the ones
     * left in place.
     */
    override fun onStart() {
        super.onStart()
        binding.header.setTitle(getString(R.string.check_program))
        viewModel.setConfig(AppConfig.PROGRAM)
        (binding.progressBar as Loading).setTitle(getString(R.string.check_execute_program))
    }
}
