/*
 * Handles the two buttons of a bottom sheet on OntConfigActivity. Both buttons dismiss the sheet.
 * Action 0 may then resend the stored status through the ViewModel, and any other code may open an
 * airplane-mode prompt. The two actions are linked through the activity's waitingForAirplaneMode
 * flag: the default action sets it, which stops action 0 from resending.
 */
package app.detail;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetActionListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;
    public final OntConfigActivity activity;

    public SheetActionListener(BottomSheetDialog dialog,OntConfigActivity activity,int action){
        this.action=action;
        this.dialog=dialog;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(this.action)
        {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // While a prompt for airplane mode is pending, no status is re-sent. Otherwise the
                // current status is re-sent only when cancelRequested is set.
                if(activity.waitingForAirplaneMode)
                {
                    dialog.dismiss();
                }else if(activity.cancelRequested)
                {
                    // updateStatus launches a new TaskCoroutine with the activity's current
                    // status. After a failure, that is the FAILED status set by ResultAction
                    // action 1.
                    activity.getViewModel().updateStatus(activity.status);
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.dialog, "$bottomSheetDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                dialog.dismiss();
                // The application context's content resolver reads the global airplane_mode_on
                // setting. Its default of 0 means a missing value counts as off, which leads to
                // the prompt.
                Context applicationContext=activity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Only prompt when airplane mode is currently off
                if(Settings.Global.getInt(applicationContext.getContentResolver(), "airplane_mode_on", 0)!=0){
                    this.dialog.dismiss();
                } else {
                    // From here until StateCallback's success path clears this flag, action 0 no
                    // longer resends status. The dialog returned by showMessageDialog(null) is
                    // kept in airplaneModeDialog.
                    this.activity.waitingForAirplaneMode=true;
                    this.activity.airplaneModeDialog=this.activity.showMessageDialog(null);
                }
        }
    }
}
