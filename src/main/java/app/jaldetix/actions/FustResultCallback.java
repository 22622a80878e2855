/*
 * Handles a string result for the web view activity: it logs the text, then starts one of two
 * coroutines in the activity's lifecycle scope. A success coroutine starts when the text contains
 * SUCCESS, and a webview init coroutine starts otherwise.
 */
package app.jaldetix.actions;

import android.util.Log;
import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.features.fust.FustWebviewActivity;

import app.time2.AttributeReader;

import kotlin.text.StringsKt;

import zb.CoroutineUtils;

public final class FustResultCallback implements ValueCallback<String> {
    public final FustWebviewActivity activity;

    public FustResultCallback(FustWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String string) {
        Log.e("MyApplication --> ",  "--> " +string);
        // A null result throws here, so neither coroutine starts.
        Intrinsics.checkNotNull(string);
        // The match is case-sensitive. A quoted "SUCCESS" matches, while a lower-case success goes
        // to the else branch.
        if (StringsKt.contains(string, "SUCCESS", false)) {
            int defaultValue = FustWebviewActivity.DEFAULT_VALUE;
            CoroutineUtils.launch(AttributeReader.getLifecycleScope(activity), null,
                    new FustSuccessCoroutine(activity, null),
                    3);
        } else {
            CoroutineUtils.launch(AttributeReader.getLifecycleScope(activity), null,
                    new WebviewInitCoroutine(activity, null),
                    3);
        }
    }
    
}
