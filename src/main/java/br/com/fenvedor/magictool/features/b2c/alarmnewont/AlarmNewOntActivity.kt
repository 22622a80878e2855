package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ui.binding.AlarmNewOntBinding
import app.loading.AlertDialogHelper
import extensions.ViewUtils
import kotlinx.coroutines.launch
import state.Resource

class AlarmNewOntActivity : BaseActivity() {

    companion object

    lateinit var binding: AlarmNewOntBinding
    /**
     * NONE skips locking, so this must only be read from the main thread. The first read is in
     * onCreate, after super.onCreate.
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

    /**
     * No dialog is built once the activity is finishing. Its Fechar button always finishes the
     * screen, so any dialog ends this flow.
     */
    fun showDialog(message: String, showLoading: Boolean) {
        var canShow = true
        if (this.isFinishing) {
            canShow = false
        }
        if (canShow) {
            val alertDialogHelper = AlertDialogHelper(this, message, showLoading)
            alertDialogHelper.setPositiveButton("Fechar") {
                finish()
            }
            alertDialogHelper.build().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmNewOntBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These stay hidden; nothing in this screen shows them again.
        ViewUtils.hide(binding.hguInfo)
        ViewUtils.hide(binding.cvWarning)
        ViewUtils.hide(binding.layoutParameters)
        ViewUtils.hide(binding.btAction)

        binding.header.setOnBackClickListener { finish() }

        binding.btAction.setOnClickListener {
            finish()
        }

        viewModel.network.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Null network data is shown as "-".
                    val texto = resource.data ?: "-"
                    binding.networkName.text = texto
                }

                is Resource.Error -> {
                    binding.networkName.text = "Erro ao obter rede"
                }

                is Resource.Loading -> {
                    binding.networkName.text = "Carregando..."
                }
            }
        }

        viewModel.status.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val data = resource.data

                    // Null status hides the label instead of showing an empty one.
                    if (data != null) {
                        binding.hguStatus.visibility = View.VISIBLE
                        binding.hguStatus.text = data
                    } else {
                        binding.hguStatus.visibility = View.GONE
                    }
                }

                is Resource.Error -> {
                    // An Error without a throwable throws here.
                    showDialog(resource.throwable!!.displayMessage, false)
                }

                is Resource.Loading -> {

                }
            }

        }

        viewModel.result.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    showDialog(resource.data!!, false)
                }

                is Resource.Error -> {
                    showDialog(resource.throwable!!.displayMessage, false)
                }

                is Resource.Loading -> {
                    // A Loading result must carry its message in data. The spinner dialog still
                    // offers Fechar, which closes the screen.
                    showDialog(resource.data!!, true)
                }
            }
        }

        viewModel.vlan.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    showDialog(resource.data!!, false)
                }

                is Resource.Error -> {
                    showDialog(resource.throwable!!.displayMessage, false)
                }

                is Resource.Loading -> {

                }
            }
        }

        // Marks the fibra validation as loading and starts it for the ONT serial
        val alarmViewModel = viewModel
        val serialNumber = serial
        alarmViewModel.fibraValidation.g(Resource.loading())
        alarmViewModel.viewModelScope.launch { alarmViewModel.validateFibra(serialNumber) }
    }

}
