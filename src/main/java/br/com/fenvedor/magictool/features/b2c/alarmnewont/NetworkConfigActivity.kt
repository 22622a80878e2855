package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import alarm.ui.NetworkConfigExtrasGetter
import alarm.ui.NetworkConfigStatusHandler
import alarm.ui.checklistVlanCoroutine
import alarm.ui.psaRequestCoroutine
import app.ads.ObserverWrapper
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ui.binding.ScreenBinding
import app.view.ViewUtils
import kotlinx.coroutines.launch
import app.resource.Resource

class NetworkConfigActivity : BaseActivity() {

    companion object {
        /** Read by the alarm screen's action before it opens this screen. */
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ScreenBinding
    val viewModel: AlarmViewModel by viewModel()
    @Suppress("UNCHECKED_CAST")
    val serial: String? by lazy(NetworkConfigExtrasGetter(this, 0) as () -> String?)
    /**
     * An absent extra means false, which takes the checklist path.
     */
    @Suppress("UNCHECKED_CAST")
    val redirect: Boolean by lazy(NetworkConfigExtrasGetter(this, 1) as () -> Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Both paths request PSA. Redirect mode hides the network config row and never starts the
        // VLAN checklist.
        if (redirect) {
            val psaViewModel = viewModel
            psaViewModel.viewModelScope.launch { psaRequestCoroutine(psaViewModel) }
            ViewUtils.hide(binding.rlConfigNetwork)
        } else {
            val psaViewModel = viewModel
            psaViewModel.viewModelScope.launch { psaRequestCoroutine(psaViewModel) }
            // Marks the VLAN checklist as loading and starts it for the ONT serial
            val checklistViewModel = viewModel
            val serialNumber = serial
            checklistViewModel.mutableVlan.setValue(Resource.loading<Any>())
            checklistViewModel.viewModelScope.launch { checklistVlanCoroutine(checklistViewModel, serialNumber) }
        }

        binding.header.setOnBackClickListener { finish() }

        // Row 0 follows the VLAN checklist task, row 1 the PSA load.
        viewModel.vlan.observe(this, ObserverWrapper(0, NetworkConfigStatusHandler(this, 0)))
        viewModel.task.observe(this, ObserverWrapper(1, NetworkConfigStatusHandler(this, 1)))
    }

}
