/*
 * Reuses the OLT detail screen for the config check by changing, on every start, the header title,
 * the view model's router type (CONFIG) and the loading widget's title.
 */
package br.com.fenvedor.magictool.features.check.config

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity
import br.com.fenvedor.magictool.widget.Loading
import app.auth.AppConfig
import app.vivo2.state.AppConfig as ActivityCompanion

class ConfigDetailActivity : OltDetailActivity() {

    companion object {
        @JvmField
        val launcher = ActivityCompanion(9, 0)
    }

    /**
     * These run after super.onStart, so they are applied last on each start.
     */
    override fun onStart() {
        super.onStart()

        binding.header.setTitle(getString(R.string.check_config))

        viewModel.setRouterType(AppConfig.CONFIG)

        (binding.progressBar as Loading).setTitle(getString(R.string.check_execute_config))
    }

}
