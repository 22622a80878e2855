/*
 * Shows a coverage screen whose layout is bound by hand in onCreate. A header, a repeater widget
 * and a details button are wired to TallaNexClickListener instances, and three view-model LiveData
 * streams are wired to CoverageStateObserver instances; an integer tells each instance apart. The
 * first load starts only after the observers are attached, when the info request's result is
 * written into infoResult. A list of selected device strings is copied into the intent that opens
 * TallaNexDetailsActivity, and returning from that screen switches auto refresh back on. State
 * that other code uses is exposed through public fields and getters.
 */
package br.com.fenvedor.magictool.features.tallanex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseActivity
import app.ui.binding.RoomItemBinding
import app.ui.binding.StateBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.mapcoveragedetails.TallaNexDetailsActivity
import br.com.fenvedor.magictool.widget.repeater.Repeater
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import app.coverage.CoverageStateObserver
import app.coverage.TallaNexClickListener
import app.coverage.TallaNexViewModel
import resource.toResource
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewbinding.ViewBindings

/**
 * Nothing that reads binding may run before onCreate has finished binding the views.
 */
class TallaNexActivity : BaseActivity() {
    /**
     * Set once in onCreate, and only after every required view was found. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RoomItemBinding
    /**
     * A private delegated property gets a JVM getter named getViewModel, which would clash with
     * the public function below. Renaming the getter avoids that signature clash.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: TallaNexViewModel by viewModel()

    /** The view model, as the coverage observers read it. */
    fun getViewModel(): TallaNexViewModel = viewModel
    /**
     * selectedDevices returns this same instance, not a copy, so changes made through that
     * property land here. openDetails sends only a snapshot.
     */
    private val items = arrayListOf<String>()

    @JvmField
    var isPendingUpdate = false
    /**
     * Starts at DEFAULT_STATE, which is 0.
     */
    @JvmField
    var pendingIndex = DEFAULT_STATE
    @JvmField
    var isAutoRefreshEnabled = true


    /**
     * Registering in a property initializer creates the launcher before the activity starts, as
     * registerForActivityResult requires. The callback ignores the result code and data, so auto
     * refresh is re-enabled whenever the details screen returns, even if it was cancelled.
     */
    private val detailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        isAutoRefreshEnabled = true
    }

    fun openDetails() {
        viewModel.resetStatus()
        // ArrayList(items) copies the selection at launch, so later selection changes do not reach
        // the launched screen. An empty selection still launches, with an empty list under
        // ARG_ITEMS.
        detailsLauncher.launch(
            Intent(this, TallaNexDetailsActivity::class.java).putStringArrayListExtra(
                "ARG_ITEMS",
                ArrayList(items)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent, so the root's XML layout params are not applied
        // here. setContentView attaches it only after binding succeeds.
        val view = layoutInflater.inflate(R.layout.activity_map_coverage, null, false)

        // Every required view is looked up in order; the first missing one is reported by its id
        var missingId = R.id.bt_show_details
        val inflated = run {
            // Each `as T?` cast yields null only when the id is absent. A view of a different type
            // throws ClassCastException instead of the NullPointerException below.
            val btShowDetails = ViewBindings.findChildViewById<android.view.View>(view, R.id.bt_show_details) as MaterialButton?
                ?: return@run null
            missingId = R.id.cardView1
            val cardView1 = ViewBindings.findChildViewById<android.view.View>(view, R.id.cardView1) as CardView?
                ?: return@run null
            missingId = R.id.cardView2
            val cardView2 = ViewBindings.findChildViewById<android.view.View>(view, R.id.cardView2) as CardView?
                ?: return@run null
            missingId = R.id.cardView3
            val cardView3 = ViewBindings.findChildViewById<android.view.View>(view, R.id.cardView3) as CardView?
                ?: return@run null
            missingId = R.id.cardView4
            val cardView4 = ViewBindings.findChildViewById<android.view.View>(view, R.id.cardView4) as CardView?
                ?: return@run null
            missingId = R.id.ch_devices_qty
            val chDevicesQty = ViewBindings.findChildViewById<android.view.View>(view, R.id.ch_devices_qty) as Chip?
                ?: return@run null
            missingId = R.id.header
            val headerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.header)
                ?: return@run null
            // The header view is wrapped by StateBinding.bind, whose firstView, secondView and
            // thirdView are used after setContentView.
            val header = StateBinding.bind(headerView)
            missingId = R.id.iv_c1_status
            // These three status icons, tv_c1_status, tv_c4_title and tv_devices are only checked
            // for presence. Their results are neither kept nor passed to RoomItemBinding.
            ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_c1_status) as AppCompatImageView?
                ?: return@run null
            missingId = R.id.iv_c2_status
            ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_c2_status) as AppCompatImageView?
                ?: return@run null
            missingId = R.id.iv_c3_status
            ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_c3_status) as AppCompatImageView?
                ?: return@run null
            missingId = R.id.iv_c4_status
            val ivC4Status = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_c4_status) as AppCompatImageView?
                ?: return@run null
            missingId = R.id.rv_devices
            val rvDevices = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_devices) as RecyclerView?
                ?: return@run null
            missingId = R.id.rv_devices_details
            val rvDevicesDetails = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_devices_details) as ConstraintLayout?
                ?: return@run null
            missingId = R.id.tv_c1_devices_qty
            val tvC1DevicesQty = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c1_devices_qty) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c1_name
            val tvC1Name = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c1_name) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c1_status
            ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c1_status) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c1_title
            val tvC1Title = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c1_title) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c2_devices_qty
            val tvC2DevicesQty = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c2_devices_qty) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c2_name
            val tvC2Name = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c2_name) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c2_status
            val tvC2Status = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c2_status) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c2_title
            val tvC2Title = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c2_title) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c3_devices_qty
            val tvC3DevicesQty = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c3_devices_qty) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c3_name
            val tvC3Name = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c3_name) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c3_status
            val tvC3Status = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c3_status) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c3_title
            val tvC3Title = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c3_title) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c4_devices_qty
            val tvC4DevicesQty = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c4_devices_qty) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c4_name
            val tvC4Name = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c4_name) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c4_status
            val tvC4Status = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c4_status) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_c4_title
            ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_c4_title) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.tv_devices
            ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_devices) as AppCompatTextView?
                ?: return@run null
            missingId = R.id.wg_repeater
            val wgRepeater = ViewBindings.findChildViewById<android.view.View>(view, R.id.wg_repeater) as Repeater?
                ?: return@run null
            // The root must be a NestedScrollView, or this cast throws. The arguments follow
            // RoomItemBinding's constructor order.
            RoomItemBinding(
                view as NestedScrollView, btShowDetails, cardView1, cardView2,
                cardView3, cardView4, chDevicesQty, header, ivC4Status, rvDevices,
                rvDevicesDetails, tvC1DevicesQty, tvC1Name, tvC1Title, tvC2DevicesQty,
                tvC2Name, tvC2Status, tvC2Title, tvC3DevicesQty, tvC3Name,
                tvC3Status, tvC3Title, tvC4DevicesQty, tvC4Name, tvC4Status,
                wgRepeater
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        binding = inflated
        // Reached only when binding succeeded, so a layout missing a view throws before any
        // content is shown.
        setContentView(view)
        (binding.header.thirdView as AppCompatTextView).text = getString(R.string.map_coverage)
        // INVISIBLE keeps the view's space in the header, unlike GONE.
        binding.header.secondView.visibility = View.INVISIBLE
        // The repeater starts paused, and this class never resumes it itself.
        binding.wgRepeater.pause()


        // One listener class serves all three targets. Only the integer passed with the activity
        // differs: 0 for the repeater, 1 for the header's first view and 2 for the details button.
        binding.wgRepeater.setOnClickListener(TallaNexClickListener(this, 0))
        binding.header.firstView.setOnClickListener(
            TallaNexClickListener(
                this,
                1
            )
        )

        binding.btShowDetails.setOnClickListener(
            TallaNexClickListener(
                this,
                2
            )
        )


        // The activity is the lifecycle owner, so these observers receive values only while it is
        // at least started and are removed when it is destroyed. The integers 0 to 2 tell the
        // three CoverageStateObserver instances apart.
        viewModel.infoResult.observe(
            this,
            CoverageStateObserver(this, 0)
        )

        viewModel.coverageResult.observe(
            this,
            CoverageStateObserver(this, 1)
        )

        viewModel.status.observe(
            this,
            CoverageStateObserver(this, 2)
        )


        // Runs after all observers are attached. onCreate runs on the main thread, as setting
        // value requires, and observer 0 receives this value once the activity starts.
        viewModel.infoResult.value = viewModel.dataSource.getHguInfoRequest().toResource()
    }

    companion object {
        /**
         * Initial value of pendingIndex. As a const it is a compile-time constant that Kotlin
         * callers inline.
         */
        const val DEFAULT_STATE = 0
    }

    /** The MAC addresses of the devices checked in the list (the hosts' check boxes add and remove them). */
    val selectedDevices: ArrayList<String> get() = items
}
