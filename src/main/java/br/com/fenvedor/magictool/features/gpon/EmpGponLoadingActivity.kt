/*
 * Runs the SLID configuration job on a SerialViewModel and reports its outcome. The serial comes
 * from the static pendingSlid, which has to be set before this screen starts. The title depends on
 * the view model's vivo2 flag. The result and error LiveData each feed an EmpGponResultAction.
 * Back returns to LoginGponActivity.
 */
package br.com.fenvedor.magictool.features.gpon

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.BaseActivity
import app.ui.binding.WebViewBinding
import app.alert.SerialViewModel
import app.alert.ConfigureSlidJob
import app.alert.EmpGponResultAction

import kotlinx.coroutines.launch

class EmpGponLoadingActivity : BaseActivity() {

    /**
     * Koin supplies a view model that outlives configuration changes, so a job in its
     * viewModelScope keeps running across recreation.
     */
    private val viewModel: SerialViewModel by viewModel()

    lateinit var binding: WebViewBinding

    companion object {
        /**
         * Static and mutable, shared across instances; a null value is passed to ConfigureSlidJob
         * as is.
         */
        @JvmField
        var pendingSlid: String? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflateLoading(layoutInflater)
        setContentView(binding.root)
        if (viewModel.isVivo2) {

            binding.loadingIndicator.setTitle("Realizando emparelhamento GPON")
        } else {
            binding.loadingIndicator.setTitle("Configurando SLID")
        }
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing LoginGponActivity in the task, clearing the
        // activities above it; this one then finishes.
        binding.toolbar.setOnBackClickListener {
            startActivity(
                Intent(
                    this,
                    LoginGponActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
        // Success and error show their outcome (EmpGponResultAction); its OK returns to a fresh
        // EmpGponActivity (returnToPairing).
        viewModel.result.observe(this, {
            EmpGponResultAction(this, 0).invoke(it)
        })

        viewModel.error.observe(this, {
            EmpGponResultAction(this, 1).invoke(it)
        })
        // Launched only on first creation, since after recreation the retained view model already
        // runs the job; launching again would configure twice.
        if (savedInstanceState == null) {
            viewModel.viewModelScope.launch(block = ConfigureSlidJob(viewModel, pendingSlid))
        }

    }

    /** The outcome dialog's OK (EmpGponLoadingCloseAction 1 and 2): back to a fresh EmpGponActivity. */
    fun returnToPairing() {
        // Both calls take effect after the method returns: the new EmpGponActivity opens and this
        // screen leaves the back stack.
        finish()
        startActivity(Intent(this, EmpGponActivity::class.java))
    }


}

/**
 * File-private alias for vivo2, used only for the title choice.
 */
private val SerialViewModel.isVivo2 get() = vivo2
