/*
 * Single-argument splash screen callback whose index fixes both the argument type it expects and
 * the action it takes. Indexes 0 and 1 take a snapshot and open the URL read from it. Indexes 2
 * and 3 take a message string. Any other index takes a Boolean that is submitted to the activity's
 * view model. An argument of the wrong type for the index fails at the cast in invoke.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;

import app.datastore.SwitchFunction;

import kh.k_2;

import kotlin.jvm.functions.Function1;

import xg.p_2;

public final class SplashActionLambda extends k_2 implements Function1 {
    public final SplashScreenActivity activity;
    public final int index;

    public SplashActionLambda(SplashScreenActivity splashScreenActivity, int i) {
        super(1);
        this.index = i;
        this.activity = splashScreenActivity;
    }

    /**
     * Both branches are identical. The value at snapshot.a.i is turned into text with
     * String.valueOf, so a null value becomes the text "null", and that text is opened from the
     * activity with an ACTION_VIEW intent.
     */
    public final void openUrl(yc.a_2 snapshot) {
        switch (this.index) {
            case 0:
                String url = String.valueOf(snapshot.a.i.getValue());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                this.activity.startActivity(intent);
                return;
            default:
                String url2 = String.valueOf(snapshot.a.i.getValue());
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(url2));
                this.activity.startActivity(intent2);
                return;
        }
    }

    public final void showMessage(String str) {
        switch (this.index) {
            // Index 2 updates the header first, then shows a dialog titled with the app name that
            // carries the message.
            case 2:
                this.activity.setHeaderStatus();
                SplashScreenActivity splashScreenActivity = this.activity;
                bf.a_2.k(str);
                u.a_2 builder = new u.a_2(splashScreenActivity);
                builder.k(br.com.fenvedor.magictool.R.string.app_name);
                builder.g(str);
                // The OK button is wired to SplashDialogClickListener index 0, which calls
                // AppConfig.launch.
                builder.j(br.com.fenvedor.magictool.R.string.ok, new SplashDialogClickListener(splashScreenActivity, 0));
                builder.d().show();
                return;
            default:
                // Index 3, and any other index except 2, shows a short toast. A null message is
                // replaced by an empty string before display.
                SplashScreenActivity splashScreenActivity2 = this.activity;
                if (str == null) {
                    str = "";
                }
                Toast.makeText(splashScreenActivity2, str, 0).show();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same unit value, so callers get no result back from the
        // action.
        p_2 unit = p_2.a;
        switch (this.index) {
            case 0:
                openUrl((yc.a_2) obj);
                return unit;
            case 1:
                openUrl((yc.a_2) obj);
                return unit;
            case 2:
                showMessage((String) obj);
                return unit;
            case 3:
                showMessage((String) obj);
                return unit;
            default:
                // Default covers index 4 and above: the header is updated first, and then the
                // Boolean is wrapped in a SwitchFunction together with 10 and the activity and
                // submitted to the view model.
                Boolean value = (Boolean) obj;
                this.activity.setHeaderStatus();
                this.activity.getViewModel().submit(new SwitchFunction(value, 10, this.activity));
                return unit;
        }
    }
}
