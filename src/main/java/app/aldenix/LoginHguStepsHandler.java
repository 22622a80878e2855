/*
 * Chooses one zero-argument action by the step value given at construction. The action either
 * reads the activity's launch intent extras, finishes the activity, or triggers back navigation.
 * invoke dispatches on step and sends steps 2 to 8 through readStringExtra, which maps the step to
 * one extra key. Missing extras give false for the flag and "" for the strings, so callers never
 * see null from these reads.
 */
package app.aldenix;

import android.os.Bundle;

import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginHguStepsHandler extends Lambda implements Function0 {
    /**
     * Selects the behaviour: 0 reads a boolean, 1 finishes, 2 to 8 read a string, and any other
     * value presses back.
     */
    public final int step;
    public final LoginHguStepsActivity activity;

    public LoginHguStepsHandler(LoginHguStepsActivity activity, int step) {
        super(0);
        this.step = step;
        this.activity = activity;
    }

    // Reads the intent string extra for this step, or an empty string when it is missing.
    public final String readStringExtra() {
        // Maps the step to a key: 2 to params_activity_type, 3 to params_ip, 4 to params_iptv, 5
        // to params_order, 6 to params_psw, 7 to params_speed. Every other value, including 8,
        // goes to params_voip.
        int i = this.step;
        LoginHguStepsActivity activity = this.activity;
        String value;
        switch (i) {
            case 2:
                String string = "";
                Bundle extras = activity.getIntent().getExtras();
                // getExtras is null when the intent carries no extras, and getString is null for a
                // missing key. Both cases leave the result as "".
                if (extras != null && (value = extras.getString("params_activity_type")) != null) {
                    string = value;
                }
                return string;
            case 3:
                String string2 = "";
                Bundle extras2 = activity.getIntent().getExtras();
                if (extras2 != null && (value = extras2.getString("params_ip")) != null) {
                    string2 = value;
                }
                return string2;
            case 4:
                String string3 = "";
                Bundle extras3 = activity.getIntent().getExtras();
                if (extras3 != null && (value = extras3.getString("params_iptv")) != null) {
                    string3 = value;
                }
                return string3;
            case 5:
                String string4 = "";
                Bundle extras4 = activity.getIntent().getExtras();
                if (extras4 != null && (value = extras4.getString("params_order")) != null) {
                    string4 = value;
                }
                return string4;
            case 6:
                String string5 = "";
                Bundle extras5 = activity.getIntent().getExtras();
                if (extras5 != null && (value = extras5.getString("params_psw")) != null) {
                    string5 = value;
                }
                return string5;
            case 7:
                String string6 = "";
                Bundle extras6 = activity.getIntent().getExtras();
                if (extras6 != null && (value = extras6.getString("params_speed")) != null) {
                    string6 = value;
                }
                return string6;
            // Reached by step 8 and by any step outside 2 to 7 when this method is called
            // directly, for example step 0 also reads params_voip.
            default:
                String string7 = "";
                Bundle extras7 = activity.getIntent().getExtras();
                if (extras7 != null && (value = extras7.getString("params_voip")) != null) {
                    string7 = value;
                }
                return string7;
        }
    }

    // 0 reads a flag, 1 finishes, 2-8 read string extras, anything else goes back.
    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                Bundle extras = this.activity.getIntent().getExtras();
                // Without an extras bundle the result is false, and Bundle.getBoolean also returns
                // false for a missing key.
                return Boolean.valueOf(extras != null ? extras.getBoolean("params_fust") : false);
            case 1:
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // The result is a String here but a Boolean or Unit in other branches, so callers
                // must cast according to step.
                return readStringExtra();
            default:
                // Covers step 9 and above and any negative step.
                this.activity.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
