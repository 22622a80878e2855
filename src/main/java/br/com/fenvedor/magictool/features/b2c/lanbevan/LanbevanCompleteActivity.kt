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
import lanbevan.LanbevanCompleteViewModel

class LanbevanCompleteActivity : AppCompatActivity() {

    lateinit var btnLanbevan: MaterialButton
    lateinit var header: HeaderSmall
    lateinit var infoCardView: View
    lateinit var currentPositionShimmer: ShimmerFrameLayout
    var confirmed: Boolean = false
    var reasonText: String? = null
    private val viewModel: LanbevanCompleteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LanbevanCompleteViewModel::class.java]
    }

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

        // The shimmer stops only once a non-null status arrives. Until then it keeps its previous
        // state.
        viewModel.status.observe(this) { status ->
            status ?: return@observe
            confirmed = status
            currentPositionShimmer.stopShimmer()
        }

        viewModel.message.observe(this) { message ->
            message ?: return@observe
            reasonText = message
        }

        // Any non-null queue value enables the button. Nothing here disables it again.
        viewModel.queue.observe(this) { queue ->
            queue ?: return@observe
            btnLanbevan.isEnabled = true
        }

        val completeViewModel = viewModel
        // This starts on every onCreate, so the current position is reloaded after recreation.
        completeViewModel.viewModelScope.launch {
            completeViewModel.loadCurrentPosition()
        }

        // Success is signalled by RESULT_OK alone, with no data intent.
        btnLanbevan.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        header.setOnBackClickListener {
            val intent = Intent()
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }
}
