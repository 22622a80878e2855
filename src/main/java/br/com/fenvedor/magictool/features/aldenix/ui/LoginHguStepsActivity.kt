package br.com.fenvedor.magictool.features.aldenix.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import androidx.core.content.ContextCompat as ColorConstants
import app.ui.binding.DialogBinding
import app.ui.binding.ItemViewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.hgu.OrderViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.loading.AlertDialogHelper
import app.auth.NetworkUtils
import app.view.ViewUtils
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginHguStepsActivity : BaseActivity() {
    lateinit var binding: DialogBinding
    val viewModel: OrderViewModel by viewModel()
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var lastLocation: Location? = null
    private val equipmentId: String by lazy { intent.getStringExtra("equipment_id").orEmpty() }
    private val requestId: String by lazy { intent.getStringExtra("request_id").orEmpty() }
    private val serialNumber: String by lazy { intent.getStringExtra("serial_number").orEmpty() }
    private val macAddress: String by lazy { intent.getStringExtra("mac_address").orEmpty() }
    private val latitudeArg: String by lazy { intent.getStringExtra("latitude").orEmpty() }
    private val longitudeArg: String by lazy { intent.getStringExtra("longitude").orEmpty() }
    private val userLogin: String by lazy { intent.getStringExtra("user_login").orEmpty() }
    private val ipAddress: String by lazy { intent.getStringExtra("ip_address").orEmpty() }

    @JvmField var pendingSession: ItemViewBinding? = null
    @JvmField var isProcessing: Boolean = false

    /**
     * Builds a new request on each call, and transactionId is fresh every time, so repeated taps
     * send distinct transactions. With no known location both coordinates go as 0.0. With no
     * session the token is sent empty.
     */
    fun requestHguInfo() {
        val model = GetInfoHGURequestModel(
            userLogin = viewModel.sessionData.value?.userLogin,
            login = userLogin,
            serial = serialNumber,
            macAddress = macAddress,
            deviceId = equipmentId,
            deviceMac = NetworkUtils.getWlanMacAddress(),
            ipAddress = NetworkUtils.getLocalIpAddress(),
            transactionId = UUID.randomUUID().toString(),
            order = requestId,
            token = viewModel.sessionData.value?.keyCloakToken?.accessToken.orEmpty(),
            appVersion = "3.12.102",
            latitude = lastLocation?.latitude ?: 0.0,
            longitude = lastLocation?.longitude ?: 0.0,
            latitudeArg = latitudeArg,
            longitudeArg = longitudeArg,
        )
        // Runs in the view model's scope rather than the activity's lifecycle scope.
        viewModel.viewModelScope.launch {
            viewModel.executeHguConnectFlow(request = model, canEnableBle = false)
        }
    }

    fun checkLocationPermission() {

        // A location is read only when both coarse and fine permissions are granted. If either is
        // missing, the request is sent without one.
        if (ColorConstants.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            &&
            ColorConstants.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {

            val locationTask = mFusedLocationClient.lastLocation
            // The listener is bound to this activity and is dropped once it stops. The last
            // location can be null when there is no cached fix. If the task fails, no request is
            // sent.
            locationTask.addOnSuccessListener(this) { location ->
                lastLocation = location
                requestHguInfo()
            }
        } else {
            requestHguInfo()
        }
    }

    companion object
    {
        const val DEFAULT_STATE = 0
    }

    override fun onBackPressed() {
        AlertDialogHelper(this, "Ao retornar perderá todas as configurações, prosseguir?", false).apply {
            // Only "Sim" finishes the activity.
            setPositiveButton("Sim") { finish() }
            setNegativeButton("Não") { }
            build().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = layoutInflater.inflate(R.layout.fragment_login_hgu_step, null, false)
        DialogBinding.bindLoginView(parent).also { binding = it }
        setContentView(binding.asConstraintLayout())
        // This must be set before the checkLocationPermission call below, which reads this
        // lateinit client.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Resets per-screen state, so a recreated activity starts with no pending session and
        // footer back enabled.
        isProcessing = false
        binding.contentLayout.removeAllViews()
        pendingSession = null
        binding.footerView.setOnBackClickListener {
            // Footer back is ignored while isProcessing is true.
            if (!isProcessing) {
                onBackPressed()
            }
        }
        binding.btContinue
            .apply(ViewUtils::prepare)
            .setOnClickListener { checkLocationPermission() }
        // Sends a first request at start-up. The continue button repeats the same path.
        checkLocationPermission()
        // Null values are skipped, and each non-null result opens its own dialog.
        lifecycleScope.launch {
            viewModel.deviceVersionStatus
                .filterNotNull()
                .collect { result ->
                    AlertDialogHelper(this@LoginHguStepsActivity, result.toString(), false)
                        .build()
                        .show()
                }
        }
    }
}
