/*
 * Logs each string it receives through StringFormat.log, using the arrow prefix and the shared
 * application tag.
 */
package app.jaldetix.actions;

import android.webkit.ValueCallback;

import app.text.StringFormat;

public final class LogValueCallback implements ValueCallback<String> {
    /**
     * Only selects a switch branch, and every branch makes the same call.
     */
    public final int kind;
    
    public LogValueCallback(int kind) {
        this.kind = kind;
    }
    
    @Override
    public void onReceiveValue(String string) {
        // Kinds 0 to 5 and the default all log the same way, so any int behaves alike, negatives
        // included.
        switch (kind) {
            case 0:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
            case 1:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
            case 2:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
            case 3:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
            case 4:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
            case 5:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
            default:
                StringFormat.log("--> ", string, "MyApplication --> ");
                break;
        }
    }
    
}
