/*
 * Shows a progress screen while AldeNixConfigModel scripts passed in the intent are processed,
 * with the behaviour split by the send_certification extra. When that flag is false, the scripts
 * go to runScripts, and on completion the activity returns RESULT_OK and closes. When it is true,
 * aldeNixConnectionTest runs in a coroutine, and on completion the view model's result is observed
 * and a dialog offers to send the certification. The onTitleChanged override passes each script's
 * label to the loading view's title.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.widget.Chronometer
import androidx.lifecycle.lifecycleScope
import app.aldenix.LoadingAction
import app.aldenix.aldeNixConnectionTest
import app.aldenix.model.AldeNixConfigModel
import app.dispatch.ResultDispatcher
import app.loading.AlertDialogHelper
import androidx.lifecycle.Observer
import app.time2.attachTimer
import app.webview.script.ScriptActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityAldeNixLoadingBinding
import kotlinx.coroutines.launch

class AldeNixLoadingActivity : ScriptActivity<AldeNixConfigModel>() {

    lateinit var binding: ActivityAldeNixLoadingBinding

    /**
     * Read once and reused by both onCreate and onDone, so both take the same branch; a missing
     * extra counts as false.
     */
    private val showConfirmation by lazy {
        intent.getBooleanExtra("send_certification", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAldeNixLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra(POP_TO_TOOL_BAR_TITLE_KEY)
            ?: getString(R.string.title_config_ip_light)

        binding.toolbar.apply {
            setTitle(title)
            setOnBackClickListener {
                finish()
            }
        }

        // -1 means no countdown was requested
        val retryTime: Int = intent.getIntExtra("COUNT_DOWN_KEY", -1)
        // With a retryTime of 30000, the chronometer base is set 30 seconds past the current
        // elapsed time, because the value is added as milliseconds.
        if (retryTime != -1) {
            val chronometer = binding.loading.findViewById<Chronometer>(R.id.chronometer)
            chronometer.base = SystemClock.elapsedRealtime() + retryTime
            chronometer.start()
            chronometer.attachTimer()
        }

        // A missing extra yields an empty list, so the calls below never receive null.
        val scriptsArray: ArrayList<AldeNixConfigModel> =
            intent.getParcelableArrayListExtra("scripts") ?: arrayListOf<AldeNixConfigModel>()

        when (showConfirmation) {
            true -> lifecycleScope.launch {
                aldeNixConnectionTest(scriptsArray)
            }

            false -> runScripts(apps = scriptsArray)
        }
    }

    override fun showError(message: String) {
        // The only way out of this dialog is the back button, which closes the activity without
        // setting a result.
        AlertDialogHelper(this, message)
            .setPositiveButtonRes(R.string.back) {
                finish()
            }.build().show()
    }

    override fun onDone() {
        when (showConfirmation) {
            true -> {
                // The observer is registered only once onDone runs and is tied to this activity's
                // lifecycle, so every later value is forwarded to ResultDispatcher.
                viewModel.resultLiveData.observe(this, Observer<Any?> {
                    ResultDispatcher(12, this).invoke(it)
                })

                AlertDialogHelper(this, getString(R.string.send_certification_success))
                    .setPositiveButtonRes(R.string.send_certification) {
                        LoadingAction(this, 2).invoke()
                    }
                    .setNegativeButtonRes(R.string.cancel) {
                        finish()
                    }.build().show()
            }

            false -> {
                // The caller sees RESULT_OK only on this path; closing via the toolbar back button
                // or a dialog finishes without a result, which Android reports as RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onTitleChanged(
        scriptIndex: Int,
        scriptAction: AldeNixConfigModel,
        label: String
    ) {
        // Only the label is used; the script index and action are ignored.
        setLoadingTitle(label)
    }

    fun setLoadingTitle(title: String) {
        binding.loading.setTitle(title)
    }

    companion object {
        const val POP_TO_TOOL_BAR_TITLE_KEY: String = "tool_bar_title_key"

        const val DEFAULT_FLAG: Int = 0
    }
}
