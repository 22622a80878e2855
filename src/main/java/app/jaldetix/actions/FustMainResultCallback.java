/*
 * Routes activity results back into FustMainActivity. Index 0 copies the client_id_args extra into
 * the activity binding's cancelButton text view. Any other index reruns setupSteps, and only when
 * the result is RESULT_OK.
 */
package app.jaldetix.actions;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainBinding;

/**
 * Result callback shared by two registrations, each delivering an ActivityResult. Index 0 takes the
 * client id from the result's data; any other index reads its result code.
 */
public final class FustMainResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final FustMainActivity activity;

    public FustMainResultCallback(FustMainActivity fustMainActivity, int index) {
        this.index = index;
        this.activity = fustMainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Delegates to onResult, which takes Object and casts it back to ActivityResult.
        onResult(result);
    }

    public final void onResult(Object obj) {
        switch (this.index) {
            case 0: {
                Intent data = ((ActivityResult) obj).getData();
                FustMainActivity activity = this.activity;
                int stable = FustMainActivity.$stable;
                // A missing data intent, extra, binding or view leaves the text unchanged.
                String str = data != null ? data.getStringExtra("client_id_args") : null;
                if (str != null) {
                    EvbeTorMainBinding multiLayoutBinding = activity.binding;
                    if (multiLayoutBinding != null) {
                        TextView editText = multiLayoutBinding.cancelButton;
                        if (editText != null) {
                            editText.setText(str);
                        }
                    }
                }
                return;
            }
            default: {
                ActivityResult navResult = (ActivityResult) obj;
                FustMainActivity activity = this.activity;
                int stable = FustMainActivity.$stable;
                // A cancelled result, or any code other than RESULT_OK, does nothing.
                if (navResult.getResultCode() == Activity.RESULT_OK) {
                    activity.setupSteps();
                }
                return;
            }
        }
    }
}
