/*
 * Shows a web page in a WebView, taking the toolbar title and the page address from the launching
 * intent's extras. onCreate inflates the binding and routes the toolbar's back button to the
 * normal back handling. It then turns on JavaScript and DOM storage, attaches a chrome client that
 * forwards console messages and hides the loading indicator, installs AuthRedirectWebViewClient,
 * and only then loads the address.
 */
package br.com.fenvedor.magictool.features.webview

import android.os.Bundle
import android.webkit.WebSettings
import app.ui2.BaseActivity
import app.ui.binding.WebViewBinding
import android.webkit.WebChromeClient
import app.auth2.AuthRedirectWebViewClient
import app.auth2.ConsoleLogChromeClient

class WebviewActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: WebViewBinding
    /**
     * Read lazily on first use inside onCreate, when the intent is set; null when the extra is
     * absent.
     */
    private val title: String? by lazy { this.intent.getStringExtra("title_arg") }
    private val url: String? by lazy { this.intent.getStringExtra("url_arg") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflateWebView(layoutInflater).apply { this@WebviewActivity.setContentView(root) }
        binding.toolbar.setOnBackClickListener { this@WebviewActivity.onBackPressed() }
        // A null or empty title extra leaves the toolbar's own title unchanged.
        title?.takeIf { it.isNotEmpty() }?.let { binding.toolbar.setTitle(title.orEmpty()) }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // Any exception from enabling DOM storage is swallowed, so the remaining settings are
            // still applied.
            try {
                domStorageEnabled = true
            } catch (e: Exception) {
            }
            builtInZoomControls = false
        }
        val consoleLogClient = ConsoleLogChromeClient(1)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage): Boolean {
                return consoleLogClient.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: android.webkit.WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // Progress 100 means loading has finished; nothing here shows the indicator again.
                if (progress == 100) app.view.ViewUtils.hide(binding.loadingIndicator)
                // Runs on every progress update, so the page's header stays hidden; a failure is
                // only logged.
                try {
                    view.loadUrl("javascript:document.querySelector(\"div.header-component\").setAttribute(\"style\",\"display:none;\");")
                } catch (e: Exception) {
                    android.util.Log.e("WebviewActivity", "error updating progress", e)
                }
            }
        }
        binding.webView.webViewClient = AuthRedirectWebViewClient(this, 1)
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Without a url extra nothing is loaded and the WebView stays empty.
        url?.let { binding.webView.loadUrl(it) }
    }
}
