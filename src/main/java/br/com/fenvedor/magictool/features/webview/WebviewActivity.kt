package br.com.fenvedor.magictool.features.webview

import android.os.Bundle
import android.webkit.WebSettings
import app.ui2.BaseActivity
import app.ui.binding.WebViewBinding
import app.jaldetix.actions.WebChromeAdapter
import app.auth2.AuthRedirectWebViewClient
import app.auth2.ConsoleLogChromeClient

class WebviewActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: WebViewBinding
    private val title: String? by lazy { this.intent.getStringExtra("title") }
    private val url: String? by lazy { this.intent.getStringExtra("url") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater).apply { this@WebviewActivity.setContentView(root) }
        binding.toolbar.setOnBackClickListener { this@WebviewActivity.onBackPressed() }
        title?.takeIf { it.isNotEmpty() }?.let { binding.toolbar.setTitle(title.orEmpty()) }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            try {
                domStorageEnabled = true
            } catch (e: Exception) {
            }
            builtInZoomControls = false
        }
        binding.webView.webChromeClient = ConsoleLogChromeClient(1)
        binding.webView.webChromeClient = WebChromeAdapter(this, 2)
        binding.webView.webViewClient = AuthRedirectWebViewClient(this, 1)
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        url?.let { binding.webView.loadUrl(it) }
    }
}
