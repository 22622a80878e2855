/*
 * Shows an HTML page and an optional title, both read from the launching intent's extras, in a
 * WebView under a toolbar whose back action finishes the activity. The lazy extras are first read
 * inside onCreate, after the layout is inflated.
 */
package br.com.fenvedor.magictool.features.log

import android.os.Bundle
import android.webkit.WebSettings
import app.log.ui.IntentExtraReader
import app.ui2.BaseActivity
import app.ui.binding.WebViewBinding
import app.view.ViewUtils

class LogActivity : BaseActivity() {
    private val htmlContent: String? by lazy {
        IntentExtraReader(this, IntentExtraReader.EXTRA_HTML_CONTENT).readExtra()
    }

    private val title: String? by lazy {
        IntentExtraReader(this, IntentExtraReader.EXTRA_TITLE).readExtra()
    }

    lateinit var binding: WebViewBinding

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        binding = WebViewBinding.inflateWebView(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setOnBackClickListener {
            finish()
        }

        ViewUtils.initLoading(binding.loadingIndicator)

        // The toolbar keeps its layout title when the extra is null or empty.
        if (!title.isNullOrEmpty()) {
            binding.toolbar.setTitle(title ?: "")
        }

        val settings: WebSettings = binding.webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        try {
            settings.domStorageEnabled = true
        } catch (e: Exception) {
            // DOM storage stays at its default
        }
        settings.builtInZoomControls = true

        // Copied to a local so it smart-casts to non-null; with no content the WebView stays
        // empty.
        val html = htmlContent
        if (html != null) {
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
