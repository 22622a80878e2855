package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ads.ObserverWrapper
import alarm.ui.AlarmActivityAction
import alarm.ui.AlarmResultHandler
import alarm.ui.fibraValidationCoroutine
import app.ui.binding.AlarmNewOntBinding
import app.loading.AlertDialogHelper
import app.view.ViewUtils
import kotlinx.coroutines.launch
import app.resource.Resource

class AlarmNewOntActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, serial: String?): Intent =
            Intent(context, AlarmNewOntActivity::class.java).putExtra("gpon_args", serial)
    }

    lateinit var binding: AlarmNewOntBinding
    val viewModel: AlarmViewModel by viewModel()
    /**
     * The gpon_args extra; when it is missing the fibra validation falls back to the order's SLID.
     */
    @JvmField
    val serialLazy: Lazy<String?> = lazy(AlarmActivityAction(this, 0) as () -> String?)
    val messages: ArrayList<String> = arrayListOf(
        "Por favor, aguarde um instante, o processo está em andamento!",
        "Um momento, o processo está sendo executado!",
        "Por favor, espere mais um pouco, o processo está em progresso!",
        "Aguarde um pouco, o processo está em execução!",
        "Um momento, o sistema está processando!"
    )
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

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
            val alertDialogHelper = AlertDialogHelper(this, message, showLoading, null, 24)
            alertDialogHelper.setPositiveButton("Fechar") {
                finish()
            }
            alertDialogHelper.build().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmNewOntBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Hidden until the alarm result shows them.
        ViewUtils.hide(binding.hguInfo)
        ViewUtils.hide(binding.warningCard)
        ViewUtils.hide(binding.parameters)
        ViewUtils.hide(binding.actionButton)

        binding.header.setOnBackClickListener { finish() }

        // The action opens the network configuration for the same ONT.
        binding.actionButton.setOnClickListener {
            startActivity(Intent(this, NetworkConfigActivity::class.java).putExtra("gpon_args", serialLazy.value).putExtra("velc_args", false))
        }

        viewModel.network.observe(this, ObserverWrapper(0, AlarmResultHandler(this, 0)))
        viewModel.status.observe(this, ObserverWrapper(1, AlarmResultHandler(this, 1)))
        viewModel.result.observe(this, ObserverWrapper(2, AlarmResultHandler(this, 2)))
        viewModel.vlan.observe(this, ObserverWrapper(3, AlarmResultHandler(this, 3)))

        // Marks the fibra validation as loading and starts it for the ONT serial
        val alarmViewModel = viewModel
        val serialNumber = serialLazy.value
        alarmViewModel.mutableResult.setValue(Resource.loading<Any>())
        alarmViewModel.viewModelScope.launch { fibraValidationCoroutine(alarmViewModel, serialNumber) }
    }

}
