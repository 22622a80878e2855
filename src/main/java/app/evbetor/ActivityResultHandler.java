package app.evbetor;

import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;

import app.nav.ActivityResultData;
import app.nav.NavigationItemListener;
import app.log.ActivityLauncher;
import app.gpon.LoadStepsJob;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements NavigationItemListener {
    public final EvbeTorMainActivity activity;
    public final int resultId;

    public ActivityResultHandler(EvbeTorMainActivity activity, int resultId) {
        this.resultId = resultId;
        this.activity = activity;
    }

    /**
     * Id 0 expects an ActivityResultData and any other id a LoadStepsJob. The other type would
     * throw ClassCastException.
     */
    @Override
    public final void onResult(Object obj) {
        int resultId = this.resultId;
        EvbeTorMainActivity activity = this.activity;
        switch (resultId) {
            case 0:
                ActivityResultData activityResultData = (ActivityResultData) obj;
                ActivityLauncher launcher = EvbeTorMainActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData, "result");
                // -1 is Activity.RESULT_OK. Any other result code is ignored.
                if (activityResultData.resultCode == -1) {
                    Toast.makeText(activity, "boa chegamos 1", 0).show();
                }
                return;
            default:
                LoadStepsJob loadStepsJob = (LoadStepsJob) obj;
                ActivityLauncher launcherCompanion = EvbeTorMainActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(loadStepsJob, "result");
                String value = loadStepsJob.value;
                // A null value leaves the password field as it is.
                if (value != null) {
                    ((AppCompatEditText) activity.getBinding().formFields.pwdField).setText(value);
                }
                return;
        }
    }
}
