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
import alarm.ui.AlarmActivityV2Action
import alarm.ui.AlarmStateHandler
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity
import alarm.ui.fibraValidationCoroutine
import app.ui.binding.AlarmNewOntBinding
import app.loading.AlertDialogHelper
import app.view.ViewUtils
import kotlinx.coroutines.launch
import app.resource.Resource

class AlarmNewOntActivityV2 : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, serial: String?): Intent =
            Intent(context, AlarmNewOntActivityV2::class.java).putExtra("gpon_args", serial)
    }

    lateinit var binding: AlarmNewOntBinding
    /**
     * NONE skips locking, so read this only from the main thread. The first read is in onCreate,
     * after super.onCreate.
     */
    val viewModel: AlarmViewModel by viewModel()
    /**
     * A missing extra becomes an empty string, which is still passed to validateFibra.
     */
    @JvmField
    val serialLazy: Lazy<String?> = lazy(AlarmActivityV2Action(this, 0) as () -> String?)
    val messages: ArrayList<String> = arrayListOf(
        "Por favor, aguarde um instante, o processo está em andamento!",
        "Um momento, o processo está sendo executado!",
        "Por favor, espere mais um pouco, o processo está em progresso!",
        "Aguarde um pouco, o processo está em execução!",
        "Um momento, o sistema está processando!"
    )
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmNewOntBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Hidden until the alarm result shows them.
        ViewUtils.hide(binding.hguInfo)
        ViewUtils.hide(binding.warningCard)
        ViewUtils.hide(binding.parameters)
        ViewUtils.hide(binding.actionButton)

        binding.header.setTitle("Lanbevan")
        binding.header.setOnBackClickListener { finish() }
        // The action moves on to the choice of the new CTO position.
        binding.actionButton.setOnClickListener { startActivity(Intent(this, LanbevanB2CActivity::class.java)) }

        viewModel.network.observe(this, ObserverWrapper(0, AlarmStateHandler(this, 0)))
        viewModel.status.observe(this, ObserverWrapper(1, AlarmStateHandler(this, 1)))
        viewModel.result.observe(this, ObserverWrapper(2, AlarmStateHandler(this, 2)))
        viewModel.vlan.observe(this, ObserverWrapper(3, AlarmStateHandler(this, 3)))

        val alarmViewModel = viewModel
        val serialNumber = serialLazy.value
        alarmViewModel.mutableResult.setValue(Resource.loading<Any>())
        alarmViewModel.viewModelScope.launch { fibraValidationCoroutine(alarmViewModel, serialNumber) }
    }

    /**
     * Ignored once the activity is finishing. Fechar always finishes the screen, ending this flow.
     */
    fun showDialog(message: String, showLoading: Boolean) {
        if (this.isFinishing) return

        val alertDialogHelper = AlertDialogHelper(this, message, showLoading, null, 24)
        alertDialogHelper.setPositiveButton("Fechar") {
            finish()
        }

        alertDialogHelper.build().show()
    }
}
