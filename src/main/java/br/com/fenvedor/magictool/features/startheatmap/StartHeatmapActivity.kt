/*
 * Builds the heatmap start screen by inflating its layout, looking up thirteen child views and
 * packing them with the root into a ScreenBinding, which the rest of the activity reads through
 * its view slots. onCreate then puts default values in three form fields and attaches a
 * ClickDispatcher to the start button. It subscribes two StartHeatmapUiUpdater callbacks to the
 * view model's discoveryResult and uiState, and launches a WifiSignalMonitor in the activity's
 * lifecycle scope.
 */
package br.com.fenvedor.magictool.features.startheatmap

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import alarm.ui.ClickDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth2.CallbackObserver
import app.chat.NoOpIntConsumer
import app.chat.StartHeatmapUiUpdater
import app.chat.StartHeatmapViewModel
import app.chat.WifiSignalMonitor
import app.ui.binding.ScreenBinding
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import kotlinx.coroutines.launch

/**
 * Start screen of the WiFi heatmap, observing [StartHeatmapViewModel].
 */
class StartHeatmapActivity : BaseActivity() {

    companion object {
        /**
         * Three seconds, passed to WifiSignalMonitor as its third argument when the monitor is
         * launched in onCreate.
         */
        private const val REFRESH_INTERVAL_MS = 3_000L
    }

    /**
     * Assigned in onCreate before anything else reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding

    /**
     * Koin resolves this lazily on first access, which happens in observeViewModel.
     */
    val viewModel: StartHeatmapViewModel by viewModel()

    lateinit var wifiManager: WifiManager
    lateinit var wifiInfo: WifiInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; setContentView attaches the root afterwards.
        val view = layoutInflater.inflate(R.layout.activity_start_heatmap, null, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these IDs fails in onCreate rather than at a later use.
        val lottieView: LottieAnimationView = requireChildView(view, R.id.animation)
        val startButton: MaterialButton = requireChildView(view, R.id.btn_start)
        val floorsEditText: AppCompatEditText = requireChildView(view, R.id.et_floors)
        val houseSizeEditText: AppCompatEditText = requireChildView(view, R.id.et_house_size)
        val roomsEditText: AppCompatEditText = requireChildView(view, R.id.et_qty_rooms)
        val formLayout: LinearLayoutCompat = requireChildView(view, R.id.llc_initial_form)
        val contentScrollView: NestedScrollView = requireChildView(view, R.id.scroll)
        val floorsInputLayout: TextInputLayout = requireChildView(view, R.id.til_floors)
        val houseSizeInputLayout: TextInputLayout = requireChildView(view, R.id.til_house_size)
        val roomsInputLayout: TextInputLayout = requireChildView(view, R.id.til_qty_rooms)
        val statusTextView: AppCompatTextView = requireChildView(view, R.id.tv_status)
        val welcomeTextView: AppCompatTextView = requireChildView(view, R.id.tv_title)
        val wifiSsidTextView: AppCompatTextView = requireChildView(view, R.id.tv_wifi_name)

        // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        val rootLayout = view as LinearLayoutCompat
        // Argument order decides which view lands in which slot. Later code reads the slots and
        // casts them, so reordering these arguments breaks those casts.
        binding = ScreenBinding(
            rootLayout,
            lottieView,
            startButton,
            floorsEditText,
            houseSizeEditText,
            roomsEditText,
            formLayout,
            contentScrollView,
            floorsInputLayout,
            houseSizeInputLayout,
            roomsInputLayout,
            statusTextView,
            welcomeTextView,
            wifiSsidTextView
        )
        setContentView(rootLayout)

        wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager

        (binding.viewK as AppCompatEditText).setText("2")
        (binding.viewJ as AppCompatEditText).setText("30")
        (binding.viewC as AppCompatEditText).setText("1")

        wireEvents(binding)
        observeViewModel()
        // The coroutine is cancelled with lifecycleScope when the activity is destroyed. An empty
        // lambda is passed as the monitor's second argument.
        lifecycleScope.launch { WifiSignalMonitor(this@StartHeatmapActivity, {}, REFRESH_INTERVAL_MS).run() }
    }

    // Looks up a required child view, failing like generated view bindings do.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    // ── Event wiring ─────────────────────────────────────────────────────────

    private fun wireEvents(binding: ScreenBinding) {
        (binding.viewB as MaterialButton).setOnClickListener(ClickDispatcher(27, this))
    }

    // ── ViewModel observation ────────────────────────────────────────────────

    private fun observeViewModel() {
        // With the activity as owner, values arrive only while it is at least started, and the
        // observer is dropped on destroy. Both streams use the same observer wrapper and updater
        // type, differing only in the updater's second argument.
        viewModel.discoveryResult.observe(this, CallbackObserver(25, StartHeatmapUiUpdater(this, 0)))
        viewModel.uiState.observe(this, CallbackObserver(25, StartHeatmapUiUpdater(this, 1)))
    }
}
