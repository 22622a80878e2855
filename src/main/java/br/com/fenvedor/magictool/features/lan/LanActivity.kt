package br.com.fenvedor.magictool.features.lan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.adapter.LanItemClickListener
import app.adapter.LanViewModel
import app.adapter2.ReferenceItem
import app.adapter2.ValidationItem
import app.ads.ObserverWrapper
import app.dispatch.ResultDispatcher
import app.remote.LanTopologyFetch
import app.resource.Resource
import app.solsadex.DismissDialogListener
import app.ui.binding.LanBinding
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.GetTopologyLanResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The HGU's LAN: DHCP, DNS configuration and resolution tests, the Ethernet interfaces and the
 * connected devices, read from the HGU through the embedded Python (appMobile.appTopologyLan).
 * Each check icon opens the HGU's recommendations for that check; a failed row opens its ref.
 */
class LanActivity : BaseActivity() {

    val viewModel: LanViewModel by viewModel()

    lateinit var binding: LanBinding

    /** True while the connected-devices list is expanded. */
    @JvmField
    var autoRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.thirdView.setText(R.string.lan)
        // INVISIBLE rather than GONE keeps the repeater's space in the header.
        binding.header.repeater.visibility = View.INVISIBLE
        binding.header.firstView.setOnClickListener(LanItemClickListener(this, 0))

        // Either arrow expands or collapses the connected-devices list.
        binding.ivDevicesDown.setOnClickListener(LanItemClickListener(this, 1))
        binding.ivDevicesUp.setOnClickListener(LanItemClickListener(this, 1))

        // The check icons in screen order: DHCP, DNS configuration, DNS test, Ethernet 1 to 4.
        binding.ivCardLine1.setOnClickListener(LanItemClickListener(this, 2))
        binding.ivCardLine2.setOnClickListener(LanItemClickListener(this, 3))
        binding.ivCardLine3.setOnClickListener(LanItemClickListener(this, 4))
        binding.ivCardLine4.setOnClickListener(LanItemClickListener(this, 5))
        binding.ivCardLine5.setOnClickListener(LanItemClickListener(this, 6))
        binding.ivCardLine6.setOnClickListener(LanItemClickListener(this, 7))
        binding.ivCardLine7.setOnClickListener(LanItemClickListener(this, 8))

        viewModel.liveData.observe(this, ObserverWrapper(5, ResultDispatcher(14, this)))

        viewModel.liveData.value = Resource.loading()
        // Runs in the view model's scope, so the read outlives activity recreation.
        viewModel.viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val fetch = LanTopologyFetch(viewModel.repository, null) as suspend CoroutineScope.() -> Resource<GetTopologyLanResponseModel>
            viewModel.liveData.value = try {
                withContext(Dispatchers.IO, fetch)
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }

    fun showDialog(message: String) {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.app_name)
            setMessage(message)
            setPositiveButton(android.R.string.ok, DismissDialogListener(6))
        }.create().show()
    }

    /** A null or empty list shows nothing; otherwise one dialog with one recommendation per line. */
    fun showErrors(messages: List<String>?) {
        if (!messages.isNullOrEmpty()) {
            showDialog(messages.joinToString(separator = "\n"))
        }
    }

    companion object {
        const val ZERO = 0
        const val DEFAULT_FLAG = 0

        /** A LAN row whose validation is "failed" (any letter case) opens a dialog with its ref. */
        @JvmStatic
        fun handleResult(activity: LanActivity, item: ValidationItem) {
            if (item is ReferenceItem && item.validation.equals("failed", ignoreCase = true)) {
                activity.showDialog(item.ref)
            }
        }
    }
}
