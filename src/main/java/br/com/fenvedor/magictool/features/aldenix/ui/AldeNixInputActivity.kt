/*
 * Collects the network input settings. On creation it binds the layout and fills the subnet-mask
 * dropdown asynchronously from the default parameters, so the items may arrive after the screen is
 * already visible. It then attaches watchers and handlers to the address fields, VLAN field, Wi-Fi
 * switch, continue button and toolbar, and each handler is given this activity to act through.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import alarm.ui.ClickDispatcher
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.remote.PythonRemoteSource
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import app.dispatch.BackClickListener
import app.equality.watchTextChanges
import app.aldenix.CheckedChangeHandler
import app.text.RangeTextWatcher
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityAldeNixInputBinding
import app.hgu.AldeNixViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AldeNixInputActivity : BaseActivity() {

    lateinit var binding: ActivityAldeNixInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any of the view access below;
        // reading it earlier throws.
        binding = ActivityAldeNixInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ddbSubnetMask.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white))
        )
        // Its items: the masks of the B2B parameters' subnet table (b2b.devices.network_info).
        lifecycleScope.launch {
            // Runs inside lifecycleScope, so the load is cancelled if the activity is destroyed
            // first.
            val params = GlobalContext.get().get<PythonRemoteSource>().loadDefaultParams().data
            // If data is null, or any link down to subnet is null, the dropdown gets no items.
            // Entries with a null mask are dropped, so three subnets with one null mask give two
            // items.
            binding.ddbSubnetMask.setSimpleItems(params?.b2b?.devices?.network_info?.subnet.orEmpty().mapNotNull { it.mask }.toTypedArray())
        }

        binding.tilIpAddress.watchTextChanges()
        binding.tilIpGateway.watchTextChanges()

        binding.tilIdVantine.requestFocus()
        // Because editText is reached null-safely, a layout without an edit text gets no range
        // watcher and no error is raised.
        binding.tilVlan.editText?.addTextChangedListener(
            RangeTextWatcher(
                binding.tilVlan
            )
        )
        binding.switchConfigWifi.setOnCheckedChangeListener(CheckedChangeHandler(this))
        binding.btnContinue.setOnClickListener(ClickDispatcher(this))
        binding.toolbar.setOnBackClickListener { BackClickListener(this).invoke() }
    }

    companion object {
        /**
         * The returned intent carries no extras.
         */
        fun createIntent(context: android.content.Context) = android.content.Intent(context, AldeNixInputActivity::class.java)
    }

    /** The view model the continue button saves the IP Light parameters through. */
    @JvmField
    val lazyValue: Lazy<AldeNixViewModel> = viewModel<AldeNixViewModel>()
}
