/*
 * Shows a screen where a position is picked and then opened through a prepared intent. onCreate
 * binds the views and copies them into a second set of fields under the names the Java callbacks
 * use. It starts the action button disabled, then subscribes to six LiveData streams of
 * LanbevanViewModel; each subscription pairs an ObserverWrapper and a LanbevanB2CCallback that
 * share one index from 0 to 5. The selection and status fields are plain @JvmField fields that
 * nothing in this class assigns. Back returns RESULT_CANCELED.
 */
package br.com.fenvedor.magictool.features.b2c.lanbevan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import app.ads.ObserverWrapper
import app.allocation.LanbevanB2CCallback
import app.allocation.LanbevanViewModel
import app.allocation.Selectable
import app.cart.KoinProviderFactory

class LanbevanB2CActivity : AppCompatActivity() {

    lateinit var availablePositionsLayout: LinearLayout
    lateinit var btnLanbevan: MaterialButton
    lateinit var header: HeaderSmall
    lateinit var infoCardView: View
    lateinit var currentPositionShimmer: ShimmerFrameLayout
    lateinit var availablePositionShimmer: ShimmerFrameLayout
    lateinit var availablePositionShimmer2: ShimmerFrameLayout
    /** The position card the technician picked; null until one is chosen. */
    @JvmField
    var adapter: Selectable? = null
    @JvmField
    var statusText: String? = null
    @JvmField
    var launchIntent: Intent? = null
    @JvmField
    var confirmed: Boolean = false
    @JvmField
    var reasonText: String? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must only be first read on the
     * main thread, as onCreate does. ViewModelProvider(this) builds it with the factory from
     * defaultViewModelProviderFactory.
     */
    val viewModel: LanbevanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LanbevanViewModel::class.java]
    }

    // The Java callbacks' names for the list and the shimmers.
    lateinit var positionsList: LinearLayout
    lateinit var shimmerCurrent: ShimmerFrameLayout
    lateinit var shimmerAvailable1: ShimmerFrameLayout
    lateinit var shimmerAvailable2: ShimmerFrameLayout

    /**
     * A getter, so each read returns a new KoinProviderFactory rather than a cached one.
     */
    override val defaultViewModelProviderFactory get() = KoinProviderFactory()

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lanbevan_b2c)

        availablePositionsLayout = findViewById(R.id.ll_available_positions)
        btnLanbevan = findViewById(R.id.btn_lanbevan)
        header = findViewById(R.id.header)
        infoCardView = findViewById(R.id.info_card_view)
        currentPositionShimmer = findViewById(R.id.shimmer_current_position)
        availablePositionShimmer = findViewById(R.id.shimmer_available_position)
        availablePositionShimmer2 = findViewById(R.id.shimmer_available_position_2)
        // Both names point to the same view objects. Reading either lateinit field before this
        // block throws UninitializedPropertyAccessException.
        positionsList = availablePositionsLayout
        shimmerCurrent = currentPositionShimmer
        shimmerAvailable1 = availablePositionShimmer
        shimmerAvailable2 = availablePositionShimmer2

        // Nothing in this class enables the button again or restores its alpha.
        btnLanbevan.isEnabled = false
        btnLanbevan.alpha = 0.5f

        // The current position loads first; once it is shown, the callback starts the load of the
        // free positions.
        viewModel.loadStateView.observe(this, ObserverWrapper(0, LanbevanB2CCallback(this, 0)))
        // Each stream's wrapper and callback get the same number, which ties that stream to one
        // index.
        viewModel.allocationStateView.observe(this, ObserverWrapper(1, LanbevanB2CCallback(this, 1)))
        viewModel.cardsStateView.observe(this, ObserverWrapper(2, LanbevanB2CCallback(this, 2)))
        viewModel.subviewsStateView.observe(this, ObserverWrapper(3, LanbevanB2CCallback(this, 3)))
        viewModel.errorStateView.observe(this, ObserverWrapper(4, LanbevanB2CCallback(this, 4)))
        viewModel.statusState.observe(this, ObserverWrapper(5, LanbevanB2CCallback(this, 5)))

        btnLanbevan.setOnClickListener {
            // While launchIntent is still null, a tap does nothing.
            launchIntent?.let { startActivity(it) }
        }

        header.setOnBackClickListener {
            // The result intent is empty, so the caller gets RESULT_CANCELED with no extras.
            val intent = Intent()
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }
}
