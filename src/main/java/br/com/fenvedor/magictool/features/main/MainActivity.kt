package br.com.fenvedor.magictool.features.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthViewModel
import app.auth2.updateUserTask
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: the fragment container above the bottom navigation (home, services, history,
 * chat). The tab fragments and app.main2.MainActivityHandler, which shows one tab and hides the
 * others, join here as they come into the build.
 */
class MainActivity : BaseActivity() {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        @JvmField
        val DEFAULT_STEP = 0

        @JvmField
        val defaultConfig = 0

        @JvmField
        val companionId = 0

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    lateinit var binding: ActivityMainBinding

    lateinit var userName: FragmentManager

    /** The tab on show; the bottom navigation hides it when another tab is chosen. */
    @JvmField
    var currentFragment: Fragment? = null

    private val authViewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userName = supportFragmentManager
        // Registers this device (app version, push token, model) for the signed-in user.
        lifecycleScope.launch { authViewModel.updateUserTask() }
    }
}
