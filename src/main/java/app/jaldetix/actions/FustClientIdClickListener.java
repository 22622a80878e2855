package app.jaldetix.actions;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.features.fust.FustInputClientIdActivity;

import concurrency.CoroutineUtils;
import androidx.appcompat.app.AlertDialog;
import app.ui2.BaseDialog;
import app.auth.AppConfig;
import app.routing.ClientIdViewModel;
import app.routing.LoadTrackingInfoJob;

/**
 * Click handler for the router-type dialog. The constructor's parameter order picks the branch:
 * activity first gives index 0 (GPON), alert first gives index 1 (ERB).
 */
public final class FustClientIdClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs.
    public final int index;
    public final FustInputClientIdActivity activity;
    public final AlertDialog alert;

    public FustClientIdClickListener(FustInputClientIdActivity fustInputClientIdActivity, AlertDialog alertDialog) {
        this.index = 0;
        this.activity = fustInputClientIdActivity;
        this.alert = alertDialog;
    }

    /**
     * Only the swapped parameter order tells this constructor apart from the one above.
     */
    public FustClientIdClickListener(AlertDialog alertDialog, FustInputClientIdActivity fustInputClientIdActivity) {
        this.index = 1;
        this.alert = alertDialog;
        this.activity = fustInputClientIdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                FustInputClientIdActivity activity = this.activity;
                BaseDialog alert = this.alert;
                int stable = FustInputClientIdActivity.$stable;
                AppConfig routerType = AppConfig.FUST_GPON_V2;
                ClientIdViewModel viewModel = activity.getViewModel();
                // The router type is set before the load job is launched, so it is already in
                // place when the job runs.
                viewModel.routerType = routerType;
                alert.dismiss();
                ClientIdViewModel loadingViewModel = activity.getViewModel();
                String clientId = ((EditText) activity.getBinding().clientIdInput).getText().toString();
                // Passed to the load job. Mode 0 saves the client id and navigates.
                FustClientIdLambda onLoaded = new FustClientIdLambda(activity, 0);
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(loadingViewModel), null,
                        new LoadTrackingInfoJob(loadingViewModel, clientId, onLoaded, null), 3);
                return;
            }
            // Same flow as case 0, except the dialog is dismissed before the router type is set,
            // and the ERB type and callback mode 1 are used.
            default: {
                FustInputClientIdActivity activity = this.activity;
                BaseDialog alert = this.alert;
                alert.dismiss();
                int stable = FustInputClientIdActivity.$stable;
                AppConfig routerType = AppConfig.FUST_ERB_V2;
                ClientIdViewModel viewModel = activity.getViewModel();
                viewModel.routerType = routerType;
                ClientIdViewModel loadingViewModel = activity.getViewModel();
                // The text is read at click time. An empty field is passed on as an empty string.
                String clientId = ((EditText) activity.getBinding().clientIdInput).getText().toString();
                FustClientIdLambda onLoaded = new FustClientIdLambda(activity, 1);
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(loadingViewModel), null,
                        new LoadTrackingInfoJob(loadingViewModel, clientId, onLoaded, null), 3);
                return;
            }
        }
    }
}
