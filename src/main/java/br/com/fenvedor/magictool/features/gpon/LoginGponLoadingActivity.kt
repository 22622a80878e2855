/*
 * Inflates the GPON loading layout, confirms that its loading indicator, toolbar and web view are
 * present, and shows them through a WebViewBinding. It then connects four LiveData streams of the
 * Koin-supplied view model (result, loading state, error and navigation) to separate observer
 * actions. Only after those are registered does it launch the order fetch in the view model's
 * coroutine scope, so the screen's outcome arrives through the observers rather than as a return
 * value.
 */
package br.com.fenvedor.magictool.features.gpon

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import app.ui.binding.WebViewBinding
import app.ads.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.alert.FetchOrderJob
import app.alert.LoginGponLoadingResultAction
import app.alert.LoginGponLoadingViewModel
import app.alert.SetUserAction
import kotlinx.coroutines.launch
import app.equality.AppUtils

class LoginGponLoadingActivity : BaseActivity() {

    lateinit var binding: WebViewBinding

    @JvmField
    val viewModelLazy: Lazy<LoginGponLoadingViewModel> = viewModel()

    val viewModel: LoginGponLoadingViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_loading_gpon, null, false)
        // ID of the view currently looked up, reported when it is missing
        var missingId = R.id.loading
        // Each lookup is nested in the previous one, so the first absent view ends the chain and
        // the throw below names it; with the loading view found but no toolbar, missingId is
        // R.id.toolbar.
        val loading = AppUtils.findChildViewById(root, R.id.loading) as Loading?
        if (loading != null) {
            missingId = R.id.toolbar
            val header = AppUtils.findChildViewById(root, R.id.toolbar) as HeaderSmall?
            if (header != null) {
                missingId = R.id.webview
                val webView = AppUtils.findChildViewById(root, R.id.webview) as WebView?
                if (webView != null) {
                    // Assumes the layout's root is a LinearLayoutCompat; any other root fails here
                    // with a ClassCastException, not the missing-view message.
                    val layout = root as LinearLayoutCompat
                    binding = WebViewBinding(layout, loading, header, webView, 2)
                    setContentView(layout)

                    binding.loadingIndicator.setTitle("Obtendo informações da ordem")

                    binding.toolbar.setOnBackClickListener { finish() }

                    viewModel.result.observe(this, Observer(LoginGponLoadingResultAction(this, 0)))
                    viewModel.loadingState.observe(this, Observer(SetUserAction.INSTANCE))
                    viewModel.error.observe(this, Observer(LoginGponLoadingResultAction(this, 1)))
                    viewModel.navigation.observe(this, Observer(LoginGponLoadingResultAction(this, 2)))

                    val loadingViewModel = viewModel
                    // Runs in viewModelScope, so the fetch is cancelled when the view model is
                    // cleared rather than when this activity is destroyed.
                    loadingViewModel.viewModelScope.launch(block = FetchOrderJob(loadingViewModel, null))
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val COMPANION_ID: Int = 0
    }
}

/** An observer that hands each value to one of the screen's Java actions. */
private fun Observer(action: Function1<*, *>) = ObserverWrapper(0, action)
