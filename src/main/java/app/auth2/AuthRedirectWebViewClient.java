package app.auth2;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.binding.HguInfoBinding;
import app.ui2.BaseActivity;

import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.webview.WebviewActivity;

import java.util.Set;

public final class AuthRedirectWebViewClient extends WebViewClient {

    public final int mode;
    public final BaseActivity host;

    public AuthRedirectWebViewClient(BaseActivity hostActivity, int i) {
        this.mode = i;
        this.host = hostActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // Query and fragment may carry the authorization code, so they are not logged
                Log.e("url=>", str.split("[?#]", 2)[0]);
                if (StringsKt.startsWith(str, "magictool://", false)) {
                    LoginKeyCloakActivity loginKeyCloakActivity = (LoginKeyCloakActivity) this.host;
                    HguInfoBinding sfHguHistoryLayoutBinding = loginKeyCloakActivity.binding;
                    // binding is late-initialised on the activity; reading it before the activity
                    // assigns it throws here.
                    if (sfHguHistoryLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View webViewContent = (WebView) sfHguHistoryLayoutBinding.webView;
                    Intrinsics.checkNotNullExpressionValue(webViewContent, "webview");
                    // The web view is hidden before login starts, and nothing in this class makes
                    // it visible again.
                    webViewContent.setVisibility(View.INVISIBLE);
                    Uri parse = Uri.parse(str);
                    String authority = parse.getAuthority();
                    String path = parse.getPath();
                    String scheme = parse.getScheme();
                    Set<String> queryParameterNames = parse.getQueryParameterNames();
                    String queryParameter = parse.getQueryParameter("session_state");
                    // getQueryParameter returns null when "code" is absent, and that null is
                    // passed to loginTask unchanged.
                    String queryParameter2 = parse.getQueryParameter("code");
                    AuthViewModel viewModel = loginKeyCloakActivity.getViewModel();
                    // The flag is raised before the coroutine is launched, so observers see it set
                    // first. setValue needs the main thread, which is where WebViewClient
                    // callbacks arrive.
                    viewModel.getLoading().setValue(Boolean.TRUE);
                    // Launching in viewModelScope ties the login to the view model, so it is
                    // cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginTaskKt.loginTask(viewModel, queryParameter2, continuation));
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // Query and fragment may carry the authorization code, so they are not logged
                Log.e("url=>", str.split("[?#]", 2)[0]);
                if (StringsKt.startsWith(str, "magictool://", false)) {
                    WebviewActivity webviewActivity = (WebviewActivity) this.host;
                    Toast.makeText(webviewActivity, "Usuário logado", Toast.LENGTH_SHORT).show();
                    Uri parse2 = Uri.parse(str);
                    String authority2 = parse2.getAuthority();
                    String path2 = parse2.getPath();
                    String scheme2 = parse2.getScheme();
                    Set<String> queryParameterNames2 = parse2.getQueryParameterNames();
                    String queryParameter3 = parse2.getQueryParameter("session_state");
                    String queryParameter4 = parse2.getQueryParameter("code");
                    webviewActivity.finish();
                }
                return false;
        }
    }
}
