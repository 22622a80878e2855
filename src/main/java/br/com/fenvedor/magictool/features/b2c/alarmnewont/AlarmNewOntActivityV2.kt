/*
 * Runs the same new-ONT alarm check as AlarmNewOntActivity, with AlarmStateHandler instead of
 * AlarmResultHandler watching the four view model streams at indexes 0 to 3. It reads the serial
 * from the intent, hides the result views, and titles the header "Lanbevan". It puts a loading
 * value on the result stream and then launches validateFibra for the serial. The action button
 * opens LanbevanB2CActivity by its class name as a string, so a rename of that class is not caught
 * at compile time. showDialog offers a Fechar button that finishes the screen.
 */
package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ads.ObserverWrapper
import alarm.ui.AlarmStateHandler
import alarm.ui.validateFibra
import app.cart.KoinProviderFactory
import app.ui.binding.AlarmNewOntBinding
import app.loading.AlertDialogHelper
import app.view.ViewUtils
import kotlinx.coroutines.launch
import app.resource.Resource

class AlarmNewOntActivityV2 : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, serial: String?): Intent =
            Intent(context, AlarmNewOntActivityV2::class.java).putExtra("serial", serial)
    }

    lateinit var binding: AlarmNewOntBinding
    /**
     * Created lazily through KoinProviderFactory; access is not synchronized, so use it from the
     * main thread only.
     */
    val viewModel: AlarmViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AlarmViewModel::class.java]
    }
    /**
     * An absent "serial" extra gives the empty string, which validateFibra still receives.
     */
    val serial: String by lazy { intent.getStringExtra("serial") ?: "" }
    val messages: ArrayList<String> = arrayListOf(
        "Por favor, aguarde um instante, o processo está em andamento!",
        "Um momento, o processo está sendo executado!",
        "Por favor, espere mais um pouco, o processo está em progresso!",
        "Aguarde um pouco, o processo está em execução!",
        "Um momento, o sistema está processando!"
    )
    @JvmField
    val handler: Handler = Handler()

    override val defaultViewModelProviderFactory get() = KoinProviderFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmNewOntBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hidden until the alarm result shows them.
        ViewUtils.hide(binding.hguInfo)
        ViewUtils.hide(binding.cvWarning)
        ViewUtils.hide(binding.layoutParameters)
        ViewUtils.hide(binding.btAction)

        binding.header.setTitle("Lanbevan")
        binding.header.setOnBackClickListener { finish() }
        // The action moves on to the choice of the new CTO position.
        binding.btAction.setOnClickListener { startActivity(Intent().setClassName(this, "br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity")) }

        // The indexes 0 to 3 must match between each wrapper and its handler.
        viewModel.network.observe(this, ObserverWrapper(0, AlarmStateHandler(this, 0)))
        viewModel.status.observe(this, ObserverWrapper(1, AlarmStateHandler(this, 1)))
        viewModel.result.observe(this, ObserverWrapper(2, AlarmStateHandler(this, 2)))
        viewModel.vlan.observe(this, ObserverWrapper(3, AlarmStateHandler(this, 3)))

        // Marks the fibra validation as loading and starts it for the ONT serial
        val alarmViewModel = viewModel
        val serialNumber = serial
        // Setting loading before the launch means observers see loading first and not a previous
        // result.
        alarmViewModel.mutableResult.setValue(Resource.loading<Any>())
        alarmViewModel.viewModelScope.launch { alarmViewModel.validateFibra(serialNumber) }
    }

    fun showDialog(message: String, showLoading: Boolean) {
        // A finishing activity gets no dialog; the early return skips building it.
        if (this.isFinishing) return

        val alertDialogHelper = AlertDialogHelper(this, message, showLoading)
        alertDialogHelper.setPositiveButton("Fechar") {
            finish()
        }

        alertDialogHelper.build().show()
    }
}
