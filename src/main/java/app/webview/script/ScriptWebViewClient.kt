package app.webview.script

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the router's web pages inside the screen's WebView (kind 1: the FUST router page), so the
 * scripts the screen runs find the page they were written for.
 */
class ScriptWebViewClient(private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
