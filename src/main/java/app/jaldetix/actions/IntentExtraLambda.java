/*
 * When invoked, supplies one string extra from the activity's launching intent: the title extra
 * for mode 0 and the URL extra for any other mode.
 */
package app.jaldetix.actions;

import android.os.BaseBundle;

import br.com.fenvedor.magictool.features.fust.FustWebviewActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class IntentExtraLambda extends Lambda implements Function0 {
    public final int mode;
    public final FustWebviewActivity activity;
    
    public IntentExtraLambda(FustWebviewActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }
    
    public String getExtra() {
        String string = null;
        // Returns null when the intent has no extras bundle or lacks the key. The intent is read
        // on each call and is never cached.
        switch (mode) {
            case 0:
                BaseBundle extras = activity.getIntent().getExtras();
                if (extras != null) {
                    string = extras.getString("title_arg");
                }
                break;
            default:
                extras = activity.getIntent().getExtras();
                if (extras != null) {
                    string = extras.getString("url_arg");
                }
                break;
        }
        return string;
    }
    
    @Override
    public Object invoke() {
        // Both branches call getExtra, which does the mode switch itself.
        switch (mode) {
            case 0:
                return getExtra();
            default:
                return getExtra();
        }
    }
    
}
