/*
 * Provides zero-argument values for the steps fragment, chosen by classId. Id 0 reports whether
 * the current connection status counts as B2C. Ids 1 to 7 each read one string from the fragment's
 * arguments. Any other id navigates back.
 */
package app.bookmark;

import android.app.Activity;
import android.os.BaseBundle;

import app.auth.AppPreferences;

import androidx.navigation.fragment.NavHostFragment;

import app.text.TextUtils2;

import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginHguStepsLambda extends Lambda implements Function0 {
    /**
     * Selects the branch; the ids 1 to 7 map one to one onto argument keys, from
     * params_activity_type to params_voip.
     */
    public final int classId;
    public final LoginHguStepsFragment fragment;

    public LoginHguStepsLambda(LoginHguStepsFragment fragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                LoginHguStepsFragment loginHguStepsFragment = this.fragment;
                AppPreferences appPreferences = loginHguStepsFragment.getViewModel().connectStatus.getValue();
                // With no status value yet, this defaults to true. Otherwise the answer comes from
                // TextUtils2.isB2c on the service type.
                return Boolean.valueOf(appPreferences != null ? TextUtils2.isB2c(appPreferences.getServiceType()) : true);
            case 1:
                BaseBundle baseBundle = this.fragment.getArguments();
                String string = baseBundle != null ? baseBundle.getString("params_activity_type") : null;
                // A missing arguments bundle and a missing key both end here, so callers always
                // get a non-null, possibly empty string. The same rule holds for each of the
                // following argument branches.
                if (string == null) {
                    string = new String();
                }
                return string;
            case 2:
                BaseBundle baseBundle2 = this.fragment.getArguments();
                String string2 = baseBundle2 != null ? baseBundle2.getString("params_ip") : null;
                if (string2 == null) {
                    string2 = new String();
                }
                return string2;
            case 3:
                BaseBundle baseBundle3 = this.fragment.getArguments();
                String string3 = baseBundle3 != null ? baseBundle3.getString("params_iptv") : null;
                if (string3 == null) {
                    string3 = new String();
                }
                return string3;
            case 4:
                BaseBundle baseBundle4 = this.fragment.getArguments();
                String string4 = baseBundle4 != null ? baseBundle4.getString("params_order") : null;
                if (string4 == null) {
                    string4 = new String();
                }
                return string4;
            case 5:
                BaseBundle baseBundle5 = this.fragment.getArguments();
                String string5 = baseBundle5 != null ? baseBundle5.getString("params_psw") : null;
                if (string5 == null) {
                    string5 = new String();
                }
                return string5;
            case 6:
                BaseBundle baseBundle6 = this.fragment.getArguments();
                String string6 = baseBundle6 != null ? baseBundle6.getString("params_speed") : null;
                if (string6 == null) {
                    string6 = new String();
                }
                return string6;
            case 7:
                BaseBundle baseBundle7 = this.fragment.getArguments();
                String string7 = baseBundle7 != null ? baseBundle7.getString("params_voip") : null;
                if (string7 == null) {
                    string7 = new String();
                }
                return string7;
            default:
                // This returns Unit instead of a value, unlike the other branches.
                LoginHguStepsFragment loginHguStepsFragment2 = this.fragment;
                // Close the hosting activity when there is nothing left to pop
                if (!NavHostFragment.findNavController(loginHguStepsFragment2).popBackStack()) {
                    Activity activity = loginHguStepsFragment2.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
