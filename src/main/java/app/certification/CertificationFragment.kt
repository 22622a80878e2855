package app.certification

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.cert.flow.CertCountdownTimer
import app.equality.AppUtils
import app.loading.LoadingHelper
import app.cart.ActionClickListener
import app.resource.Resource
import app.resource.ResultStatus
import app.ui.binding.StepperScreenBinding
import app.view.ViewUtils
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse
import br.com.fenvedor.magictool.data.entity.response.GetInfoGPONResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceLanResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceWanResponseModel
import br.com.fenvedor.magictool.data.entity.response.MessageStatusResponseModel
import br.com.fenvedor.magictool.widget.steppers.StepperSubItem
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import validation.ValidationStatus

/**
 * Broadband certification of the customer's HGU. The local checks run one after the other (Wi-Fi
 * 5 GHz, 2.4 GHz, 5 GHz BS, smart home, GPON, WAN, LAN, VoIP, speed test; each result starts the
 * next through StepResultHandler), then the IPTV step and the remote steps of the screen items,
 * and at the end the technician sends the whole result.
 */
class CertificationFragment : Fragment() {

    lateinit var binding: StepperScreenBinding

    val viewModel: CertificationViewModel by viewModel()

    /** Position in the remote (non-local) steps of the screen items. */
    @JvmField
    var currentStepIndex = 0

    /** Last recommendation received; the footer's message button shows it. */
    @JvmField
    var lastMessage: String? = null

    /** Internet status: only a result that did not pass replaces it. */
    @JvmField
    var certInetStatus: ValidationStatus = ValidationStatus.PASSED

    /** Recommendations of each remote step, by the id of its response. */
    @JvmField
    val stepRegistry = HashMap<String?, String?>()

    private var countdown: CertCountdownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StepperScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The results arrive in this order; each handler starts the next check.
        observe(viewModel.wifi5GhzInfo, 10)
        observe(viewModel.wifi24GhzInfo, 11)
        observe(viewModel.wifi5GhzBsInfo, 12)
        observe(viewModel.smartHomeInfo, 13)
        observe(viewModel.gponInfo, 14)
        observe(viewModel.ifaceWanInfo, 15)
        observe(viewModel.dnsWanInfo, 0)
        observe(viewModel.ifaceLanInfo, 1)
        observe(viewModel.dnsLanInfo, 2)
        observe(viewModel.voipInfo, 3)
        observe(viewModel.speedTestInfo, 4)
        observe(viewModel.loadingLiveData, 5)
        observe(viewModel.errorLiveData, 6)
        observe(viewModel.statusLiveData, 7)
        observe(viewModel.actionLiveData, 9)
        viewModel.actionLiveData.observe(viewLifecycleOwner) { showSentResult(it) }

        view.findViewById<View>(R.id.bt_close).setOnClickListener(CertificationClickListener(this, 0))
        view.findViewById<View>(R.id.bt_retry).setOnClickListener(CertificationClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(CertificationClickListener(this, 2))
        view.findViewById<View>(CertificationStep.STEP2.rowId).setOnClickListener(CertificationClickListener(this, 3))
        view.findViewById<View>(CertificationStep.STEP3.rowId).setOnClickListener(CertificationClickListener(this, 4))
        view.findViewById<View>(CertificationStep.STEP4.rowId).setOnClickListener(CertificationClickListener(this, 5))
        view.findViewById<View>(CertificationStep.STEP5.rowId).setOnClickListener(CertificationClickListener(this, 6))
        view.findViewById<View>(CertificationStep.STEP6.rowId).setOnClickListener(CertificationClickListener(this, 7))
        view.findViewById<View>(CertificationStep.STEP7.rowId).setOnClickListener(CertificationClickListener(this, 8))
        view.findViewById<View>(CertificationStep.STEP8.rowId).setOnClickListener(CertificationClickListener(this, 9))
        view.findViewById<View>(CertificationStep.STEP9.rowId).setOnClickListener(CertificationClickListener(this, 10))
        view.findViewById<View>(R.id.bt_message).setOnClickListener(CertificationClickListener(this, 11))

        reload()
    }

    private fun observe(liveData: LiveData<*>, index: Int) {
        val handler = StepResultHandler(this, index)
        liveData.observe(viewLifecycleOwner) { handler.invoke(it) }
    }

    fun getHostActivity(): Activity? = activity

    /** Starts the certification again from the first check. */
    fun reload() {
        countdown?.cancel()
        currentStepIndex = 0
        lastMessage = null
        certInetStatus = ValidationStatus.PASSED
        stepRegistry.clear()
        ViewUtils.hide(binding.footerOptions)
        CertificationStep.values().forEach {
            binding.root.findViewById<StepperSubItem>(it.rowId).setTitle(getString(it.title))
            applyStepStatus(it, ValidationStatus.NONE)
        }
        applyGponStatus(null)
        applyWanStatus(null)
        applyLanStatus(null)
        addRemoteRows()

        viewModel.stepsLiveData.value = Resource.success(viewModel.sessionStore.hguInfo)
        viewModel.resultLiveData.value = Resource.success(viewModel.sessionStore.hguInfoRequest)
        applyStepStatus(CertificationStep.STEP1, ValidationStatus.PASSED)
        LoadingHelper.of(binding.scrollView).show()
        viewModel.viewModelScope.launch { viewModel.fetch5GhzInfo(viewModel) }
    }

    /** One footer row for the local IPTV step (when the screen items have it) and one per remote step. */
    private fun addRemoteRows() {
        binding.footerRow.removeAllViews()
        val rows = mutableListOf<CertStepsResponse>()
        AppUtils.cachedSteps?.filterIsInstance<CertStepsResponse>()
            ?.firstOrNull { it.metadata?.certification_group == "local" && it.seq == 10 }
            ?.let { rows.add(it) }
        AppUtils.getNonLocalSteps()?.filterIsInstance<CertStepsResponse>()?.let { rows.addAll(it) }
        val inflater = LayoutInflater.from(requireContext())
        rows.forEach { step ->
            val row = inflater.inflate(R.layout.item_cert_step, binding.footerRow, false)
            row.findViewById<StepperSubItem>(R.id.step_row).setTitle(step.alias ?: "")
            val subItems = row.findViewById<FlexboxLayout>(R.id.fb_sub_items)
            step.actions?.forEach { action ->
                val id = action.id?.toIntOrNull() ?: return@forEach
                val item = StepperSubItem(requireContext(), null)
                item.id = id
                item.setTitle(action.alias ?: "")
                item.setStatus(ValidationStatus.NONE)
                subItems.addView(item)
            }
            binding.footerRow.addView(row)
        }
    }

    fun applyStepStatus(step: CertificationStep, status: ValidationStatus?) {
        view?.findViewById<StepperSubItem>(step.rowId)?.setStatus(status ?: ValidationStatus.NONE)
    }

    fun applyGponStatus(model: GetInfoGPONResponseModel?) {
        setSubItem(R.id.gpon_rx, model?.hguRxValidation)
        setSubItem(R.id.gpon_tx, model?.hguTxValidation)
        setSubItem(R.id.gpon_bosa, model?.modelBosaValidation)
        keepInetStatus(model?.statusCertInet)
    }

    fun applyWanStatus(model: GetInfoIfaceWanResponseModel?) {
        setSubItem(R.id.wan_iface, model?.statusIfaceValidation)
        setSubItem(R.id.wan_vlan, model?.statusVlanValidation)
        setSubItem(R.id.wan_ipv4, model?.statusIpv4Validation)
        setSubItem(R.id.wan_ipv6, model?.statusIpv6Validation)
        setSubItem(R.id.wan_routes, model?.statusRotasValidation)
        keepInetStatus(model?.statusCertInet)
    }

    fun applyLanStatus(model: GetInfoIfaceLanResponseModel?) {
        setSubItem(R.id.lan_gateway, model?.ipGatewayValidation)
        setSubItem(R.id.lan_dns, model?.ipDnsValidation)
        setSubItem(R.id.lan_dhcp, model?.dhcpServerValidation)
    }

    private fun keepInetStatus(status: ValidationStatus?) {
        if (status != null && status != ValidationStatus.PASSED) certInetStatus = status
    }

    private fun setSubItem(id: Int, status: ValidationStatus?) {
        view?.findViewById<StepperSubItem>(id)?.setStatus(status ?: ValidationStatus.NONE)
    }

    /** Status of footer row [index], and of its actions from the response. */
    fun applyRemoteStep(index: Int, status: ValidationStatus?, response: CertRemoteResponse?) {
        val row = binding.footerRow.getChildAt(index) ?: return
        row.findViewById<StepperSubItem>(R.id.step_row).setStatus(status ?: ValidationStatus.NONE)
        val subItems = row.findViewById<FlexboxLayout>(R.id.fb_sub_items)
        response?.actions?.forEach { action ->
            val id = action.id?.toIntOrNull() ?: return@forEach
            subItems.findViewById<StepperSubItem>(id)?.setStatus(action.status)
        }
    }

    /** Sends the next remote step, or shows the result when none is left. */
    fun requestNextStep() {
        val steps = AppUtils.getNonLocalSteps()?.filterIsInstance<CertStepsResponse>()
        val step = steps?.getOrNull(currentStepIndex)
        if (step == null) {
            showFinalResult()
            return
        }
        LoadingHelper.of(binding.scrollView).show()
        val online = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true
        viewModel.viewModelScope.launch {
            viewModel.submitCertification(
                viewModel.sessionStore.orderByUser, viewModel.protocolId, viewModel, online, step.id?.toString()
            )
        }
    }

    /** The technician may send the result for 30 seconds, or run the certification again. */
    fun showFinalResult() {
        hideLoading()
        viewModel.autoFetch = true
        binding.secondaryButton.isEnabled = true
        ViewUtils.show(binding.footerOptions)
        countdown?.cancel()
        countdown = CertCountdownTimer(this).also { it.start() }
    }

    /**
     * The sent certification's outcome, as the heat map's send shows its own: its message and protocol,
     * with a copy button; a failed send gets the error notice.
     */
    fun showSentResult(result: Resource<MessageStatusResponseModel>) {
        if (result.status == ResultStatus.ERROR) showErrors(listOf(getString(R.string.certification_sent_error)))
        val answer = result.data ?: return
        val view = layoutInflater.inflate(R.layout.dialog_certification_protocol, null, false)
        view.findViewById<TextView>(R.id.title).text = answer.message ?: answer.approval
        view.findViewById<TextView>(R.id.protocol).text = answer.protocol_id
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        view.findViewById<View>(R.id.bt_copy).setOnClickListener(ActionClickListener(requireContext(), 17, answer.protocol_id))
        view.findViewById<View>(R.id.bt_ok).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun hideLoading() {
        LoadingHelper.of(binding.scrollView).hide()
    }

    fun showErrors(alerts: List<String>) {
        if (alerts.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setMessage(alerts.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onDestroyView() {
        countdown?.cancel()
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val `$stable` = 0

        @JvmField
        val DEFAULT_CODE = 0

        @JvmField
        val companionFlag = 0

        @JvmStatic
        fun showLoadingStep(fragment: CertificationFragment, step: CertificationStep) {
            fragment.applyStepStatus(step, ValidationStatus.PENDING)
            LoadingHelper.of(fragment.binding.scrollView).show()
        }

        /** Outcome of the IPTV step, the first footer row. */
        @JvmStatic
        fun applyRemoteResponse(fragment: CertificationFragment, status: ValidationStatus?, response: CertRemoteResponse?) {
            fragment.applyRemoteStep(0, status, response)
        }
    }
}
