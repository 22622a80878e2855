package br.com.fenvedor.magictool.features.setupphonedetails

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiInfo
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.phonedetails.monitor.PhoneDetailsObserver
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.databinding.ActivitySetupPhoneDetailsBinding
import app.devices.HostAdapter as NetworkStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import phonedetails.SetupPhoneDetailsViewModel
import state.ScreenState

class SetupPhoneDetailsActivity : BaseActivity() {
    lateinit var binding: ActivitySetupPhoneDetailsBinding
    private val viewModel: SetupPhoneDetailsViewModel by viewModel()

    private var retryCount = INITIAL_STATE

    var networkStatus: NetworkStatus? = null
    lateinit var wifiInfo: WifiInfo

    /** Phone-info answers that came back not ok; the fifth one opens the main screen. */
    var retryRequestAPIGetPhoneInfo = 0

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

        // The stored HGU request, then the HGU info, then the phone info polled every second.
        viewModel.getInfoHGURequest.observe(this, Observer(PhoneDetailsObserver(0, this)))
        viewModel.getInfoHGUResponse.observe(this, Observer(PhoneDetailsObserver(1, this)))
        viewModel.getPhoneInfoResponse.observe(this, Observer(PhoneDetailsObserver(2, this)))
        viewModel.doRefresh()
    }

    /** Reading the HGU info failed: the loading ends and the flow starts again once. */
    fun errorFetchAPIGetInfoHGU() {
        setHeaderStatus()
        if (INITIAL_STATE == retryCount) {
            retryCount++
            viewModel.doRefresh()
        }
    }

    companion object {
        private const val INITIAL_STATE = 0

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SetupPhoneDetailsActivity::class.java)
    }
}

/** The screen's view model, as its observers read it. */
val SetupPhoneDetailsActivity.viewModel: SetupPhoneDetailsViewModel
    get() = getViewModel()
