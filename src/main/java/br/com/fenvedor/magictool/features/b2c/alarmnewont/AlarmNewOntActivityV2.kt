package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Bundle
import android.os.Handler
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ui.binding.AlarmNewOntBinding
import app.loading.AlertDialogHelper
import extensions.ViewUtils
import kotlinx.coroutines.launch
import state.Resource

class AlarmNewOntActivityV2 : BaseActivity() {

    companion object

    lateinit var binding: AlarmNewOntBinding
    /**
     * NONE skips locking, so read this only from the main thread. The first read is in onCreate,
     * after super.onCreate.
     */
    val viewModel: AlarmViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AlarmViewModel::class.java]
    }
    /**
     * A missing extra becomes an empty string, which is still passed to validateFibra.
     */
    val serial: String by lazy { intent.getStringExtra("serial") ?: "" }
    val messages: ArrayList<String> = arrayListOf(
        "Por favor, aguarde um instante, o processo está em andamento!",
        "Um momento, o processo está sendo executado!",
        "Por favor, espere mais um pouco, o processo está em progresso!",
        "Aguarde um pouco, o processo está em execução!",
        "Um momento, o sistema está processando!"
    )
    val handler: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmNewOntBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These stay hidden for the whole life of this screen; nothing here shows them again.
        ViewUtils.hide(binding.hguInfo)
        ViewUtils.hide(binding.cvWarning)
        ViewUtils.hide(binding.layoutParameters)
        ViewUtils.hide(binding.btAction)

        binding.header.setTitle("Lanbevan")
        binding.header.setOnBackClickListener { finish() }
        binding.btAction.setOnClickListener { finish() }

        viewModel.network.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> binding.networkName.text = resource.data ?: "-"
                is Resource.Error -> showDialog(resource.throwable!!.displayMessage, false)
                is Resource.Loading -> { }
            }
        }

        viewModel.status.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Any success makes the label visible; null data leaves it shown with empty
                    // text.
                    binding.hguStatus.isVisible = true
                    binding.hguStatus.text = resource.data
                }

                is Resource.Error -> showDialog(resource.throwable!!.displayMessage, false)

                is Resource.Loading -> { }
            }
        }

        // Every state opens a dialog. Loading requires a non-null message in data, else the !!
        // throws.
        viewModel.result.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> showDialog(resource.data!!, false)
                is Resource.Error -> showDialog(resource.throwable!!.displayMessage, false)
                is Resource.Loading -> showDialog(resource.data!!, true)
            }
        }

        viewModel.vlan.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> showDialog(resource.data!!, false)
                is Resource.Error -> showDialog(resource.throwable!!.displayMessage, false)
                is Resource.Loading -> { }
            }
        }

        // Marks the fibra validation as loading and starts it for the ONT serial
        val alarmViewModel = viewModel
        val serialNumber = serial
        alarmViewModel.fibraValidation.g(Resource.loading())
        alarmViewModel.viewModelScope.launch { alarmViewModel.validateFibra(serialNumber) }
    }

    /**
     * Ignored once the activity is finishing. Fechar always finishes the screen, ending this flow.
     */
    fun showDialog(message: String, showLoading: Boolean) {
        if (this.isFinishing) return

        val alertDialogHelper = AlertDialogHelper(this, message, showLoading)
        alertDialogHelper.setPositiveButton("Fechar") {
            finish()
        }

        alertDialogHelper.build().show()
    }
}
