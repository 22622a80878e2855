/*
 * Sends a GetInfoHGU request when the view is created and again on each press of the primary
 * button, then maps the result to screen changes. onViewCreated checks both location permissions
 * and, when granted, waits for the last known location before submitting; without them it submits
 * at once with zero coordinates. submitLogin builds the request from lazily read arguments, the
 * view model's connectStatus and device network details, and runs connectLambda in the view
 * model's scope. handleUiEvent expects the host to be a BaseActivity for errors, and submitLogin
 * expects a LoginHguActivity.
 */
package br.com.fenvedor.magictool.features.loginhgu.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.NetworkUtils
import app.bookmark.LoginHguViewModel
import app.bookmark.connectLambda
import app.bookmark.LoginHguStepsJob
import app.ui.binding.DialogBinding
import app.ui.binding.ItemViewBinding
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.R
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import br.com.fenvedor.magictool.features.hgu.HguActivity
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.view.show
import launch.ActivityMode
import java.util.UUID
import kotlinx.coroutines.launch
import app.loading.LoadingHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.resource.ResultStatus

/**
 * Builds a GetInfoHGU request from the fragment arguments and the last known location, sends it
 * through the view model and reacts to its stepState.
 */
class LoginHguStepsFragment : Fragment(R.layout.fragment_login_hgu_step) {

    /**
     * Set in onViewCreated; handleUiEvent reads its root to show the loading overlay.
     */
    lateinit var binding: DialogBinding
    @get:JvmName("viewModelDelegate")
    private val viewModel: LoginHguViewModel by viewModel()

    /** The view model, as the steps' observers read it. */
    fun getViewModel(): LoginHguViewModel = viewModel
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null when a permission is missing or the platform has no last fix, and the request
     * then carries 0.0 for both coordinates.
     */
    private var lastLocation: Location? = null

    /**
     * Each argument is read once, on first use; a missing bundle or key gives false or an empty
     * string.
     */
    private val forceRefresh: Boolean by lazy { arguments?.getBoolean("force_refresh", false) ?: false }
    private val loginUser: String by lazy { arguments?.getString("params_speed").orEmpty() }
    private val loginPassword: String by lazy { arguments?.getString("params_activity_type").orEmpty() }
    private val hguModel: String by lazy { arguments?.getString("params_ip").orEmpty() }
    private val hguVersion: String by lazy { arguments?.getString("params_psw").orEmpty() }
    private val lineNumber: String by lazy { arguments?.getString("params_iptv").orEmpty() }
    private val contractNumber: String by lazy { arguments?.getString("params_voip").orEmpty() }
    private val hguSerial: String by lazy { arguments?.getString("params_order").orEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DialogBinding.bindLoginView(view)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        (binding.headerView as LinearLayoutCompat).removeAllViews()
        // This fragment only ever clears this field, on each new view.
        pendingTask = null

        (binding.footerView as HeaderSmall).setOnBackClickListener { activity?.finish() }
        binding.primaryButton.show()
        binding.primaryButton.setOnClickListener { submitLogin() }

        // Runs the first submission automatically; the primary button can send further ones.
        requestLocationThenSubmit()

        // The connection steps' rows (each step's title, then its result), the HGU model and the
        // HGU info each connection ends with are observed while the fragment is started.
        viewLifecycleOwner.lifecycleScope.launch { LoginHguStepsJob(this@LoginHguStepsFragment).invokeSuspend() }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationThenSubmit() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Reached only with both permissions granted. A null location is stored as is, and
            // submitLogin runs on success only, so a failed task sends nothing here.
            mFusedLocationClient.lastLocation.addOnSuccessListener(
                requireActivity()
            ) { location: Location? ->
                lastLocation = location
                submitLogin()
            }
        } else {
            submitLogin()
        }
    }

    @JvmField var pendingTask: ItemViewBinding? = null

    private fun submitLogin() {
        // The host must be a LoginHguActivity, or the cast throws. In ACTIVITY_WITHOUT_OS mode
        // nothing is sent while speed or activity type is empty. Other modes send whatever is present.
        if ((activity as LoginHguActivity).mode == ActivityMode.ACTIVITY_WITHOUT_OS) {
            if (loginUser.isEmpty() || loginPassword.isEmpty()) return
        }

        // A fresh random UUID is generated for every submission. A missing connectStatus gives a
        // null user login and an empty access token rather than skipping the request.
        val model = GetInfoHGURequestModel(
            viewModel.connectStatus.value?.userLogin,
            hguSerial,
            hguModel,
            hguVersion,
            loginUser,
            NetworkUtils.getWlanMacAddress(),
            NetworkUtils.getLocalIpAddress(),
            UUID.randomUUID().toString(),
            loginPassword,
            viewModel.connectStatus.value?.keyCloakToken?.accessToken ?: "",
            "3.12.102",
            lastLocation?.latitude ?: 0.0,
            lastLocation?.longitude ?: 0.0,
            lineNumber,
            contractNumber
        )

        // The lazy argument is read here, before the coroutine starts, and not inside the launched
        // block.
        val refresh = forceRefresh
        // Launched in the view model's scope, so the request keeps running if the fragment's view
        // is destroyed and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.connectLambda(model, refresh)
        }
    }

    fun handleUiEvent(event: Resource<GetInfoHGUResponseModel?>) {
        when (event.status) {
            // Shows a loading overlay over the fragment's root layout.
            ResultStatus.LOADING -> LoadingHelper.from(binding.asConstraintLayout()).show()
            ResultStatus.SUCCESS -> {
                (activity as? BaseActivity)?.hideLoading()
                // Null data on success leaves the user on this screen with loading hidden.
                event.data?.let {
                    // finish takes effect asynchronously, so requireContext still works for
                    // building and starting HguActivity right after.
                    activity?.finish()
                    val intent = HguActivity.createIntent(requireContext(), false)
                    startActivity(intent)
                }
            }
            // A non-safe cast: the host must be a BaseActivity here, unlike the safe cast used for
            // SUCCESS. Statuses other than these three are ignored.
            ResultStatus.ERROR -> (activity as BaseActivity).finishFlow()
            else -> Unit
        }
    }
}
