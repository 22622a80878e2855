/*
 * Runs the HGU login step. onCreate binds the step layout, hides the primary button and sends a
 * first info request at once. Each request reads its fields from intent extras and the session,
 * adds the last known location when both location permissions are granted, and starts
 * executeHguConnectFlow in the view model's scope. LoginHguStepsCollector, launched in the
 * activity's lifecycle scope, updates the screen from the view model. System back asks for
 * confirmation before finishing.
 */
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
import androidx.core.content.ContextCompat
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
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.fenvedor.magictool.widget.HeaderSmall
import app.aldenix.LoginHguStepsCollector
import app.hgu.executeHguConnectFlow

class LoginHguStepsActivity : BaseActivity() {
    lateinit var binding: DialogBinding
    val viewModel: OrderViewModel by viewModel()
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var lastLocation: Location? = null
    /**
     * Missing extras become empty strings, so these request fields are never null.
     */
    private val speed: String by lazy { intent.getStringExtra("params_speed").orEmpty() }
    private val activityType: String by lazy { intent.getStringExtra("params_activity_type").orEmpty() }
    private val ipHgu: String by lazy { intent.getStringExtra("params_ip").orEmpty() }
    private val pwdHgu: String by lazy { intent.getStringExtra("params_psw").orEmpty() }
    private val iptv: String by lazy { intent.getStringExtra("params_iptv").orEmpty() }
    private val voip: String by lazy { intent.getStringExtra("params_voip").orEmpty() }
    private val order: String by lazy { intent.getStringExtra("params_order").orEmpty() }
    /**
     * A plain Lazy, not a delegate: readers use ipAddress.value, and a missing extra gives false.
     */
    @JvmField val ipAddress: Lazy<Boolean> = lazy { intent.getBooleanExtra("params_fust", false) }

    /**
     * Public fields that are reset in onCreate; while isProcessing is true, the footer view's back
     * click does nothing.
     */
    @JvmField var pendingSession: ItemViewBinding? = null
    @JvmField var isProcessing: Boolean = false

    fun requestHguInfo() {
        // Built fresh on each call, with a new random sessionId every time. It has a null userName
        // and an empty token when no session is loaded, and 0.0 latitude and longitude when no
        // location is known.
        val model = GetInfoHGURequestModel(
            userName = viewModel.sessionData.value?.userLogin,
            ordemServico = order,
            ipHgu = ipHgu,
            pwdHgu = pwdHgu,
            velocContratada = speed,
            macPhone = NetworkUtils.getWlanMacAddress(),
            ipPhone = NetworkUtils.getLocalIpAddress(),
            sessionId = UUID.randomUUID().toString(),
            tipoAtendimento = activityType,
            accessToken = viewModel.sessionData.value?.keyCloakToken?.accessToken.orEmpty(),
            appVersion = "3.12.102",
            latitude = lastLocation?.latitude ?: 0.0,
            longitude = lastLocation?.longitude ?: 0.0,
            iptvService = iptv,
            voipService = voip,
        )
        // Launched in the view model's scope, so the flow is not tied to this activity and goes on
        // after it is destroyed, until the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.executeHguConnectFlow(request = model, canEnableBle = false)
        }
    }

    fun checkLocationPermission() {

        // Both coarse and fine location are required; with either one missing, the request is sent
        // without a location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {

            val locationTask = mFusedLocationClient.lastLocation
            // The listener is bound to this activity and is removed when it stops; a null result
            // leaves lastLocation null.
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
        // Yes finishes the screen; No only closes the dialog.
        AlertDialogHelper(this, "Ao retornar perderá todas as configurações, prosseguir?", false).apply {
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
        // Must be set before checkLocationPermission below, since that reads this lateinit client.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        isProcessing = false
        (binding.headerView as LinearLayoutCompat).removeAllViews()
        pendingSession = null
        (binding.footerView as HeaderSmall).setOnBackClickListener {
            if (!isProcessing) {
                onBackPressed()
            }
        }
        // Hidden at first; once shown, a click repeats the whole permission check and request.
        binding.primaryButton
            .apply(ViewUtils::hide)
            .setOnClickListener { checkLocationPermission() }
        // The first request is sent at creation, without waiting for a click.
        checkLocationPermission()
        // The step rows, the HGU info result and the continue button follow the view model.
        lifecycleScope.launch {
            // Runs in the lifecycle scope, so collection stops when the activity is destroyed.
            LoginHguStepsCollector(this@LoginHguStepsActivity, null).invokeSuspend(Unit)
        }
    }
}
