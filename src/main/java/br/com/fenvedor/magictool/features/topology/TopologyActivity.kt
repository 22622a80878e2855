/*
 * Builds a topology screen whose header carries a title, a bound repeater and a back button that
 * finishes the activity, with content driven by the view model's live data. onCreate inflates the
 * binding first, attaches the observer, posts a loading resource and then starts the fetch, so the
 * observer sees both values.
 */
package br.com.fenvedor.magictool.features.topology

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.dispatch.ResultDispatcher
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

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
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

        // The topology's renderer (loading, error, the three networks, the devices and checks lists).
        viewModel.liveData.observe(this) { ResultDispatcher(18, this).invoke(it) }

        // Show the loading state, then fetch the topology in the background
        viewModel.liveData.value = Resource.loading()
        // Runs again on every onCreate, including recreation after rotation.
        viewModel.viewModelScope.launch {
            viewModel.fetchTopology()
        }
    }
}
