/*
 * Handles two buttons of the HGU login fragment, selected by type. Type 0 opens the barcode
 * scanner for all code formats through the fragment's resultLauncher. Any other type continues the
 * flow. When isActivityWithOs holds false, it shows a cable check dialog whose OK button runs the
 * login action. Otherwise it either validates the inputs and moves to the no-connection validation
 * screen, or proceeds to the next step, first waiting for a last known location when both location
 * permissions are granted.
 */
package app.bookmark;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionLoginHguActivity;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;

import app.loading.AlertDialogHelper;

import app.vivo2.state.AppConfig;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.journeyapps.barcodescanner.ScanOptions;

public final class LoginHguClickListener implements View.OnClickListener {
    public final int type;
    public final LoginHguFragment fragment;

    public LoginHguClickListener(LoginHguFragment loginHguFragment, int i2) {
        this.type = i2;
        this.fragment = loginHguFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        int i2 = this.type;
        LoginHguFragment loginHguFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = LoginHguFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginHguFragment, "this$0");
                // ALL_CODE_TYPES lets the scanner accept every supported barcode format.
                ScanOptions gponRequest = new ScanOptions();
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                loginHguFragment.resultLauncher.launch(gponRequest);
                return;
            default:
                int i4 = LoginHguFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginHguFragment, "this$0");
                if ((Boolean) loginHguFragment.isActivityWithOs.getValue()) {
                    // Inside the no-connection login activity, the static userName flag set by
                    // CheckChangeListener type 0 skips validateInputs. With the flag false, the
                    // inputs must validate before the validation screen opens and the current
                    // activity finishes.
                    if (loginHguFragment.getActivity() instanceof ClientNoConnectionLoginHguActivity) {
                        ClientNoConnectionValidationActivity.Companion activityCompanion = ClientNoConnectionValidationActivity.Companion;
                        if (!ClientNoConnectionValidationActivity.userName) {
                            z = loginHguFragment.validateInputs();
                        } else {
                            z = true;
                        }
                        if (z) {
                            loginHguFragment.startActivity(activityCompanion.newIntent(loginHguFragment.requireContext()));
                            Activity k2 = loginHguFragment.getActivity();
                            if (k2 != null) {
                                k2.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (ContextCompat.checkSelfPermission(loginHguFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(loginHguFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        FusedLocationProviderClient fusedLocationClient = loginHguFragment.tracker;
                        if (fusedLocationClient != null) {
                            // navigateToStep runs only from the success callback, which is scoped
                            // to the fragment's activity; the location value itself is not used.
                            fusedLocationClient.getLastLocation().addOnSuccessListener(loginHguFragment.requireActivity(), location -> loginHguFragment.navigateToStep());
                            return;
                        } else {
                            // tracker must be set before this click, or Kotlin's
                            // uninitialized-property exception is thrown.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFusedLocationClient");
                            throw null;
                        }
                    } else {
                        loginHguFragment.navigateToStep();
                        return;
                    }
                } else {
                    // The dialog shows message_check_fibra_cable, and its OK button runs
                    // LoginHguAction type 5, which validates the inputs and launches the login
                    // loading flow.
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(loginHguFragment.requireContext(), loginHguFragment.getString(R.string.message_check_fibra_cable), true, null, 24);
                    String q4 = loginHguFragment.getString(R.string.ok);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(q4, "getString(...)");
                    alertDialogHelper.setPositiveButton(q4, new LoginHguAction(loginHguFragment, 5));
                    alertDialogHelper.build().show();
                    return;
                }
        }
    }
}
