package br.com.fenvedor.magictool.features.ont

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.binding.WebViewBinding
import app.adapter.LazyFactory
import app.ui2.k_2
import kotlinx.coroutines.launch
import app.detail.AssociateCoroutine
import app.detail.CleanupCoroutine
import app.detail.FinishActivityAction
import app.detail.SetupViewModel
import app.detail.ShowMessageAction

class OntLoadingActivity : k_2() {

    private lateinit var binding: WebViewBinding
    private val viewModel: SetupViewModel by lazy(LazyThreadSafetyMode.NONE, LazyFactory(this, 8))

    companion object {

        // Static state, set by the caller before launching and kept across launches; pairingMode
        // picks the pairing flow or the HGU cleanup flow.
        @JvmField
        var pairingMode = false
        @JvmField
        var serialNumberArg: String? = null
        @JvmField
        var serialNumberFallback: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflateLoading(layoutInflater)
        setContentView(binding.root)

        // Starts the coroutine before setupViewModel attaches observers; LiveData still delivers
        // the latest value once they are active.
        setTitle()
        setupViewModel()
    }

    private fun setTitle() {
        binding.toolbar.setOnBackClickListener(FinishActivityAction(this, 0))

        if (pairingMode) {
            binding.toolbar.setTitle("Emparelhamento")
            // Pairing uses serialNumberArg as given, with no fallback; a null value is passed on
            // as is.
            val serialNumber = serialNumberArg
            viewModel.loadingMessage.f("Associando dispositivo")
            viewModel.viewModelScope.launch(block = AssociateCoroutine(viewModel, serialNumber, null))
        } else {
            binding.toolbar.setTitle("Limpeza HGU")
            var serialNumber = serialNumberFallback
            viewModel.loadingMessage.f("Realizando servi\u00e7o de limpeza HGU")
            // Without a given serial number, the one of the current HGU is used.
            if (serialNumber.isNullOrEmpty()) {
                // If hguInfo has no value yet, the serial number stays null or empty and is passed
                // on that way.
                serialNumber = viewModel.hguInfo.value?.serialNumber
            }
            viewModel.viewModelScope.launch(block = CleanupCoroutine(viewModel, serialNumber, null))
        }
    }

    private fun setupViewModel() {
        viewModel.currentState.observe(this, Observer(ShowMessageAction(this, 0)))
        viewModel.selectionData.observe(this, Observer(ShowMessageAction(this, 1)))
        viewModel.modelData.observe(this, Observer(ShowMessageAction(this, 2)))
    }
}
