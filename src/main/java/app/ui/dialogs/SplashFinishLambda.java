/*
 * No-argument splash screen callback. For indexes 0 to 2 it closes the activity, and index 1 opens
 * the system settings first. For index 3 and above it instead returns a new SplashHelper built for
 * the activity.
 */
package app.ui.dialogs;

import android.content.Intent;

import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;

import app.SplashHelper;

import kh.k_2;

import kotlin.jvm.functions.Function0;

import xg.p_2;

public final class SplashFinishLambda extends k_2 implements Function0 {
    public final SplashScreenActivity activity;
    public final int index;

    public SplashFinishLambda(SplashScreenActivity splashScreenActivity, int i) {
        super(0);
        this.index = i;
        this.activity = splashScreenActivity;
    }

    /**
     * Index 1 starts the system settings screen and then finishes the activity; 0 and every other
     * index only finish.
     */
    public final void handleAction() {
        switch (this.index) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.startActivity(new Intent("android.settings.SETTINGS"));
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        p_2 unit = p_2.a;
        switch (this.index) {
            case 0:
                handleAction();
                return unit;
            case 1:
                handleAction();
                return unit;
            case 2:
                handleAction();
                return unit;
            // Indexes 3 and above skip handleAction entirely: the activity stays open, and the
            // caller receives a new SplashHelper instead of the unit value.
            default:
                return new SplashHelper(this.activity);
        }
    }
}
