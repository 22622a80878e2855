/*
 * Routes activity results for EvbeTorMainActivity by resultId. Id 0 expects an ActivityResult and
 * shows a short toast when the launched screen returned RESULT_OK. Every other id expects a
 * ScanIntentResult and copies the scanned text into the form's password field. Each branch casts
 * to its type, so a launcher registered with the wrong id throws ClassCastException.
 */
package app.evbetor;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.journeyapps.barcodescanner.ScanIntentResult;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final EvbeTorMainActivity activity;
    public final int resultId;

    public ActivityResultHandler(EvbeTorMainActivity activity, int resultId) {
        this.resultId = resultId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int resultId = this.resultId;
        EvbeTorMainActivity activity = this.activity;
        // Both branches first check the activity and the result, so a null result throws
        // NullPointerException before any view is touched.
        switch (resultId) {
            case 0:
                ActivityResult activityResultData = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData, "result");
                if (activityResultData.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(activity, "boa chegamos 1", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ScanIntentResult loadStepsJob = (ScanIntentResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(loadStepsJob, "result");
                String value = loadStepsJob.getContents();
                // A result with null contents leaves the field's current text unchanged.
                if (value != null) {
                    activity.getBinding().formFields.pwdField.setText(value);
                }
                return;
        }
    }
}
