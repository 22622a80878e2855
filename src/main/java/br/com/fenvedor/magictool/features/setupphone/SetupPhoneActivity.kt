package br.com.fenvedor.magictool.features.setupphone

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import app.ui.binding.ActivitySetupPhoneBinding
import coil.load
import com.jaredrummler.android.device.DeviceName
import kotlinx.coroutines.launch
import app.auth.NetworkUtils
import app.setupphone.LineStatusUpdater
import app.setupphone.SetupPhoneClickListener
import app.setupphone.SetupPhoneStateHandler
import app.setupphone.SetupPhoneViewModel
import app.setupphone.VoipStatusUpdater
import app.vivo2.state.AppConfig

class SetupPhoneActivity : BaseActivity() {
    lateinit var binding: ActivitySetupPhoneBinding

    /**
     * NONE skips locking because the view model is only read from the main thread. Being lazy
     * delays ViewModelProvider until first use, after the activity is attached.
     */
    val viewModel: SetupPhoneViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SetupPhoneViewModel>()
    }

    lateinit var wifiInfo: WifiInfo
    @JvmField var retryCount = 0
    @JvmField var isRefreshing = false

    /**
     * Returning from any activity started through this launcher re-reads the Wi-Fi state, whatever
     * the result code, so the screen reflects changes made there.
     */
    @JvmField val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateConnectionInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupPhoneBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The binding must be inflated first, since the refresh writes straight into its views.
        updateConnectionInfo()

        binding.header.secondView.setOnClickListener(SetupPhoneClickListener(this, clickIdRefresh))
        binding.header.firstView.setOnClickListener(SetupPhoneClickListener(this, clickIdBack))
        binding.btDetails.setOnClickListener(SetupPhoneClickListener(this, clickIdDetail))

        viewModel.hguRequestState.observe(this, Observer(SetupPhoneStateHandler(this, STATE_ID_HGU_REQUEST)))
        viewModel.hguInfoState.observe(this, Observer(SetupPhoneStateHandler(this, STATE_ID_HGU_INFO)))
        viewModel.phoneInfoState.observe(this, Observer(SetupPhoneStateHandler(this, STATE_ID_PHONE_INFO)))

        // Observers are registered above so the posted initial state reaches the HGU request
        // handler. postValue delivers it on the main thread later, not during onCreate.
        viewModel.hguRequestState.postValue(AppConfig.toResource(viewModel.dataSource.getHguInfoRequest()))
    }

    fun updateConnectionInfo() {

        val wifiManager = getSystemService(WIFI_SERVICE) as WifiManager
        this.wifiInfo = wifiManager.connectionInfo
        binding.header.thirdView.setText(R.string.your_current_connection)

        val imageView = binding.ivNetworkStatus
        // Signal quality: -70 dBm and above is good, -75 to -71 is fair, below is poor
        val iconResId =
            if (wifiInfo.rssi >= -70) {
                R.drawable.ic_wifi_green
            } else if (wifiInfo.rssi >= -75 && wifiInfo.rssi < -70) {
                R.drawable.ic_wifi_yellow
            } else {
                R.drawable.ic_wifi_red
            }


        imageView.load(iconResId)

        binding.tvSignalValue.text = getString(R.string.rssi_value, wifiInfo.rssi.toString())

        // Uses the same thresholds as the icon, so both must change together. For example, -72 dBm
        // gives a yellow icon and yellow text.
        val colorResId =
            if (wifiInfo.rssi >= -70) {
                R.color.status_green
            } else if (wifiInfo.rssi >= -75 && wifiInfo.rssi < -70) {
                R.color.status_yellow
            } else {
                R.color.status_red
            }
        binding.tvSignalValue.setTextColor(ContextCompat.getColor(this, colorResId))

        val manufacturer = Build.MANUFACTURER
        val device = Build.DEVICE
        val name = Build.MODEL

        // Capitalize the first letter of each word of the model name
        val formattedName =
            if (TextUtils.isEmpty(name)) name else {
                // Only a letter clears the flag. Digits keep it set and other letters keep their
                // case, so "galaxy s22 ultra" becomes "Galaxy S22 Ultra" and "x 9pro" becomes "X
                // 9Pro".
                val chars = name.toCharArray()
                val result = StringBuilder()
                var capitalizeNext = true
                for (c in chars) {
                    if (capitalizeNext && Character.isLetter(c)) {
                        result.append(Character.toUpperCase(c))
                        capitalizeNext = false
                        continue
                    }

                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }

                    result.append(c)
                }

                result.toString()
            }

        val modelName = DeviceName.getDeviceName(device, name, formattedName)
        binding.tvDeviceModel.text = "$manufacturer $modelName"

        val version = "Android ${Build.VERSION.RELEASE}"
        binding.tvAndroidVersion.text = version

        val ip = NetworkUtils.getLocalIpAddress()
        binding.tvIpValue.text = ip

        // Each refresh starts new updater coroutines. They end with lifecycleScope when the
        // activity is destroyed.
        val line = lifecycleScope
        line.launch(block = LineStatusUpdater(this))

        lifecycleScope.launch(block = VoipStatusUpdater(this))
    }

    companion object {
        /**
         * The shared listener and handler tell their actions apart by these ids, so ids within
         * each group must stay distinct.
         */
        private const val clickIdRefresh = 0
        private const val clickIdBack = 1
        private const val clickIdDetail = 2
        private const val STATE_ID_HGU_REQUEST = 0
        private const val STATE_ID_HGU_INFO = 1
        private const val STATE_ID_PHONE_INFO = 2
    }
}
