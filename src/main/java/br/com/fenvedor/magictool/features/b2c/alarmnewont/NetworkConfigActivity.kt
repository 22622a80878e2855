package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ui.binding.ScreenBinding
import extensions.ViewUtils
import kotlinx.coroutines.launch
import state.Resource

class NetworkConfigActivity : BaseActivity() {

    companion object {
        /**
         * Written as the error label text, so every VLAN error shows "0".
         */
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ScreenBinding
    val viewModel: AlarmViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AlarmViewModel::class.java]
    }
    val serial: String by lazy { intent.getStringExtra("serial") ?: "" }
    /**
     * An absent extra means false, which takes the checklist path.
     */
    val redirect: Boolean by lazy { intent.getBooleanExtra("redirect", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Both paths request PSA. Redirect mode hides the network config row and never starts the
        // VLAN checklist.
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
            checklistViewModel.checklistVlan.g(Resource.loading())
            checklistViewModel.viewModelScope.launch { checklistViewModel.loadChecklistVlan(serialNumber) }
        }

        binding.header.setOnBackClickListener { finish() }

        // Each state sets progress, icon, error text and speed row together, so no earlier state's
        // visibility lingers. The speed row is always hidden.
        viewModel.vlan.observe(this) { resource ->
            when (resource) {

                is Resource.Loading -> {
                    binding.tvConfigLabel.text = "Configurando rede da ONT..."
                    binding.tvConfigSeeMore.text = "Enviando valores corretos para configuração de rede da ONT"
                    binding.progressConfig.isVisible = true
                    binding.iconConfig.isGone = true
                    binding.tvConfigError.isVisible = false
                    binding.rlConfigVeloc.isGone = true
                }

                is Resource.Success -> {
                    binding.tvConfigLabel.text = "A rede da ONT foi configurada"
                    binding.tvConfigSeeMore.text =
                        "Foram corrigidas as vlans da ONT para garantir que a velocidade da fibra seja entregue a todos os equipamentos conectados."
                    binding.progressConfig.isGone = true
                    binding.iconConfig.isVisible = true
                    binding.tvConfigError.isVisible = false
                    binding.rlConfigVeloc.isGone = true
                }

                is Resource.Error -> {
                    binding.tvConfigError.text = DEFAULT_MODE.toString()
                    binding.progressConfig.isGone = true
                    binding.iconConfig.isGone = true
                    binding.tvConfigError.isVisible = true
                    binding.rlConfigVeloc.isGone = true
                    // A null throwable sets the title and message to null, which a TextView shows
                    // as empty.
                    binding.tvConfigLabel.text = resource.throwable?.displayTitle
                    binding.tvConfigSeeMore.text = resource.throwable?.displayMessage
                }
            }
        }

        // Loading and success only hide the error text; progress and icon keep their current
        // state.
        viewModel.task.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.tvNetworkError.isVisible = false
                }

                is Resource.Success -> {
                    binding.tvNetworkError.isVisible = false
                }

                is Resource.Error -> {
                    // showError must be non-null, so a null throwable or flag throws here. The
                    // same flag decides whether the network row is visible.
                    binding.tvNetworkError.isVisible = resource.throwable?.showError!!
                    binding.progressNetwork.isGone = true
                    binding.iconNetwork.isGone = true
                    binding.rlConfigNetwork.isVisible = resource.throwable?.showError!!
                    binding.tvNetworkLabel.text = resource.throwable?.displayTitle
                    binding.tvNetworkSeeMore.text = resource.throwable?.displayMessage
                }
            }

        }
    }

}
