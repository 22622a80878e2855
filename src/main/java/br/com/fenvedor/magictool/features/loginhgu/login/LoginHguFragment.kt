/*
 * Builds the HGU sign-in screen: it binds its views by id, prefills the address field with the
 * Wi-Fi gateway, and then picks a path from lazily read flags and the host activity's mode. That
 * path either seeds and observes the view model's loading state, fills the HGU card with
 * placeholders, or calls connect. handleUiState, reached through onHguResult, switches between the
 * spinner and the sign-in form and either fills the card from the order or shows the order's
 * message. navigateToStep runs validateInputs, then packs speed, type, address, password and order
 * fields into a bundle for the next step. binding is set in onViewCreated, and every other method
 * that reads views needs it set first.
 */
package br.com.fenvedor.magictool.features.loginhgu.login

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.HguInfo
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.ScanContract
import app.resource.Resource
import app.ui.binding.RootViewSwitcher
import app.loading.AlertDialogHelper
import fragment.BaseFragment
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import app.ads.ObserverWrapper as ObserverAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.bookmark.CheckChangeListener
import app.bookmark.LoginHguAction
import app.bookmark.LoginHguFragmentJob
import app.bookmark.LoginHguClickListener
import app.bookmark.LoginHguResultHandler
import app.bookmark.LoginHguResultListener
import app.bookmark.LoginHguViewModel
import app.bookmark.connect
import launch.ActivityMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.view.ViewUtils
import android.text.format.Formatter
import kotlinx.coroutines.tasks.await
import app.equality.watchTextChanges
import app.resource.ResultStatus
import androidx.viewbinding.ViewBindings

class LoginHguFragment : BaseFragment(R.layout.fragment_login_hgu) {

    /**
     * Resolved by Koin on first access.
     */
    val viewModel: LoginHguViewModel by viewModel()

    /**
     * A lazily computed Boolean. When it is false, onViewCreated seeds and observes loadingState
     * and skips both OS-mode branches.
     */
    @JvmField
    val isActivityWithOs = lazy(LoginHguAction(this, 0))

    /**
     * A lazily read String. It fills the card's internet column in no-OS mode, is the speed sent
     * onward when the activity is not in OS mode, and must be non-empty for validation in no-OS
     * mode.
     */
    private val speedInet = lazy(LoginHguAction(this, 3))

    /**
     * Sent onward as the activity type when the activity is not in OS mode, and required to be
     * non-empty by validateInputs in no-OS mode.
     */
    private val activityType = lazy(LoginHguAction(this, 2))

    /**
     * When true, the HGU-access row is shown and its switch gets a listener. When false, the row
     * is hidden.
     */
    private val hguAccessEnabled = lazy(LoginHguAction(this, 6))

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: FusedLocationProviderClient

    /**
     * Registered while the fragment is constructed, as the activity-result API requires
     * registration before the fragment is started. It receives barcode scan results.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(
        ScanContract(),
        LoginHguResultListener(this, 1)
    )

    /**
     * Also registered at construction. It starts an activity and hands the returned result to a
     * listener built with index 0.
     */
    @JvmField
    val loadingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LoginHguResultListener(this, 0)
    )

    /**
     * Assigned only after every required view is found.
     */
    lateinit var binding: RootViewSwitcher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Id of the view that is checked; reported if it is missing from the layout
        var missingId = R.id.bt_continue
        // Each step stores its id in missingId before searching. A null result leaves the block
        // early with that id still stored, so the code after the block reports exactly which view
        // was absent.
        run lookup@{
            val btContinue = ViewBindings.findChildViewById<android.view.View>(view, R.id.bt_continue) as MaterialButton?
                ?: return@lookup
            missingId = R.id.bt_scanner
            val btScanner = ViewBindings.findChildViewById<android.view.View>(view, R.id.bt_scanner) as MaterialButton?
                ?: return@lookup
            missingId = R.id.cl_login
            val clLogin = ViewBindings.findChildViewById<android.view.View>(view, R.id.cl_login) as LinearLayoutCompat?
                ?: return@lookup
            missingId = R.id.et_ip_id
            val etIpId = ViewBindings.findChildViewById<android.view.View>(view, R.id.et_ip_id) as AppCompatEditText?
                ?: return@lookup
            missingId = R.id.et_password_id
            val etPasswordId = ViewBindings.findChildViewById<android.view.View>(view, R.id.et_password_id) as AppCompatEditText?
                ?: return@lookup
            missingId = R.id.header
            val header = ViewBindings.findChildViewById<android.view.View>(view, R.id.header) as HeaderSmall?
                ?: return@lookup
            missingId = R.id.hguInfo
            val hguInfo = ViewBindings.findChildViewById<android.view.View>(view, R.id.hguInfo) as HguInfo?
                ?: return@lookup
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<android.view.View>(view, R.id.loading) as Loading?
                ?: return@lookup
            missingId = R.id.rl_hgu_access
            val rlHguAccess = ViewBindings.findChildViewById<android.view.View>(view, R.id.rl_hgu_access) as RelativeLayout?
                ?: return@lookup
            missingId = R.id.switch_hgu_access
            val switchHguAccess = ViewBindings.findChildViewById<android.view.View>(view, R.id.switch_hgu_access) as SwitchCompat?
                ?: return@lookup
            missingId = R.id.til_ip_id
            val tilIpId = ViewBindings.findChildViewById<android.view.View>(view, R.id.til_ip_id) as TextInputLayout?
                ?: return@lookup
            missingId = R.id.til_password_id
            val tilPasswordId = ViewBindings.findChildViewById<android.view.View>(view, R.id.til_password_id) as TextInputLayout?
                ?: return@lookup

            // Built from the root and the twelve views found above. The code below reaches them
            // through binding properties and casts each one to its widget type.
            binding = RootViewSwitcher(
                view as ConstraintLayout, btContinue, btScanner, clLogin, etIpId, etPasswordId,
                header, hguInfo, loading, rlHguAccess, switchHguAccess, tilIpId, tilPasswordId
            )

            // Created here, inside onViewCreated, because requireContext() needs the fragment to
            // be attached.
            tracker = LocationServices.getFusedLocationProviderClient(requireContext())

            (binding.thirdEdit as HeaderSmall).setOnBackClickListener(
                { LoginHguAction(this, 4).invoke() }
            )
            (binding.subtitleText as MaterialButton).setOnClickListener(
                LoginHguClickListener(this, 0)
            )
            (binding.titleText as MaterialButton).setOnClickListener(
                LoginHguClickListener(this, 1)
            )

            if (hguAccessEnabled.value as Boolean) {
                ViewUtils.show(binding.rootGroup as RelativeLayout)
                (binding.iconTwo as SwitchCompat).setOnCheckedChangeListener(
                    CheckChangeListener(0)
                )
            } else {
                ViewUtils.hide(binding.rootGroup as RelativeLayout)
            }

            // Prefill the address field with the Wi-Fi gateway
            val wifiManager = activity?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // dhcpInfo.gateway holds the address as an int in little-endian byte order, and
            // formatIpAddress turns it into dotted form. For example, 0x0101A8C0 becomes
            // 192.168.1.1.
            val dhcpInfo = wifiManager.dhcpInfo
            (binding.primaryEdit as AppCompatEditText).setText(Formatter.formatIpAddress(dhcpInfo.gateway))

            // Awaits the Play services Task inside a coroutine, so view setup does not wait for
            // the location.
            lifecycleScope.launch {
                tracker.lastLocation.await()
            }

            // Without the OS flag, loadingState is seeded from initialState and observed for the
            // view's lifetime. Text watching also starts on the layout whose error validateInputs
            // sets for an empty address.
            if (!(isActivityWithOs.value as Boolean)) {
                val state = viewModel.initialState.getAldeNixParams()
                viewModel.loadingState.setValue(state)
                (binding.iconThree as TextInputLayout).watchTextChanges()
                viewModel.loadingState.observe(
                    viewLifecycleOwner,
                    ObserverAdapter(2, LoginHguResultHandler(this, 0))
                )
            } else {
                // With the OS flag set and the activity in no-OS mode, there is no order to load,
                // so the card is filled locally. It gets a dash for the OS number, the lazily read
                // speed, and unknown-status icons for TV and voice. If the host is not a
                // LoginHguActivity, the comparison is false and connect() runs instead.
                if ((activity as? LoginHguActivity)?.mode == ActivityMode.ACTIVITY_WITHOUT_OS) {
                    val noId = getString(R.string.dash)
                    val info = binding.fourthEdit as HguInfo
                    info.setIdAndOsNumber(getString(R.string.os_number_title), noId)
                    info.setColumn1(getString(R.string.internet_title), speedInet.value as String)
                    info.setColumn2(
                        getString(R.string.tv_service_title),
                        textAligment = R.drawable.ic_status_unknown
                    )
                    info.setColumn3(
                        getString(R.string.tv_voice_title),
                        textAligment = R.drawable.ic_status_unknown
                    )
                } else {
                    viewModel.connect()
                }
            }
            // The connect result (the order's HGU card, then the sign-in form), the Wi-Fi 7
            // notice and the HGU info are observed while the fragment is started.
            viewLifecycleOwner.lifecycleScope.launch { LoginHguFragmentJob(this@LoginHguFragment).invokeSuspend() }
            // Returning here skips the throw below, which runs only when a lookup left the block
            // early.
            return
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Does nothing when validateInputs returns false.
     */
    fun navigateToStep() {
        if (validateInputs()) {

            val speed: String
            val type: String

            // In OS mode, speed and type come from the connect result's data, and a missing result
            // gives empty strings. In any other mode they come from the lazy values.
            if ((activity as? LoginHguActivity)?.mode == ActivityMode.ACTIVITY_WITH_OS) {
                speed = viewModel.connectResult.value?.data?.speedInet ?: ""
                type = viewModel.connectResult.value?.data?.activityType ?: ""

            } else {
                speed = speedInet.value as String
                type = activityType.value as String
            }

            val host = (binding.primaryEdit as AppCompatEditText).text.toString()
            val password = (binding.secondaryEdit as AppCompatEditText).text.toString()
            // These three fields are read from the connect result in every mode. When there is no
            // result, for example in no-OS mode, each is sent as an empty string.
            val iptv = viewModel.connectResult.value?.data?.iptvService ?: ""
            val voip = viewModel.connectResult.value?.data?.voipService ?: ""
            val activityId = viewModel.connectResult.value?.data?.activityId ?: ""

            val bundle = bundleOf(
                "params_speed" to speed,
                "params_activity_type" to type,
                "params_ip" to host,
                "params_psw" to password,
                "params_iptv" to iptv,
                "params_voip" to voip,
                "params_order" to activityId
            )

            // The binding's root is a ConstraintLayout for every layout variant
            val layout = when (binding.variant) {
                1 -> binding.rootLayout as ConstraintLayout
                else -> binding.rootLayout as ConstraintLayout
            }
            // The action leads from the info fragment to the step fragment. Navigation throws
            // IllegalArgumentException if the current destination cannot resolve this action id.
            layout.findNavController()
                .navigate(R.id.action_infoHguFragment_to_loginHguStepFragment, bundle)
        }
    }

    /**
     * Clears both field errors first so an earlier failure does not linger, then stops at the
     * first empty field. For example, with both fields empty only the address error is shown. In
     * no-OS mode it also requires the lazy speed and type to be non-empty, and returns false
     * without setting any field error when they are not.
     */
    fun validateInputs(): Boolean {
        (binding.iconThree as TextInputLayout).error = null
        (binding.iconFour as TextInputLayout).error = null

        // A null text makes the comparison false, so only a non-null, empty text fails this check.
        if ((binding.primaryEdit as AppCompatEditText).text?.isEmpty() == true) {
            (binding.iconThree as TextInputLayout).error = getString(R.string.invalid_field)
            return false
        }

        if ((binding.secondaryEdit as AppCompatEditText).text?.isEmpty() == true) {
            (binding.iconFour as TextInputLayout).error = getString(R.string.invalid_field)
            return false
        }

        if (activity is LoginHguActivity && (activity as LoginHguActivity).mode == ActivityMode.ACTIVITY_WITHOUT_OS) {
            if ((speedInet.value as String).isEmpty()) {
                return false
            }
            if ((activityType.value as String).isEmpty()) {
                return false
            }
        }

        return true
    }

    /**
     * Reverses the LOADING state. handleUiState calls it on both SUCCESS and ERROR.
     */
    fun showLoginForm() {
        ViewUtils.hide(binding.iconOne as Loading)
        ViewUtils.show(binding.footerText as LinearLayoutCompat)
    }

    /** The order loaded for the sign-in's OS (connectResult), shown on the HGU card. */
    @Suppress("UNCHECKED_CAST")
    fun onHguResult(result: Resource<*>) = handleUiState(this, result as Resource<OrderByUserModel>)

    companion object {
        const val DEFAULT_INDEX = 0

        // It reads fragment.binding, so it must run after onViewCreated. For SUCCESS with data
        // whose status is true, the card is filled from the order. For status false, msg is shown
        // in a dialog with an OK button. When data is null, or msg is null, only the form
        // visibility changes.
        @JvmStatic
        fun handleUiState(fragment: LoginHguFragment, resource: Resource<OrderByUserModel>) {
            val binding = fragment.binding

            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    fragment.showLoginForm()
                    resource.data?.let { orderData ->
                        if (orderData.status) {
                            val info = binding.fourthEdit as HguInfo
                            info.setIdAndOsNumber(
                                fragment.getString(R.string.os_number_title),
                                orderData.activityId
                            )
                            info.setColumn1(
                                fragment.getString(R.string.internet_title),
                                orderData.speedInet
                            )
                            info.setColumn2(
                                fragment.getString(R.string.tv_service_title),
                                textAligment = orderData.getIptvIconStatus()
                            )
                            info.setColumn3(
                                fragment.getString(R.string.tv_voice_title),
                                textAligment = orderData.getVoipIconStatus()
                            )
                        } else {
                            orderData.msg?.let { msg ->
                                AlertDialogHelper(fragment.requireActivity(), msg, true, null, 24).apply {
                                    setPositiveButtonRes(R.string.ok, LoginHguAction(fragment, 1))
                                }.build().show()
                            }
                        }
                    }
                }

                ResultStatus.ERROR -> {
                    fragment.showLoginForm()
                }

                ResultStatus.LOADING -> {
                    ViewUtils.show(binding.iconOne as Loading)
                    ViewUtils.hide(binding.footerText as LinearLayoutCompat)
                }
            }
        }
    }
}
