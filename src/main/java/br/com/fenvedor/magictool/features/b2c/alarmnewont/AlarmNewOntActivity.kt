/*
 * Shows the alarm check for a new ONT, identified by the serial passed in the intent. On creation
 * it hides the result views, ties four view model streams (network, status, result, vlan) to
 * AlarmResultHandler instances indexed 0 to 3, and starts the fibra validation for the serial. The
 * result stream is given a loading value before the validation coroutine is launched. The action
 * button passes the same serial on to NetworkConfigActivity. showDialog shows a message whose
 * Fechar button closes this screen.
 */
package br.com.fenvedor.magictool.features.b2c.alarmnewont

import alarm.ui.AlarmViewModel
import android.os.Bundle
import android.os.Handler
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import app.ads.ObserverWrapper
import alarm.ui.AlarmResultHandler
import alarm.ui.validateFibra
import app.cart.KoinProviderFactory
import app.ui.binding.AlarmNewOntBinding
import app.loading.AlertDialogHelper
import app.view.ViewUtils
import kotlinx.coroutines.launch
import app.resource.Resource

class AlarmNewOntActivity : BaseActivity() {

    companion object {
        /**
         * Building the intent through this helper keeps the "serial" extra key the same as the one
         * read in serial below.
         */
        @JvmStatic
        fun newIntent(context: Context, serial: String?): Intent =
            Intent(context, AlarmNewOntActivity::class.java).putExtra("serial", serial)
    }

    lateinit var binding: AlarmNewOntBinding
    /**
     * Created on first access through defaultViewModelProviderFactory, which is
     * KoinProviderFactory here. NONE skips locking, so read it only from the main thread.
     */
    val viewModel: AlarmViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AlarmViewModel::class.java]
    }
    /**
     * A missing "serial" extra becomes the empty string, which is still passed to the validation
     * and to the next screen.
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

    /**
     * The dialog is skipped once the activity is finishing; otherwise its Fechar button finishes
     * the activity.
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

        // Hidden until the alarm result shows them.
        ViewUtils.hide(binding.hguInfo)
        ViewUtils.hide(binding.cvWarning)
        ViewUtils.hide(binding.layoutParameters)
        ViewUtils.hide(binding.btAction)

        binding.header.setOnBackClickListener { finish() }

        // The action opens the network configuration for the same ONT.
        binding.btAction.setOnClickListener {
            startActivity(Intent(this, NetworkConfigActivity::class.java).putExtra("serial", serial))
        }

        // Each stream gets a wrapper and a handler with the same index, so keep the pairs matched
        // when a stream is added or moved.
        viewModel.network.observe(this, ObserverWrapper(0, AlarmResultHandler(this, 0)))
        viewModel.status.observe(this, ObserverWrapper(1, AlarmResultHandler(this, 1)))
        viewModel.result.observe(this, ObserverWrapper(2, AlarmResultHandler(this, 2)))
        viewModel.vlan.observe(this, ObserverWrapper(3, AlarmResultHandler(this, 3)))

        // Marks the fibra validation as loading and starts it for the ONT serial
        val alarmViewModel = viewModel
        val serialNumber = serial
        // The loading value is set synchronously on the main thread before the coroutine is
        // launched, so it is in place before validateFibra can post a result.
        alarmViewModel.mutableResult.setValue(Resource.loading<Any>())
        // The view model and serial are copied to locals first, so the coroutine uses these values
        // rather than reading the properties again.
        alarmViewModel.viewModelScope.launch { alarmViewModel.validateFibra(serialNumber) }
    }

}

// The screen's names for the views of the alarm layout.
internal val AlarmNewOntBinding.root get() = rootView
internal val AlarmNewOntBinding.cvWarning get() = warningCard
internal val AlarmNewOntBinding.layoutParameters get() = parameters
internal val AlarmNewOntBinding.btAction get() = actionButton
