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
import lanbevan.AllocationPositionB2C
import lanbevan.LanbevanViewModel

class LanbevanB2CActivity : AppCompatActivity() {

    lateinit var availablePositionsLayout: LinearLayout
    lateinit var btnLanbevan: MaterialButton
    lateinit var header: HeaderSmall
    lateinit var infoCardView: View
    lateinit var currentPositionShimmer: ShimmerFrameLayout
    lateinit var availablePositionShimmer: ShimmerFrameLayout
    lateinit var availablePositionShimmer2: ShimmerFrameLayout
    var selectedPosition: AllocationPositionB2C? = null
    var statusText: String? = null
    var launchIntent: Intent? = null
    var confirmed: Boolean = false
    var reasonText: String? = null
    /**
     * Accessed only from the main thread here, so no lazy locking is needed. ViewModelProvider
     * hands back the same instance after a configuration change.
     */
    val viewModel: LanbevanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LanbevanViewModel::class.java]
    }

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

        // The button starts disabled and dimmed until buttonStateView emits true. The 0.5 alpha
        // matches the observer's disabled state.
        btnLanbevan.isEnabled = false
        btnLanbevan.alpha = 0.5f

        // Null emissions are ignored, so selectedPosition keeps the last non-null position.
        viewModel.allocationStateView.observe(this) { position ->
            position ?: return@observe
            selectedPosition = position
        }

        // Null counts as not loading and stops all three shimmers.
        viewModel.loadStateView.observe(this) { loading ->
            if (loading == true) {
                currentPositionShimmer.startShimmer()
                availablePositionShimmer.startShimmer()
                availablePositionShimmer2.startShimmer()
            } else {
                currentPositionShimmer.stopShimmer()
                availablePositionShimmer.stopShimmer()
                availablePositionShimmer2.stopShimmer()
            }
        }

        viewModel.subviewsStateView.observe(this) { subviews ->
            subviews ?: return@observe
            // A view can have only one parent, and addView throws if it already has one. Clearing
            // first detaches the old views, so a re-emitted list can be added again and replaces
            // the rows instead of appending.
            availablePositionsLayout.removeAllViews()
            subviews.forEach { availablePositionsLayout.addView(it) }
        }

        viewModel.errorStateView.observe(this) { error ->
            error ?: return@observe
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }

        viewModel.cardsStateView.observe(this) { visible ->
            infoCardView.visibility = if (visible == true) View.VISIBLE else View.GONE
        }

        // Null is treated as disabled.
        viewModel.buttonStateView.observe(this) { enabled ->
            btnLanbevan.isEnabled = enabled == true
            btnLanbevan.alpha = if (enabled == true) 1f else 0.5f
        }

        val positionsViewModel = viewModel
        // This runs on every onCreate, including recreation, so positions are requested again each
        // time.
        positionsViewModel.viewModelScope.launch {
            positionsViewModel.loadPositions()
        }

        // Clicks do nothing while launchIntent is null.
        btnLanbevan.setOnClickListener {
            launchIntent?.let { startActivity(it) }
        }

        // Header back reports RESULT_CANCELED with an empty intent.
        header.setOnBackClickListener {
            val intent = Intent()
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }
}
