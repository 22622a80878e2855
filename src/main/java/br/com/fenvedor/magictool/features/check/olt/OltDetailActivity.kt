/*
 * Runs an OLT check screen. onCreate inflates the layout, looks up every required view and fails
 * at once if one is absent, packs the views into a ProgressStatusBinding, then wires the view
 * model observers, click listeners and client details taken from RouterSession. The check's
 * progress is shown by three bars and a status line, all driven through updateCheckState. Each
 * call resets the bars and checkRunning, then applies step 0 to 3 through updateStatus and
 * addStatusItem. While resumed the activity is registered with PushDataListeners, and each pushed
 * map it receives through accept starts a LoadOrderResultJob. RouterSession is cleared when the
 * activity is finished for good.
 */
package br.com.fenvedor.magictool.features.check.olt

import app.cart.ActionClickListener
import app.net.PushDataListeners
import app.net.MapConsumer
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ui.binding.MultiStateBinding
import app.ui.binding.ProgressStatusBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.auth.AppConfig
import kotlinx.coroutines.launch
import dispatch.DispatchRunnable
import dispatch.CheckProgress
import ui.listeners.OltDetailClickListener
import ui.listeners.OltDetailFragmentLookup
import ui.listeners.OltDetailResultHandler
import ui.listeners.OltProgressAnimatorListener
import app.ads.ObserverWrapper as ObserverAdapter
import app.lp.RouterSession
import app.evbetor.LoadOrderResultJob
import app.evbetor.TrackingViewModel
import app.view.ViewUtils

/**
 * Open so it can be subclassed; accept comes from MapConsumer and updateCheckState from
 * CheckProgress.
 */
open class OltDetailActivity : BaseActivity(), MapConsumer, CheckProgress {
    /** The view models come from their Koin definitions. */
    override val defaultViewModelProviderFactory get() = app.cart.KoinProviderFactory()


    /**
     * Created on first access through the Koin factory declared above; NONE skips synchronisation,
     * so the first access has to come from a single thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[TrackingViewModel::class.java] }
    /**
     * Resolved once, on the first read of value; a null lookup result is kept as null rather than
     * failing the cast.
     */
    @JvmField val detailFragment: Lazy<OrderDetailFragment?> = lazy { OltDetailFragmentLookup(this, 1).invoke() as OrderDetailFragment? }
    /**
     * Passed as it stands, possibly null, to LoadOrderResultJob on every accept.
     */
    @JvmField var clientId: String? = null
    /**
     * Holds the animator from the latest step 1; each new step 1 replaces the reference.
     */
    @JvmField var progressAnimator: ObjectAnimator? = null
    /**
     * True only while step 1 is the current step, because every updateCheckState call sets it to
     * false before applying a step.
     */
    @JvmField var checkRunning = false
    @JvmField var savedText: String? = null
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressStatusBinding

    /**
     * Shows a single green status row in blockTwo, built from the order_status_item layout.
     */
    fun addStatusItem(text: String) {
        (binding.blockTwo as ViewGroup).removeAllViews()
        // Inflated with no parent and not attached, so addView below supplies the layout params.
        val itemRootView = LayoutInflater.from(this).inflate(R.layout.order_status_item, null, false)
        val statusBinding = MultiStateBinding.bindStatus(itemRootView)
        statusBinding.tvStatusTimeLabel.visibility = View.INVISIBLE
        statusBinding.statusText.text = text
        ViewUtils.show(statusBinding.tvStatusTimeLabel)
        ViewUtils.hide(statusBinding.arrow)
        statusBinding.statusIndicator.backgroundTintList = ContextCompat.getColorStateList(this, R.color.status_green)
        (binding.blockTwo as ViewGroup).addView(statusBinding.compatRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_check_olt, null, false)
        // Every lookup below follows the same rule: a missing id throws a NullPointerException
        // naming the resource, so a layout change fails at startup rather than later in use.
        val actionButton = rootView.findViewById<MaterialButton>(R.id.btn_execute_check)
            ?: throw missingView(rootView, R.id.btn_execute_check)
        val panelLayout = rootView.findViewById<CardView>(R.id.card_status)
            ?: throw missingView(rootView, R.id.card_status)
        val modelContent = rootView.findViewById<ConstraintLayout>(R.id.configuration_board)
            ?: throw missingView(rootView, R.id.configuration_board)
        val statusView = rootView.findViewById<View>(R.id.first_status)
            ?: throw missingView(rootView, R.id.first_status)
        // The included first_status view gets its own status binding, which is passed to
        // ProgressStatusBinding.
        val firstStatus = MultiStateBinding.bindStatus(statusView)
        val contentLayout = rootView.findViewById<ConstraintLayout>(R.id.header_more_content)
            ?: throw missingView(rootView, R.id.header_more_content)
        val extraContent = rootView.findViewById<LinearLayoutCompat>(R.id.id_vantive_content)
            ?: throw missingView(rootView, R.id.id_vantive_content)
        // The root itself must be a LinearLayoutCompat, or this cast throws a ClassCastException.
        val headerLayout = rootView as LinearLayoutCompat
        val footerLayout = rootView.findViewById<AppCompatImageView>(R.id.iv_icon)
            ?: throw missingView(rootView, R.id.iv_icon)
        val headerMore = rootView.findViewById<Loading>(R.id.loading)
            ?: throw missingView(rootView, R.id.loading)
        val modelText = rootView.findViewById<LinearLayoutCompat>(R.id.lp_number_content)
            ?: throw missingView(rootView, R.id.lp_number_content)
        val headerLayout2 = rootView.findViewById<LinearLayoutCompat>(R.id.model_content)
            ?: throw missingView(rootView, R.id.model_content)
        val progressIndicator = rootView.findViewById<LinearProgressIndicator>(R.id.progress_1)
            ?: throw missingView(rootView, R.id.progress_1)
        val progressIndicator2 = rootView.findViewById<LinearProgressIndicator>(R.id.progress_2)
            ?: throw missingView(rootView, R.id.progress_2)
        val progressIndicator3 = rootView.findViewById<LinearProgressIndicator>(R.id.progress_3)
            ?: throw missingView(rootView, R.id.progress_3)
        val blockOne = rootView.findViewById<LinearLayoutCompat>(R.id.progress_content)
            ?: throw missingView(rootView, R.id.progress_content)
        val blockTwo = rootView.findViewById<ScrollView>(R.id.sc_ip_internet_content)
            ?: throw missingView(rootView, R.id.sc_ip_internet_content)
        val blockThree = rootView.findViewById<View>(R.id.separator_1)
            ?: throw missingView(rootView, R.id.separator_1)
        val blockFour = rootView.findViewById<View>(R.id.separator_2)
            ?: throw missingView(rootView, R.id.separator_2)
        val modelContainer = rootView.findViewById<LinearLayoutCompat>(R.id.slid_content)
            ?: throw missingView(rootView, R.id.slid_content)
        val modelText2 = rootView.findViewById<LinearLayoutCompat>(R.id.status_history_content)
            ?: throw missingView(rootView, R.id.status_history_content)
        val headerMoreContent = rootView.findViewById<LinearLayoutCompat>(R.id.tech_content)
            ?: throw missingView(rootView, R.id.tech_content)
        val proximoAction = rootView.findViewById<HeaderSmall>(R.id.toolbar)
            ?: throw missingView(rootView, R.id.toolbar)
        val titleView = rootView.findViewById<AppCompatTextView>(R.id.tv_client_name)
            ?: throw missingView(rootView, R.id.tv_client_name)
        val linkAction = rootView.findViewById<AppCompatTextView>(R.id.tv_client_name_title)
            ?: throw missingView(rootView, R.id.tv_client_name_title)
        val timeView = rootView.findViewById<AppCompatTextView>(R.id.tv_id_vantive)
            ?: throw missingView(rootView, R.id.tv_id_vantive)
        val serviceValueView = rootView.findViewById<AppCompatTextView>(R.id.tv_id_vantive_title)
            ?: throw missingView(rootView, R.id.tv_id_vantive_title)
        val codeView = rootView.findViewById<AppCompatTextView>(R.id.tv_lp_number)
            ?: throw missingView(rootView, R.id.tv_lp_number)
        val statusValueView = rootView.findViewById<AppCompatTextView>(R.id.tv_lp_number_title)
            ?: throw missingView(rootView, R.id.tv_lp_number_title)
        val positionView = rootView.findViewById<AppCompatTextView>(R.id.tv_see_more)
            ?: throw missingView(rootView, R.id.tv_see_more)
        val vendorView = rootView.findViewById<AppCompatTextView>(R.id.tv_service)
            ?: throw missingView(rootView, R.id.tv_service)
        val titleText = rootView.findViewById<AppCompatTextView>(R.id.tv_service_title)
            ?: throw missingView(rootView, R.id.tv_service_title)
        val noteView = rootView.findViewById<AppCompatTextView>(R.id.tv_tech)
            ?: throw missingView(rootView, R.id.tv_tech)
        val techTitleView = rootView.findViewById<AppCompatTextView>(R.id.tv_tech_title)
            ?: throw missingView(rootView, R.id.tv_tech_title)

        // Arguments are positional, so their order must match the ProgressStatusBinding
        // constructor exactly; swapping two views of the same type would compile and still bind
        // the wrong view.
        binding = ProgressStatusBinding(
            headerLayout,
            actionButton,
            panelLayout,
            modelContent,
            firstStatus,
            contentLayout,
            extraContent,
            headerLayout, // id parent
            footerLayout,
            headerMore,
            modelText,
            headerLayout2,
            progressIndicator,
            progressIndicator2,
            progressIndicator3,
            blockOne,
            blockTwo,
            blockThree,
            blockFour,
            modelContainer,
            modelText2,
            headerMoreContent,
            proximoAction,
            titleView,
            linkAction,
            timeView,
            serviceValueView,
            codeView,
            statusValueView,
            positionView,
            vendorView,
            titleText,
            noteView,
            techTitleView
        )
        // The root passed in first becomes the content view.
        setContentView(binding.root)

        // With no type_args extra, trackingType keeps whatever value the view model already holds.
        intent.extras?.getString("type_args")?.let { typeArgs ->
            val type = TrackingType.getType(typeArgs)
            viewModel.trackingType = type
        }

        // Sets the router type before the observers below are attached.
        viewModel.setRouterType(AppConfig.OLT)

        // Each LiveData is observed with this activity as lifecycle owner. Updates reach the
        // handlers only while the activity is started, and the observer is removed on destroy.
        viewModel.loadingLiveData.observe(this, ObserverAdapter(14, OltDetailResultHandler(this, 0)))
        viewModel.taskLiveData.observe(this, ObserverAdapter(14, OltDetailResultHandler(this, 1)))
        viewModel.statusLiveData.observe(this, ObserverAdapter(14, OltDetailResultHandler(this, 2)))


        // Hides the detail fragment's view only when the fragment is found and its view already
        // exists.
        detailFragment.value?.view?.let { fragmentView ->
            ViewUtils.hide(fragmentView)
        }

        // With no evbeTor in the session, these fields keep their layout defaults. The product
        // shown prefers extra.produto and falls back to the service name.
        RouterSession.evbeTor?.let {
            binding.timeText.text = it.idVantive
            binding.titleText.text = it.cliente
            binding.vendorText.text = it.extra?.produto ?: it.service?.name
            binding.noteText.text = it.tech?.name
            binding.codeText.text = it.numeroLp
        }

        // Both click listeners take this activity; the second argument selects the action.
        binding.actionButton.setOnClickListener(OltDetailClickListener(this, 0))
        binding.tvSeeMore.setOnClickListener(OltDetailClickListener(this, 1))

        // The back action runs the fragment lookup with argument 0.
        binding.header.setOnBackClickListener { OltDetailFragmentLookup(this, 0).invoke() }
        ViewUtils.show(binding.headerMoreContent)
        // The technician block is shown and the see-more link is hidden.
        ViewUtils.hide(binding.tvSeeMore)

        val executeText = getString(R.string.check_execute)
        binding.actionButton.text = executeText
        // Starts at step 0: the first bar is full and the status reads as waiting, tinted blue
        // with the time label hidden.
        updateCheckState(0)
        binding.panelLayout.setOnClickListener(ActionClickListener(this, 10, binding))
    }

    // Builds the exception thrown when a required view of the layout is absent
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Sets the main status line's text, time label and indicator colour. For example, COMPLETED
     * gives green with the first task's elapsed time, and FAILED gives red. Any other status, such
     * as IN_PROGRESS, gives blue, and the time label is hidden again right after being shown.
     */
    fun updateStatus(text: String, status: Status) {
        val statusB = binding.contentLayout as MultiStateBinding
        statusB.statusText.text = text
        ViewUtils.show(statusB.arrow)
        ViewUtils.show(statusB.tvStatusTimeLabel)
        // firstOrNull gives null for a missing order, missing tasks or an empty task list, so the
        // label falls back to an empty text.
        val orderModel = RouterSession.orderDetail?.tasks?.firstOrNull()
        statusB.tvStatusTimeLabel.text = orderModel?.getTimeDiff() ?: ""
        ViewUtils.hide(statusB.cancelledIcon)
        val tint = when (status) {
            Status.COMPLETED -> ContextCompat.getColorStateList(this, R.color.status_green)
            Status.FAILED -> ContextCompat.getColorStateList(this, R.color.status_red)
            else -> {
                statusB.tvStatusTimeLabel.visibility = View.INVISIBLE
                ContextCompat.getColorStateList(this, R.color.status_blue)
            }
        }
        statusB.statusIndicator.backgroundTintList = tint
    }

    /**
     * Resets all three bar tags to stop and clears checkRunning, then applies the given step. A
     * step outside 0 to 3 only performs this reset.
     */
    override fun updateCheckState(step: Int) {
        binding.progress1.tag = "stop"
        binding.progress2.tag = "stop"
        binding.progress3.tag = "stop"
        checkRunning = false

        when (step) {
            0 -> {
                // Step 0, waiting: only the first bar is set full.
                binding.progress1.setProgress(100)
                updateStatus("Aguardando execução do check...", Status.IN_PROGRESS)
            }
            // Step 1, running: the second bar is tagged progress and animated, and a client
            // information row is added below the status.
            1 -> {
                binding.progress2.setProgress(100)
                checkRunning = true
                val target = binding.progress2
                target.tag = "progress"
                // ObjectAnimator calls setProgress on the bar for each frame, going from
                // START_STEP (0) to 100 in a straight line over 1000 ms. It overrides the 100 set
                // just above from the first frame on.
                progressAnimator = ObjectAnimator.ofInt(target, "progress", START_STEP, 100)
                progressAnimator?.duration = 1000L
                progressAnimator?.interpolator = LinearInterpolator()
                // The listener is given the animated bar, so it can act on the bar and its tag
                // when the animation changes state.
                val listener = OltProgressAnimatorListener(this, target, 0)
                progressAnimator?.addListener(listener)
                progressAnimator?.start()
                updateStatus("Executando check...", Status.IN_PROGRESS)
                addStatusItem("Informações do cliente.")

            }
            // Step 2, finished: the second and third bars are full and the status turns green.
            2 -> {
                binding.progress2.setProgress(100)
                binding.progress3.setProgress(100)
                updateStatus("Check finalizado.", Status.COMPLETED)
                addStatusItem("Informações do cliente")
            }
            // Step 3, failed: the bars are filled the same way as step 2, but the status is marked
            // FAILED and turns red.
            3 -> {
                binding.progress2.setProgress(100)
                binding.progress3.setProgress(100)
                updateStatus("Check falhou.", Status.FAILED)
                addStatusItem(text = "Informações do cliente")
            }
        }
    }

    /**
     * Called for pushed data while the activity is resumed; the map itself is not read here.
     */
    override fun accept(data: Map<String, String>) {
        val cId = clientId
        // The job runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this activity is recreated.
        viewModel.viewModelScope.launch(block = LoadOrderResultJob(viewModel, cId, null))
        // Posting to the main looper runs the runnable on the UI thread after the current message,
        // even when accept is called from another thread.
        Handler(this.mainLooper).post(DispatchRunnable(17, this))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared router session when this activity is destroyed for good, not for a
        // configuration change. Any later reader of RouterSession then sees it empty.
        if (!isChangingConfigurations) {
            RouterSession.clear()
        }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the register call in onResume, so pushes are delivered only while the screen
        // is in the foreground.
        PushDataListeners.unregister(this)
    }

    override fun onResume() {
        super.onResume()

        PushDataListeners.register(this)
    }

    companion object {
        /**
         * Start value of the step 1 progress animation.
         */
        const val START_STEP = 0
    }
}
