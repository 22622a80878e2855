package br.com.fenvedor.magictool.features.loginhgu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MultiLayoutBinding2
import br.com.fenvedor.magictool.R
import app.ui2.BaseActivity as FragmentHostActivity
import java.io.Serializable
import launch.ActivityMode

class LoginHguActivity : FragmentHostActivity() {
    /** A plain intent (the services tab's "without OS" card) starts without a service order. */
    val mode: Serializable? by lazy {
        intent.getSerializableExtra(EXTRA_START_SCREEN) ?: ActivityMode.ACTIVITY_WITHOUT_OS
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
        val binding = MultiLayoutBinding2.inflateActivityLoginHgu(layoutInflater)
        // Both layout variants have a ConstraintLayout root and are shown the same way.
        when (binding.classId) {
            0 -> setContentView(binding.item as ConstraintLayout)
            else -> setContentView(binding.item as ConstraintLayout)
        }

        // With an unknown mode no graph is set, so the nav host stays empty.
        when(mode) {
            ActivityMode.ACTIVITY_WITH_OS -> navigateToFragment(R.id.loginHguFragment)
            ActivityMode.ACTIVITY_WITHOUT_OS -> navigateToFragment(R.id.infoHguFragment)
            else -> {}
        }
    }

    companion object {
        /** Extra with the ActivityMode the flow starts in. */
        const val EXTRA_START_SCREEN = "arg_start_screen"

        /** The launcher other screens reach this one through. */
        @JvmField
        val DEFAULT_OPTIONS = this

        /** Opens the flow at [fragment]: InfoHguFragment without a service order, LoginHguFragment with one. */
        fun newIntent(context: Context, fragment: String): Intent =
            Intent(context, LoginHguActivity::class.java).putExtra(
                EXTRA_START_SCREEN,
                if (fragment == "InfoHguFragment") ActivityMode.ACTIVITY_WITHOUT_OS else ActivityMode.ACTIVITY_WITH_OS
            )

        fun createIntent(context: Context, fragment: String): Intent = newIntent(context, fragment)
    }
}
