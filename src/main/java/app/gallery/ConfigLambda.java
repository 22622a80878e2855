/*
 * A no-argument Kotlin function whose invoke either shows HguActivity's error dialog or launches
 * RunAldeNixConfigActivity, depending on the boolean captured at construction. The only
 * constructor fixes kind to 0, so invoke always takes that branch and returns Unit.
 */
package app.gallery;

import android.content.Intent;
import android.widget.Toast;

import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.RunAldeNixConfigActivity;



import app.vivo2.state.AppConfig;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Kind 0 either shows the error dialog or opens the IP light configuration screen.
 */
public final class ConfigLambda extends Lambda implements Function0 {
    public final boolean value;
    public final int kind;
    public final Object target;

    public ConfigLambda(boolean z, HguActivity hguActivity) {
        super(0);
        this.kind = 0;
        this.value = z;
        this.target = hguActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                HguActivity hguActivity = (HguActivity) obj;
                if (z) {
                    HguActivity.showErrorDialog(hguActivity);
                } else {
                    // The launch resolves the activity class from its name through Class.forName.
                    // Any exception thrown while resolving or starting it falls to the catch,
                    // which shows that class name in a short Toast instead of propagating.
                    String name = RunAldeNixConfigActivity.class.getName();
                    AppConfig activityLauncher = HguActivity.Companion;
                    try {
                        hguActivity.startActivity(new Intent(hguActivity, Class.forName(name)));
                    } catch (Exception e) {
                        Toast.makeText(hguActivity, name, Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 (a route set-up nobody builds) is in ConfigLambdaLibraryKinds.
                return null;
        }
    }
}
