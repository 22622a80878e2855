/*
 * Shows five IP rows filled from the specification held by LanbevanMainActivity, and each row's
 * edit field writes into one cached field. Confirming the dialog from the button calls onSendIpv4,
 * which registers this activity with PushDataListeners as a MapConsumer. It then launches
 * updateIpConfig with the five cached values. When a push result arrives, accept shows a success
 * dialog whose OK button closes the screen. binding must be assigned in onCreate before any
 * addInfoRow call.
 */
package br.com.fenvedor.magictool.features.lanbevan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.lanbevan.updateIpConfig
import app.net.PushDataListeners
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui2.BaseActivity
import app.ui.binding.LanbevanIpBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import app.net.MapConsumer
import com.google.android.material.button.MaterialButton
import app.loading.AlertDialogHelper
import app.lanbevan.LanbevanDetailViewModel

class LanbevanIpMainActivity : BaseActivity(), MapConsumer {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


    lateinit var binding: LanbevanIpBinding

    @JvmField
    var cachedAddress: String? = null
    @JvmField
    var cachedMask: String? = null
    @JvmField
    var cachedGateway: String? = null

    @JvmField
    var cachedStatus: String? = null
    @JvmField
    var cachedNote: String? = null
    fun getCachedAddress() = cachedAddress
    fun getCachedMask() = cachedMask
    fun getCachedGateway() = cachedGateway
    fun getCachedStatus() = cachedStatus
    fun getCachedNote() = cachedNote

    /**
     * NONE skips locking, so the first access must happen on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LanbevanDetailViewModel::class.java]
    }

    /**
     * Read once, on first access. Later changes to LanbevanMainActivity.specification are not seen
     * by this screen.
     */
    val specification: JSONSpecification? by lazy {
        LanbevanMainActivity.specification
    }

    /**
     * Inflates one row, fills it and appends it to lanbevanIpContent, so binding must already be
     * assigned. The listener gets every edit, and a null editable becomes "".
     */
    fun addInfoRow(title: String, block: String, maskValue: String, listener: (String) -> Unit) {
        // The row is inflated without a parent, so it gets its own LayoutParams below before it is
        // added.
        val layoutInflater = layoutInflater.inflate(R.layout.lanbevan_ip_content, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(layoutInflater, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutInflater.resources.getResourceName(id)
                )

        val bloco = requireView<AppCompatTextView>(R.id.bloco)
        val edtMask = requireView<EditText>(R.id.edt_mask)
        val ipTitle = requireView<AppCompatTextView>(R.id.ip_title)
        val mask = requireView<AppCompatTextView>(R.id.mask)
        val status = requireView<AppCompatTextView>(R.id.status)
        val view = layoutInflater as LinearLayout

        bloco.text = block
        ipTitle.text = title
        mask.text = maskValue
        // The status label is always "active". No text is set on edtMask here, so its cached value
        // stays null until the user types.
        status.text = "active"

        edtMask.doAfterTextChanged { listener(it?.toString() ?: "") }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Gives a 16 dp bottom margin converted to pixels and rounded. At density 2.0, 16*2+0.5 =
        // 32.5 becomes 32 px, and at 2.625, 42+0.5 becomes 42 px. The density comes from the
        // system resources, not from the activity's.
        params.setMargins(
            0,
            0,
            0,
            (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )

        view.layoutParams = params

        (binding.lanbevanIpContent as LinearLayout).addView(view)
    }

    /**
     * Reached through PushDataListeners after onSendIpv4 has registered this activity. The map's
     * content is not read, so any arrival leads to the success dialog.
     */
    override fun accept(value: Map<String, String>) {
        // firstLoad is set to false before the dialog appears, whatever the user does next.
        viewModel.firstLoad = false
        val dialog = AlertDialogHelper(
            this,
            "Lanbevan finalizada com sucesso!",
            true
        )
        dialog.setIcon(R.drawable.circle_step_success)
        dialog.setPositiveButtonRes(R.string.ok, {
            finish()
        })
        dialog.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater.inflate(R.layout.activity_lanbevan_ip_main, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(layoutInflater, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutInflater.resources.getResourceName(id)
                )

        val btnLanbevan = requireView<MaterialButton>(R.id.btn_lanbevan)
        val configurationBoard = requireView<ConstraintLayout>(R.id.configuration_board)
        val idVantiveContent = requireView<LinearLayoutCompat>(R.id.id_vantive_content)
        val ivIcon = requireView<AppCompatImageView>(R.id.iv_icon)
        val loading = requireView<Loading>(R.id.loading)
        val lpNumberContent = requireView<LinearLayoutCompat>(R.id.lp_number_content)
        val lanbevanIpContent = requireView<LinearLayout>(R.id.lanbevan_ip_content)
        val modelContent = requireView<LinearLayoutCompat>(R.id.model_content)
        val scSoldeDexContent = requireView<ScrollView>(R.id.sc_ip_internet_content)
        // These views are looked up only so that a missing one fails here. They are not part of
        // the binding.
        requireView<View>(R.id.separator_1)
        requireView<View>(R.id.separator_2)
        val slidContent = requireView<LinearLayoutCompat>(R.id.slid_content)
        requireView<LinearLayoutCompat>(R.id.tech_content)
        val toolbar = requireView<HeaderSmall>(R.id.toolbar)
        val tvDesignator = requireView<AppCompatTextView>(R.id.tv_designator)
        val tvIdVantiveTitle = requireView<AppCompatTextView>(R.id.tv_id_vantive_title)
        val tvLpNumberTitle = requireView<AppCompatTextView>(R.id.tv_lp_number_title)
        val tvRazaoSocial = requireView<AppCompatTextView>(R.id.tv_razao_social)
        val tvRazaoSocialTitle = requireView<AppCompatTextView>(R.id.tv_razao_social_title)
        val tvRede = requireView<AppCompatTextView>(R.id.tv_rede)
        val tvServiceTitle = requireView<AppCompatTextView>(R.id.tv_service_title)
        val tvServico = requireView<AppCompatTextView>(R.id.tv_servico)
        val tvTechTitle = requireView<AppCompatTextView>(R.id.tv_tech_title)
        val tvTipoAcesso = requireView<AppCompatTextView>(R.id.tv_tipo_acesso)
        // The layout's root must be a LinearLayoutCompat, or this cast throws.
        val root = layoutInflater as LinearLayoutCompat
        binding = LanbevanIpBinding(
            root,
            btnLanbevan,
            configurationBoard,
            idVantiveContent,
            ivIcon,
            loading,
            lpNumberContent,
            lanbevanIpContent,
            modelContent,
            scSoldeDexContent,
            slidContent,
            toolbar,
            tvDesignator,
            tvIdVantiveTitle,
            tvLpNumberTitle,
            tvRazaoSocial,
            tvRazaoSocialTitle,
            tvRede,
            tvServiceTitle,
            tvServico,
            tvTechTitle,
            tvTipoAcesso
        )

        // root is the view the binding wraps, and it becomes the content view before any row is
        // added to lanbevanIpContent.
        setContentView(root)

        viewModel.groupsLiveData.observe(this) {}
        viewModel.messageLiveData.observe(this) {}
        viewModel.accessLiveData.observe(this) {}

        // specification is first read here. A null specification or a null field shows "---". Each
        // label goes to the row's block text and each value to its mask text.
        val ipv4Label = specification?.b2bLanIPV4CPENetworkAddress ?: "---"
        val ipv4Value = specification?.cidrIpLanCpe ?: "---"

        addInfoRow("IPV4 LAN", ipv4Label, ipv4Value) { cachedAddress = it }

        val ipv6Label = specification?.b2bLanIPV6CPENetworkAddress ?: "---"
        val ipv6Value = specification?.cidrIpv6LanCpe ?: "---"

        addInfoRow("IPV6 LAN", ipv6Label, ipv6Value) { cachedMask = it }

        val ipv4WanLabel = specification?.b2bWanIPV4CPENetworkAddress ?: "---"
        val ipv4WanValue = specification?.cidrIpWanCpe ?: "---"

        addInfoRow("IPV4 WAN", ipv4WanLabel, ipv4WanValue) { cachedGateway = it }

        val ipWanLabel = specification?.b2bWanIPV6CPENetworkAddress ?: "---"
        val ipWanValue = specification?.cidrIpv6WanCpe ?: "---"

        addInfoRow("IPV6 WAN", ipWanLabel, ipWanValue) { cachedStatus = it }

        val ipLoopBackLabel = specification?.b2bLoopbackIPV4NetworkAddress ?: "---"
        val ipLoopBackValue = specification?.cidrIpLoopback ?: "---"

        addInfoRow("IP LOOPBACK", ipLoopBackLabel, ipLoopBackValue) { cachedNote = it }

        // Going back closes the screen without sending anything.
        binding.toolbar.setOnBackClickListener { finish() }
        // Each confirmed tap registers the consumer again and sends the cached values as they are
        // at that moment. Cancelling does nothing.
        binding.btnLanbevan.setOnClickListener {

            val dialog = AlertDialogHelper(
                this,
                "Deseja inserir as manobras da PE?",
                true,
            )

            dialog.setIcon(R.drawable.circle_step_success)
            dialog.setPositiveButtonRes(R.string.ok, {
                // This activity is both the source of the values and the consumer, and the view
                // model is passed both as receiver and as vm.
                viewModel.onSendIpv4(this, this, viewModel)
            })
            dialog.setNegativeButtonRes(R.string.text_cancel, {})
            dialog.build().show()
        }
    }
}

/**
 * Sends the addresses typed on the IP screen (empty rows are left out). The screen hears the
 * manoeuvre's result by push: [consumer] is registered for it.
 */
fun LanbevanDetailViewModel.onSendIpv4(
    activity: LanbevanIpMainActivity,
    consumer: MapConsumer,
    vm: LanbevanDetailViewModel,
) {
    // Registration comes before the launch, so the consumer is in place before updateIpConfig
    // sends anything. The update runs in viewModelScope, so it is cancelled when the view model is
    // cleared.
    PushDataListeners.register(consumer)
    vm.viewModelScope.launch {
        updateIpConfig(vm, activity.cachedAddress, activity.cachedMask, activity.cachedGateway, activity.cachedStatus, activity.cachedNote)
    }
}
