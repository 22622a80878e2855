/*
 * Configures the network for an ONT. The serial and an optional redirect flag come from the
 * intent. Both paths request the PSA data. Without redirect the screen also puts a loading value
 * on the VLAN stream and then loads the VLAN checklist for the serial. With redirect it skips the
 * checklist and hides the network configuration section. In every case NetworkConfigStatusHandler
 * rows 0 and 1 follow the vlan and task streams.
 */
package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import alarm.ui.NetworkConfigStatusHandler
import alarm.ui.loadChecklistVlan
import alarm.ui.requestPsa
import app.ads.ObserverWrapper
import app.cart.KoinProviderFactory
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.databinding.ActivityNetworkConfigBinding as ScreenBinding
import app.view.ViewUtils
import kotlinx.coroutines.launch
import app.resource.Resource

class NetworkConfigActivity : BaseActivity() {

    companion object {
        /** Read by the alarm screen's action before it opens this screen. */
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ScreenBinding
    val viewModel: AlarmViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AlarmViewModel::class.java]
    }
    val serial: String by lazy { intent.getStringExtra("serial") ?: "" }
    /**
     * An absent extra reads as false. AlarmNewOntActivity passes only "serial", so screens it
     * opens take the checklist path.
     */
    val redirect: Boolean by lazy { intent.getBooleanExtra("redirect", false) }

    override val defaultViewModelProviderFactory get() = KoinProviderFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The redirect path only requests the PSA data. The checklist section is hidden, since no
        // VLAN load is started to fill it.
        if (redirect) {
            val psaViewModel = viewModel
            psaViewModel.viewModelScope.launch { psaViewModel.requestPsa() }
            ViewUtils.hide(binding.rlConfigNetwork)
        } else {
            val psaViewModel = viewModel
            psaViewModel.viewModelScope.launch { psaViewModel.requestPsa() }
            // Marks the VLAN checklist as loading and starts it for the ONT serial
            val checklistViewModel = viewModel
            val serialNumber = serial
            // Loading is set before the launch, so row 0 starts from a loading state and not from
            // an earlier VLAN value.
            checklistViewModel.mutableVlan.setValue(Resource.loading<Any>())
            checklistViewModel.viewModelScope.launch { checklistViewModel.loadChecklistVlan(serialNumber) }
        }

        binding.header.setOnBackClickListener { finish() }

        // Row 0 follows the VLAN checklist task, row 1 the PSA load.
        viewModel.vlan.observe(this, ObserverWrapper(0, NetworkConfigStatusHandler(this, 0)))
        viewModel.task.observe(this, ObserverWrapper(1, NetworkConfigStatusHandler(this, 1)))
    }

}
