/*
 * Shows a loading screen that starts the view model's load when created and reacts to three
 * LiveData streams. A psa value hides the loading view, a tut value shows it again, and a device
 * message opens an error dialog. The dialog's retry reruns load, while its back button closes the
 * screen, as does the header's back control.
 */
package br.com.fenvedor.magictool.features.psa

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityPsaBinding
import app.loading.AnimatedAlertDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import psa.PSAViewModel

class PSAActivity : BaseActivity() {

    private lateinit var binding: ActivityPsaBinding

    private val viewModel: PSAViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPsaBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        binding.header.setOnBackClickListener { finish() }

        // Every onCreate, including one after a configuration change, launches another load in the
        // view model's scope rather than the activity's.
        viewModel.viewModelScope.launch { viewModel.load() }

        viewModel.psa.observe(this) {
            binding.loading.visibility = View.GONE
        }

        viewModel.tut.observe(this) {
            binding.loading.visibility = View.VISIBLE
        }

        viewModel.device.observe(this) { message ->
            showError(this, message)
        }
    }

    companion object {
        /** The PSA load screen, opened from the no-connection screen's PSA card. */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, PSAActivity::class.java)

        @JvmStatic
        fun showError(activity: PSAActivity, message: String?) {
            // The retry button reaches back into the activity's view model, so a retry takes the
            // same load path as onCreate.
            AnimatedAlertDialog(activity, message, false).apply {
                setPositiveButton(
                    "Tentar novamente",
                    null
                ) { activity.viewModel.viewModelScope.launch { activity.viewModel.load() } }
                setAnimation2(R.raw.error_anim)
                setNegativeButton(
                    "Voltar",
                    null
                ) { activity.finish() }
                show()
                showDialog()
            }
        }
    }
}
