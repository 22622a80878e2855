/*
 * Chrome client shared by three web view screens, with mode choosing the owner: 0 for
 * FustWebviewActivity, 1 for LoginKeyCloakActivity, and any other value for WebviewActivity. When
 * a page reports full progress, the owner's Loading spinner is hidden through its view binding.
 * The general screen also injects script that hides the page's header-component element. Console
 * messages are logged at debug level and marked handled only in mode 0.
 */
package app.jaldetix.actions;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.features.fust.FustWebviewActivity;
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.webview.WebviewActivity;
import br.com.fenvedor.magictool.widget.Loading;

import app.ui2.BaseActivity;

import app.ui.binding.MultiStateBinding;
import app.ui.binding.HguInfoBinding;
import app.ui.binding.WebViewBinding;

import app.view.ViewUtils;

public final class WebChromeAdapter extends WebChromeClient {
    /**
     * Must match the owner's type. Mode 0 needs FustWebviewActivity, 1 needs LoginKeyCloakActivity
     * and others need WebviewActivity, or the casts in onProgressChanged throw ClassCastException.
     */
    public final int mode;
    public final BaseActivity owner;

    public WebChromeAdapter(BaseActivity owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                super.onProgressChanged(view, progress);
                // Only the final value 100 hides the spinner. An intermediate value such as 80
                // leaves it showing.
                if (progress == 100) {
                    MultiStateBinding fustBinding = ((FustWebviewActivity)this.owner).binding;
                    // A binding not yet assigned raises UninitializedPropertyAccessException
                    // rather than skipping the hide, so this callback must not fire before the
                    // owner sets its binding.
                    if (fustBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading progress2 = fustBinding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress2, "progress");
                    ViewUtils.hide(progress2);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    HguInfoBinding loginBinding = ((LoginKeyCloakActivity)this.owner).binding;
                    if (loginBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading progress2 = (Loading)loginBinding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress2, "progress");
                    ViewUtils.hide(progress2);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    WebViewBinding webviewBinding = ((WebviewActivity)this.owner).binding;
                    if (webviewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading progress2 = webviewBinding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress2, "progress");
                    ViewUtils.hide(progress2);
                }
                // Runs on every progress update, not only at 100. A failure while loading the
                // script is logged, and the callback still returns normally.
                try {
                    view.loadUrl("javascript:document.querySelector(\"div" +
                            ".header-component\").setAttribute(\"style\",\"display:none;\");");
                } catch (Exception e) {
                    Log.e(WebChromeAdapter.class.getSimpleName(), "error updating progress", e);
                }
                break;
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                Log.d("MyApplication", consoleMessage.message());
                // Returning true marks the message as handled by this client instead of leaving it
                // to the default handling.
                return true;
            default:
                // Modes other than 0 keep the platform's default console handling.
                return super.onConsoleMessage(consoleMessage);
        }
    }

}
