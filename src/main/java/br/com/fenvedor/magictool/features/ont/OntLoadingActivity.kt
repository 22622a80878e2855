/*
 * Runs a device job behind a loading screen. pairingMode chooses between associating the serial
 * number in serialNumberArg and an HGU cleanup that uses serialNumberFallback. The chosen job
 * starts in the view model's coroutine scope, so it is cancelled together with the view model.
 * Three LiveData streams of the view model are each observed through a ShowMessageAction, told
 * apart by index.
 */
package br.com.fenvedor.magictool.features.ont

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.binding.WebViewBinding
import app.ads.ObserverWrapper
import br.com.fenvedor.magictool.widget.HeaderSmall
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import app.detail.associate
import app.detail.cleanup
import app.detail.FinishActivityAction
import app.detail.SetupViewModel
import app.detail.ShowMessageAction

class OntLoadingActivity : AppCompatActivity() {

    lateinit var binding: WebViewBinding
    private val viewModel: SetupViewModel by viewModel()

    companion object {

        // These companion fields are static and shared by every instance; they must be set before
        // the activity starts, because setTitle reads them once during onCreate.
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

        setTitle()
        setupViewModel()
    }

    private fun setTitle() {
        binding.toolbar.setOnBackClickListener(FinishActivityAction(this, 0))

        if (pairingMode) {
            binding.toolbar.setTitle("Emparelhamento")
            val serialNumber = serialNumberArg
            // postValue hands the text to the main thread asynchronously, so observers may receive
            // it after the job has been launched.
            viewModel.stateData.postValue("Associando dispositivo")
            viewModel.viewModelScope.launch { associate(viewModel, serialNumber) }
        } else {
            binding.toolbar.setTitle("Limpeza HGU")
            var serialNumber = serialNumberFallback
            viewModel.stateData.postValue("Realizando servi\u00e7o de limpeza HGU")
            // Without a given serial number, the one of the current HGU is used.
            if (serialNumber.isNullOrEmpty()) {
                serialNumber = viewModel.prefs.hguInfo?.serialNumber
            }
            viewModel.viewModelScope.launch { cleanup(viewModel, serialNumber) }
        }
    }

    private fun setupViewModel() {
        // These observers are registered after setTitle has launched the job; LiveData still
        // delivers the latest value once the activity is started.
        viewModel.currentState.observe(this, Observer(ShowMessageAction(this, 0)))
        viewModel.selectionData.observe(this, Observer(ShowMessageAction(this, 1)))
        viewModel.modelData.observe(this, Observer(ShowMessageAction(this, 2)))
    }
}

/** An observer that hands each value to one of the screen's Java actions. */
private fun Observer(action: Function1<*, *>) = ObserverWrapper(0, action)

/** The back arrow takes the screen's Java finish action. */
private fun HeaderSmall.setOnBackClickListener(action: Function0<*>) = setOnBackClickListener { action.invoke() }
