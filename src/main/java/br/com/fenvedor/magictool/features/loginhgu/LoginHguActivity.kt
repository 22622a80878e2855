package br.com.fenvedor.magictool.features.loginhgu

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.log.ui.IntentExtraReader
import app.ui.binding.MultiLayoutBinding2
import br.com.fenvedor.magictool.R
import app.ui2.BaseActivity as FragmentHostActivity
import java.io.Serializable
import launch.ActivityMode

class LoginHguActivity : FragmentHostActivity() {
    private val mode: Serializable? by lazy {
        intent.getSerializableExtra(IntentExtraReader.EXTRA_MODE_LOGIN_HGU)
    }

    /**
     * Inflates and sets the graph on every call, replacing any graph already in place. Needs a
     * NavHostFragment with id nav_host in the current layout, or the cast throws.
     */
    fun navigateToFragment(fragmentId: Int) {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHostFragment.navController

        // Inflate the login navigation graph
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_login_hgu)

        // Start it at the requested destination
        navGraph.setStartDestination(fragmentId)
        // The intent extras become the start destination's arguments.
        navController.setGraph(navGraph, intent.extras)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MultiLayoutBinding2.inflateLoginHgu(layoutInflater)
        // Both layout variants have a ConstraintLayout root and are shown the same way.
        when (binding.variant) {
            0 -> setContentView(binding.rootGroup as ConstraintLayout)
            else -> setContentView(binding.rootGroup as ConstraintLayout)
        }

        // With a missing or unknown mode no graph is set, so the nav host stays empty.
        when(mode) {
            ActivityMode.ACTIVITY_WITH_OS -> navigateToFragment(R.id.loginHguFragment)
            ActivityMode.ACTIVITY_WITHOUT_OS -> navigateToFragment(R.id.infoHguFragment)
            else -> {}
        }
    }

    companion object
}
