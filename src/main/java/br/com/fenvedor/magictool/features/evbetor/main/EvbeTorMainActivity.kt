package br.com.fenvedor.magictool.features.evbetor.main

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanIntentResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.evbetor.ActivityResultHandler
import app.evbetor.MainAction
import app.evbetor.MainCallback
import app.evbetor.MainClickListener
import app.evbetor.TrackingViewModel
import app.lp.RouterSession
import app.vivo2.state.AppConfig
import app.ui2.BaseActivity
import extensions.hide
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Order screen of an LP+router activation (legacy IAT): the order found on the ID Vantive screen,
 * its pre-configuration steps (check, ONT, router), the HGU access form and the configuration
 * steps (HGU, service, certification, finishing). LP, FUST, ERB and SWT reuse it and change the
 * steps shown. Each button hands on to MainClickListener with its action id.
 */
open class EvbeTorMainActivity : BaseActivity() {

    val viewModel: TrackingViewModel by viewModel()

    lateinit var binding: EvbeTorMainBinding

    /** The sheet that asks before the order is cancelled. */
    @JvmField
    val optionsDialogLazy: Lazy<Any?> = lazy(MainAction(this, 0))

    /** HGU login steps (LoginHguStepsActivity). */
    @JvmField
    var loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    /** Barcode scan of the HGU label; the code read fills the HGU password. */
    @JvmField
    val gponLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract(), ActivityResultHandler(this, 1) as ActivityResultCallback<ScanIntentResult>)

    /** FUST's name for the HGU login launcher: that screen puts its own result callback there. */
    var checkProgrammingPending: ActivityResultLauncher<Intent>
        get() = loginLauncher
        set(value) { loginLauncher = value }

    @JvmField
    var userLogin: String? = null

    @JvmField
    var progressAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EvbeTorMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headerBar.setTitle(getString(R.string.active_lp_router))
        binding.headerBar.setOnBackClickListener { finish() }
        bindOrder()
        bindSteps()
        setupClickListeners()
        setupViews()

        viewModel.resultLiveData.observe(this, Observer<Any?> { MainCallback(this, 3).invoke(it) })
        viewModel.taskLiveData.observe(this, Observer<Any?> { MainCallback(this, 4).invoke(it) })
        viewModel.errorLiveData.observe(this, Observer<Any?> { MainCallback(this, 4).invoke(it) })
        // "OK" (LoadOrderDetailJob) says the order was read again: its status history is redrawn.
        viewModel.loadingLiveData.observe(this, Observer<Any?> { if (it == "OK") rebuildStatusHistory() else MainCallback(this, 0).invoke(it) })
        viewModel.settingsLiveData.observe(this, Observer<Any?> { if (it != null) MainCallback(this, 2).invoke(it) })
    }

    override fun onStart() {
        super.onStart()
        showInitialStep()
    }

    /** Back from a step's screen (ONT, router, HGU, certification...): the order is read again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.refresh()
    }

    /** Order number, client and service of the order found. */
    private fun bindOrder() {
        val order = getRouterData()
        binding.root.findViewById<AppCompatTextView>(R.id.tv_order_id).text = order?.idVantive.orEmpty()
        binding.root.findViewById<AppCompatTextView>(R.id.tv_client_name).text = order?.cliente.orEmpty()
    }

    /** Screens that add listeners of their own (LP's result row) do it here. */
    open fun setupClickListeners() {}

    /** Wires each step to its action (see MainClickListener). */
    private fun bindSteps() {
        with(binding.extraPanelTwo) {
            checkContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 2))
            facilitiesContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 18))
            ontContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 3))
            routerContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 4))
        }
        with(binding.auxPanel) {
            hguContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 0))
            serviceContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 6))
            certificationContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 7))
            finishContent.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 8))
        }
        with(binding.infoPanel) {
            orderInfo.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 13))
            principalLink.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 17))
            praps.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 15))
            gpon.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 16))
            orderDetail.setOnClickListener(MainClickListener(this@EvbeTorMainActivity, 9))
        }
        binding.formFields.loginButton.setOnClickListener(MainClickListener(this, 19))
        binding.cancelButton.setOnClickListener(MainClickListener(this, 10))
    }

    /** Screens that show other steps change the panels here. */
    open fun setupViews() {}

    private var started = false

    /** On the first start, asks to join the HGU Wi-Fi before the configuration starts. */
    open fun showInitialStep() {
        if (started) return
        started = true
        resetViews()
        MainClickListener(this, 1).onClick(null)
    }

    /** Shows the order steps and hides the HGU access form. */
    fun resetViews() {
        binding.mainContent.show()
        binding.formFields.root.hide()
    }

    /** The HGU access form is filled next; the steps come back once the HGU login is done. */
    fun continueSetup() {
        binding.formFields.root.show()
        binding.mainContent.hide()
    }

    /** Runs the check of the order programming. */
    fun runCheck() {
        MainClickListener(this, 2).onClick(null)
    }

    fun getRouterData(): EvbeTorDataModel? = RouterSession.evbeTor

    /** Shows the progress of the current step; a finished or failed status stops the loader. */
    fun setHeaderStatus(message: String, status: String?, detail: String?) {
        binding.statusText.text = if (detail.isNullOrEmpty()) message else "$message\n$detail"
        if (status == Status.IN_PROGRESS.value) {
            binding.loading.setTitle(message)
            binding.loading.show()
        } else {
            binding.loading.hide()
        }
        rebuildStatusHistory()
    }

    /** Lists the task results of the order, newest last. */
    fun rebuildStatusHistory() {
        binding.statusView.removeAllViews()
        RouterSession.orderDetail?.tasks?.forEach { task ->
            binding.statusView.addView(AppCompatTextView(this).apply {
                text = "${task.taskType}: ${task.status}"
            })
        }
    }

    companion object {
        /** The screens' shared companion (intents of the app's screens), as the click actions read it. */
        @JvmField
        val launcher: AppConfig = AppConfig.DEFAULT

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, EvbeTorMainActivity::class.java)
    }
}
