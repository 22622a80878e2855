package br.com.fenvedor.magictool.features.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthViewModel
import app.auth2.updateUserTask
import app.chat2.ChatFragment
import app.feed.HistoryFragment
import app.feed.OrdersFragment
import app.main2.MainActivityHandler
import app.services.ActivationFragment
import app.services.ServicesB2bFragment
import app.ui.HomeFragment
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: the bottom navigation (home, services, history, chat) switches between fragments
 * that are all added once and then shown or hidden. Services and history pick their B2C or B2B
 * fragment from the stored service type.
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

    @JvmField
    val circuitItemLazy = HomeFragment()

    @JvmField
    val themeManager = ActivationFragment()

    @JvmField
    val otherServicesFragment = ServicesB2bFragment()

    @JvmField
    val progressAnimator = OrdersFragment()

    @JvmField
    val otherHistoryFragment = HistoryFragment()

    @JvmField
    val checkProgrammingPending = ChatFragment()

    @JvmField
    var currentFragment: Fragment = circuitItemLazy

    private val handler = MainActivityHandler(this)

    private val authViewModel: AuthViewModel by viewModel()

    /** Asks the permissions the PDF picker needs; the handler opens the picker once all are granted. */
    val pdfPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), handler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userName = supportFragmentManager
        val transaction = userName.beginTransaction()
        for (restored in userName.fragments) {
            if (restored.id == R.id.container) transaction.remove(restored)
        }
        for (fragment in listOf<Fragment>(
            checkProgrammingPending, otherHistoryFragment, progressAnimator,
            otherServicesFragment, themeManager
        )) {
            transaction.add(R.id.container, fragment).hide(fragment)
        }
        transaction.add(R.id.container, circuitItemLazy).commit()
        val navigation = binding.bottomNavigation as BottomNavigationView
        navigation.setOnItemSelectedListener(handler)
        // Registers this device (app version, push token, model) for the signed-in user.
        lifecycleScope.launch { authViewModel.updateUserTask() }
    }

    /** Called before the PDF picker opens; nothing needs preparing here. */
    fun onPermissionsGranted() {
    }
}
