package app.jaldetix.actions

import android.app.Activity
import android.webkit.WebView
import br.com.fenvedor.magictool.R
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the router page the FUST web screen was started for (its "url" extra) in the screen's
 * WebView; without the extra the WebView stays empty.
 */
class LoginScriptCoroutine(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = activity.intent.getStringExtra("url") ?: return
        activity.findViewById<WebView>(R.id.webview)?.loadUrl(url)
    }
}
