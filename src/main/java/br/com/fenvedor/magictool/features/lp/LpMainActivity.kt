/*
 * Replaces the inherited click wiring so the router result row opens LpOntConfigActivity. Every
 * onStart sets the title and AppConfig.LP router type, and shows only the check panel.
 */
package br.com.fenvedor.magictool.features.lp

import android.content.Context
import android.content.Intent
import app.auth.AppConfig
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.lp.configs.LpOntConfigActivity
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity
import extensions.hide
import app.view.show

class LpMainActivity : EvbeTorMainActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LpMainActivity::class.java)
    }

    /**
     * No super call, so this row's listener is the only one this override sets up.
     */
    override fun setupClickListeners() {
        binding.extraPanelTwo.llResultRouter.setOnClickListener {
            startActivity(Intent(this, LpOntConfigActivity::class.java))
        }
    }

    override fun onStart() {
        // Called first, so the title, router type and panel visibility below override anything the
        // parent's onStart sets.
        super.onStart()

        binding.headerBar.setTitle(getString(R.string.active_lp))
        viewModel.setRouterType(AppConfig.LP)

        binding.extraPanelTwo.routerContent.hide()
        binding.extraPanelTwo.facilitiesContent.hide()
        binding.extraPanelTwo.checkContent.show()
    }
}
