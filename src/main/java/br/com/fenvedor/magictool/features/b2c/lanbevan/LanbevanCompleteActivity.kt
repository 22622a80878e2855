/*
 * Shows the current position after a move and lets the user confirm it or leave. onCreate binds
 * the views and subscribes to three streams of LanbevanCompleteViewModel: status, message and
 * queue. Each subscription pairs an ObserverWrapper and a LanbevanCompleteAction that share one
 * index from 0 to 2. It then starts loadCurrentPosition. The confirm button returns RESULT_OK and
 * the header's back returns RESULT_CANCELED.
 */
package br.com.fenvedor.magictool.features.b2c.lanbevan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import app.ads.ObserverWrapper
import app.allocation.LanbevanCompleteAction
import app.allocation.LanbevanCompleteViewModel
import app.allocation.loadCurrentPosition
import app.cart.KoinProviderFactory

class LanbevanCompleteActivity : AppCompatActivity() {

    lateinit var btnLanbevan: MaterialButton
    lateinit var header: HeaderSmall
    lateinit var infoCardView: View
    lateinit var currentPositionShimmer: ShimmerFrameLayout
    @JvmField
    var confirmed: Boolean = false
    @JvmField
    var reasonText: String? = null
    /**
     * ViewModelProvider(this) takes the factory from defaultViewModelProviderFactory, so
     * KoinProviderFactory builds this view model.
     */
    private val viewModel: LanbevanCompleteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LanbevanCompleteViewModel::class.java]
    }

    override val defaultViewModelProviderFactory get() = KoinProviderFactory()

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lanbevan_complete)

        btnLanbevan = findViewById(R.id.btn_lanbevan_complete)
        header = findViewById(R.id.header)
        infoCardView = findViewById(R.id.info_card_view_complete)
        currentPositionShimmer =
            findViewById(R.id.shimmer_current_position_complete)

        // status drives the shimmer, message fills the position card, queue confirms the move.
        viewModel.status.observe(this, ObserverWrapper(0, LanbevanCompleteAction(this, 0)))
        viewModel.message.observe(this, ObserverWrapper(1, LanbevanCompleteAction(this, 1)))
        viewModel.queue.observe(this, ObserverWrapper(2, LanbevanCompleteAction(this, 2)))

        val completeViewModel = viewModel
        // There is no savedInstanceState check here, so every onCreate, including one after a
        // configuration change, launches another load in the view model's scope.
        completeViewModel.viewModelScope.launch {
            completeViewModel.loadCurrentPosition()
        }

        btnLanbevan.setOnClickListener {
            // No data intent is set, so the caller's result data is null.
            setResult(RESULT_OK)
            finish()
        }

        header.setOnBackClickListener {
            // The empty intent gives the caller RESULT_CANCELED with no extras.
            val intent = Intent()
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }
}
