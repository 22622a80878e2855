/*
 * Handles WebView JavaScript console messages. Mode 0 drops them silently, and any other mode
 * writes the message text to the debug log under the tag "MyApplication". Both return true,
 * marking the message as handled so the WebView does not log it on its own.
 */
package app.auth2;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleLogChromeClient extends WebChromeClient {

    public final int mode;

    public ConsoleLogChromeClient(int i) {
        this.mode = i;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                return true;
            default:
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                Log.d("MyApplication", consoleMessage.message());
                return true;
        }
    }
}
