package br.com.fenvedor.magictool.features.setupphonedetails

import android.net.wifi.WifiInfo
import android.os.Bundle
import androidx.core.view.isVisible
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.databinding.ActivitySetupPhoneDetailsBinding
import network.NetworkStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import phonedetails.SetupPhoneDetailsViewModel
import state.ScreenState

class SetupPhoneDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivitySetupPhoneDetailsBinding
    private val viewModel: SetupPhoneDetailsViewModel by viewModel()

    private var retryCount = INITIAL_STATE

    private var networkStatus: NetworkStatus? = null
    private var wifiInfo: WifiInfo? = null

    fun getViewModel(): SetupPhoneDetailsViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupPhoneDetailsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        binding.header.secondView.setOnClickListener { viewModel.doRefresh() }
        binding.header.firstView.setOnClickListener { finish() }
        binding.ivWifiStatus.setOnClickListener { viewModel.statusWifi() }

        viewModel.onNetWorkResult.observe(this) { state ->
            binding.rvItems.isVisible = state != null
        }
        viewModel.hostData.observe(this) { hosts ->
            binding.ivRecommendations.isVisible = hosts.isEmpty()
        }
        // This retries automatically only once per activity instance. retryCount goes from 0 to 1
        // on the first error, and later errors are ignored.
        viewModel.error.observe(this) {
            if (INITIAL_STATE == retryCount) {
                retryCount++
                viewModel.doRefresh()
            }
        }
        // This is set after the observers are registered, so the first state from the repository
        // reaches the list observer without a refresh.
        viewModel.onNetWorkResult.value = ScreenState.of(viewModel.repository.getData())
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
