/*
 * Runs an allocation behind a loading screen. The request arrives as JSON in the
 * "allocation_request" extra and is parsed with Gson, and optional "designator" and "reason"
 * extras go with it. Five streams of AvailabilityViewModel are observed, each through an
 * ObserverWrapper and an ActivityListener that share one index. Execution starts only when a
 * request was parsed. Both the toolbar's back and the system back open a confirmation dialog
 * instead of closing the screen.
 */
package br.com.fenvedor.magictool.features.b2c.lanbevan

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.ObserverWrapper
import app.allocation.ActivityListener
import app.allocation.execute
import app.cart.KoinProviderFactory
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.AllocationRequest
import br.com.fenvedor.magictool.databinding.ActivityLoadingLanbevanBinding
import com.google.gson.Gson
import app.loading.AlertDialogHelper
import kotlinx.coroutines.launch
import app.allocation.AvailabilityViewModel

class LanbevanLoadingActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoadingLanbevanBinding
    val viewModel: AvailabilityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AvailabilityViewModel::class.java]
    }

    override val defaultViewModelProviderFactory get() = KoinProviderFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingLanbevanBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.loading.setTitle("Executando lanbevan de inventário")
        binding.toolbar.setOnBackClickListener {
            showCancelDialog()
        }
        // A lifecycle-bound callback on the dispatcher replaces the default back behaviour, so
        // system back no longer finishes the activity directly.
        onBackPressedDispatcher.addCallback(this) {
            showCancelDialog()
        }

        val allocationJson = intent.getStringExtra("allocation_request")
        // A missing extra gives null, which skips execution below. Malformed JSON makes Gson throw
        // JsonSyntaxException during onCreate.
        val allocationRequest = allocationJson?.let {
            Gson().fromJson(it, AllocationRequest::class.java)
        }
        val designator = intent.getStringExtra("designator")
        val reason = intent.getStringExtra("reason")

        // Registration order differs from the index order, and each listener carries the same
        // index as its wrapper. After recreation the new observers receive each stream's latest
        // value.
        viewModel.error.observe(this, ObserverWrapper(2, ActivityListener(this, 2)))
        viewModel.progress.observe(this, ObserverWrapper(3, ActivityListener(this, 3)))
        viewModel.result.observe(this, ObserverWrapper(4, ActivityListener(this, 4)))
        viewModel.message.observe(this, ObserverWrapper(1, ActivityListener(this, 1)))
        viewModel.selection.observe(this, ObserverWrapper(5, ActivityListener(this, 5)))
        if (allocationRequest != null && savedInstanceState == null) {
            val executionViewModel = viewModel
            // Missing designator or reason extras are passed on as empty strings.
            val designatorValue = designator ?: ""
            val reasonValue = reason ?: ""
            // The execution is launched only on the first onCreate, not when the screen is
            // recreated.
            executionViewModel.viewModelScope.launch {
                executionViewModel.execute(designatorValue, allocationRequest, reasonValue)
            }
        }
    }

    private fun showCancelDialog() {
        val builder = AlertDialogHelper(
            this,
            "Processo será cancelado!\nDeseja realmente sair?",
            false
        )
        // The "Não" button has an empty action. Only the negative button, labelled with
        // R.string.yes, finishes the activity.
        builder.setPositiveButton("Não") {
            // do nothing
        }
        builder.setNegativeButtonRes(R.string.yes) {
            finish()
        }
        builder.build().show()
    }

    companion object {
        /** The allocation loading screen; the caller adds the "allocation_request" extra. */
        fun createIntent(context: android.content.Context) = android.content.Intent(context, LanbevanLoadingActivity::class.java)

        @JvmStatic
        fun showCancelDialog(activity: LanbevanLoadingActivity) = activity.showCancelDialog()
    }
}
