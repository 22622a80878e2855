package br.com.fenvedor.magictool.features.topology

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityTopologyBinding
import extensions.bindRepeater
import kotlinx.coroutines.launch
import app.resource.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.loading2.RepositoryViewModel

class TopologyActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: RepositoryViewModel by viewModel()

    lateinit var binding: ActivityTopologyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopologyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.header) {
            tvTitle.setText(R.string.topology)
            repeater.bindRepeater()

            ivBack.setOnClickListener { finish() }
        }

        // Only resources that carry data touch the views, so any resource without data leaves the
        // screen as it was.
        viewModel.liveData.observe(this) { resource ->

            resource.data?.let { data ->

                data.accessPoint24?.let {
                    with(binding) {
                        tv24Ssid.text = it.ssid
                        // Channel goes through toString() because TextView.setText(Int) would read
                        // a bare Int as a string resource id.
                        tv24ChannelValue.text = it.channel.toString()
                        tv24PasswordValue.text = it.password

                        // Roaming reads as enabled only when enable802dot11kv is true.
                        tv24RoamingValue.text =
                            if (it.enable802dot11kv) getString(R.string.enabled)
                            else getString(R.string.disabled)

                        tv24SecurityValue.text = it.security
                    }
                }

                data.accessPoint5?.let {
                    with(binding) {
                        tv5Ssid.text = it.ssid
                        tv5ChannelValue.text = it.channel.toString()
                        tv5PasswordValue.text = it.password

                        tv5RoamingValue.text =
                            if (it.enable802dot11kv) getString(R.string.enabled)
                            else getString(R.string.disabled)

                        tv5SecurityValue.text = it.security
                    }
                }

                data.accessPoint5Bs?.let {
                    with(binding) {
                        tv5BsSsid.text = it.ssid
                        tv5BsChannelValue.text = it.channel.toString()
                        tv5BsPasswordValue.text = it.password

                        tv5BsRoamingValue.text =
                            if (it.enable802dot11kv) getString(R.string.enabled)
                            else getString(R.string.disabled)

                        tv5BsSecurityValue.text = it.security
                    }
                }
            }
        }

        // Show the loading state, then fetch the topology in the background
        viewModel.liveData.value = Resource.loading()
        // Runs in the view model's scope, so the fetch outlives activity recreation, but each
        // onCreate still starts another fetch.
        viewModel.viewModelScope.launch {
            viewModel.fetchTopology()
        }
    }
}
