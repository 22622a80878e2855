package br.com.fenvedor.magictool.features.b2c.clientnoconnection

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.ui2.BaseActivity
import app.ui.binding.MultiLayoutBinding2
import br.com.fenvedor.magictool.R

/**
 * Hosts the HGU login navigation graph and starts it at loginHguFragment.
 */
class ClientNoConnectionLoginHguActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var inflateLoginHgu = MultiLayoutBinding2.inflateActivityLoginHgu(layoutInflater)
        val variant = inflateLoginHgu.variant
        val i = inflateLoginHgu.rootGroup
        // Both branches cast to ConstraintLayout, so every variant's root must be one.
        val root3 = when (variant) {
            0 -> (i as ConstraintLayout)
            else -> (i as ConstraintLayout)
        }
        setContentView(root3)

        // Lookup works only after setContentView, because nav_host lives in that layout.
        var navHostFragment = (supportFragmentManager.findFragmentById(
            R.id.nav_host) as NavHostFragment)
        var int = navHostFragment.navController.navInflater.inflate(R.navigation.nav_login_hgu)
        int.setStartDestination(R.id.loginHguFragment)
        // Written into the intent before its extras become the graph's start arguments, so the
        // start fragment receives show_switch.
        intent.putExtra("show_switch", true)
        navHostFragment.navController.setGraph(int, intent.extras)
        // Reset on every creation, including recreation.
        ClientNoConnectionValidationActivity.userName = false
    }
}
