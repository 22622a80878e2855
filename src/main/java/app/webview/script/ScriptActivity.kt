package app.webview.script

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.aldenix.model.AldeNixConfigModel
import app.hgu.AldeNixViewModel
import app.oblerex.IndicatorStatus
import app.ui2.BaseActivity
import indicator.ErrorIndicator
import indicator.IndicatorModel
import indicator.InputIndicator
import indicator.SuccessIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.resume

/**
 * Base of the screens that drive the HGU web UI (IP Light): the scripts of each configuration
 * group are injected one after the other into a WebView that shows the HGU page. A script answers
 * with its last string literal; anything that does not start with "SUCCESS" stops the run and is
 * shown as the error.
 */
abstract class ScriptActivity<T : AldeNixConfigModel> : BaseActivity() {

    val viewModel: AldeNixViewModel by viewModel()

    private var webView: WebView? = null

    /** Shows the error that stopped the run. */
    open fun showError(message: String) = onError(message)

    /** The run stopped on an error: the loader goes away. */
    open fun onError(message: String) = hideLoading()

    /** Called once every group ran with success. */
    open fun onDone() {}

    /** A group changed state: running, done or failed. */
    open fun onIndicatorChanged(parentPosition: Int, indicator: IndicatorModel?, label: String) {}

    /** Drops the continue option (the run cannot be confirmed). */
    open fun hideContinueButton() {}

    /** Called before each script of a group runs, with the group's label. */
    open fun onTitleChanged(scriptIndex: Int, scriptAction: T, label: String) {}

    fun setToolbarTitle(title: String) {
        setTitle(title)
    }

    /** Runs the groups in order on the HGU page (the HGU address the technician typed). */
    @SuppressLint("SetJavaScriptEnabled")
    fun runScripts(apps: List<T>) {
        val view = webView ?: WebView(this).also {
            it.settings.javaScriptEnabled = true
            it.webViewClient = WebViewClient()
            webView = it
        }
        val ip = viewModel.prefs.getAldeNixParams()?.ipHgu.orEmpty()
        view.loadUrl("http://$ip/")
        lifecycleScope.launch {
            apps.forEachIndexed { index, group ->
                onIndicatorChanged(index, InputIndicator, group.label)
                for (step in group.scripts) {
                    onTitleChanged(index, group, group.label)
                    val result = suspendCancellableCoroutine { cont ->
                        view.evaluateJavascript(step.script) { cont.resume(it.orEmpty().trim('"')) }
                    }
                    delay(step.delayTime)
                    step.status = if (result.startsWith("SUCCESS")) IndicatorStatus.SUCCESS else IndicatorStatus.FAILURE
                    if (step.status == IndicatorStatus.FAILURE) {
                        onIndicatorChanged(index, ErrorIndicator, group.label)
                        hideContinueButton()
                        showError(result)
                        return@launch
                    }
                }
                onIndicatorChanged(index, SuccessIndicator, group.label)
            }
            onDone()
        }
    }

    companion object {
        /** Runs the given groups on the screen (the connection test hands on to the configuration). */
        @JvmStatic
        fun <T : AldeNixConfigModel> open(activity: ScriptActivity<T>, apps: ArrayList<T>?) {
            activity.runScripts(apps.orEmpty())
        }
    }
}
