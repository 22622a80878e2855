/*
 * Binds two screens of the same shape: a LinearLayoutCompat root holding a loading indicator, a
 * header bar and a WebView. inflateLoading builds the loading layout and tags the binding variant
 * 1. inflateWebView, also reached through inflate, builds the web view layout and tags it variant
 * 3. Both look up their three children in order and throw naming the first one absent, and getRoot
 * returns the same root whatever the variant.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

public final class WebViewBinding implements ViewBinding {

    // Tells which layout this binding was inflated from.
    public final int variant;
    public final LinearLayoutCompat root;

    /**
     * The one indicator is stored under both loadingIndicator and progress, so code reading either
     * field gets the same view whichever layout was inflated.
     */
    public WebViewBinding(LinearLayoutCompat root, Loading loadingIndicator, HeaderSmall toolbar, WebView webView, int variant) {
        this.variant = variant;
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.progress = loadingIndicator;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public final Loading loadingIndicator;
    /** The loading indicator under the name the web page's client reads it by. */
    public final Loading progress;
    public final HeaderSmall toolbar;
    public final WebView webView;

    public static WebViewBinding inflateLoading(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.activity_loading, null, false);
        // i tracks the lookup in progress, so the exception names the first missing id; if only
        // the WebView is absent, the message names webview.
        int i = R.id.loading;
        Loading loading = (Loading) AppUtils.findChildViewById(inflate, R.id.loading);
        if (loading != null) {
            i = R.id.toolbar;
            HeaderSmall headerSmall = (HeaderSmall) AppUtils.findChildViewById(inflate, R.id.toolbar);
            if (headerSmall != null) {
                i = R.id.webview;
                WebView webView = (WebView) AppUtils.findChildViewById(inflate, R.id.webview);
                if (webView != null) {
                    return new WebViewBinding((LinearLayoutCompat) inflate, loading, headerSmall, webView, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** The web page screen inflates its layout under this name. */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflateWebView(inflater);
    }

    public static WebViewBinding inflateWebView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.activity_webview, null, false);
        // This layout gives its indicator the id progress, while the loading layout uses loading;
        // the constructor files either one under both field names.
        int i = R.id.progress;
        Loading loading = (Loading) AppUtils.findChildViewById(inflate, R.id.progress);
        if (loading != null) {
            i = R.id.toolbar;
            HeaderSmall headerSmall = (HeaderSmall) AppUtils.findChildViewById(inflate, R.id.toolbar);
            if (headerSmall != null) {
                i = R.id.webview;
                WebView webView = (WebView) AppUtils.findChildViewById(inflate, R.id.webview);
                if (webView != null) {
                    return new WebViewBinding((LinearLayoutCompat) inflate, loading, headerSmall, webView, 3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Every variant, including 3, which falls to default, returns the same LinearLayoutCompat
        // root.
        switch (this.variant) {
            case 1:
            case 2:
            default:
                return this.root;
        }
    }
}
