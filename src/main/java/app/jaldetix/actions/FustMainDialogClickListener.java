package app.jaldetix.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import app.order.ServiceState2;
import app.ui.binding.DialogOntInfoBinding;
import app.lp.HguConfig;
import app.lp.RouterSession;
import app.evbetor.LoadTrackingDataJob;
import app.evbetor.SubmitFustGponRetryTaskKt;
import app.evbetor.TrackingViewModel;

/**
 * Confirm handler for two dialogs. Index 0 reloads tracking data, and any other index retries GPON
 * setup. Both dismiss the dialog after launching their job.
 */
public final class FustMainDialogClickListener implements View.OnClickListener {
    public final int index;
    public final FustMainActivity activity;
    public final AlertDialog dialog;

    public FustMainDialogClickListener(FustMainActivity fustMainActivity, AlertDialog alertDialog, int index) {
        this.index = index;
        this.activity = fustMainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog alertDialog = this.dialog;
        FustMainActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                int stable = FustMainActivity.$stable;
                activity.getProgressHelper().show("Associação da ONT em andamento!!");
                activity.getProgressHelper().hide();
                TrackingViewModel circuitItem = activity.getCircuitItem();
                DialogOntInfoBinding multiLayoutBinding = activity.getOntDialogBinding();
                EditText clientIdInput;
                Editable text;
                // The client id is taken from the dialog's ONT input.
                if (multiLayoutBinding != null && (clientIdInput = multiLayoutBinding.ontInput) != null) {
                    text = clientIdInput.getText();
                } else {
                    text = null;
                }
                // String.valueOf on a null Editable yields the text "null", so a missing binding
                // sends that literal as the client id.
                String clientId = String.valueOf(text);
                BuildersKt.launch(ViewModelKt.getViewModelScope(circuitItem), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadTrackingDataJob(circuitItem, clientId).execute(continuation));
                alertDialog.dismiss();
                // AppFlags.upgradeEnabled is static, so it stays set for the rest of the process
                // unless something clears it.
                ServiceState2.upgradeEnabled = true;
                return;
            }
            default: {
                int stable = FustMainActivity.$stable;
                activity.getProgressHelper().show("Configurando Acesso GPON");
                activity.getProgressHelper().hide();
                EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                B2BVendor b2BVendor = activity.selectedVendor;
                String name = b2BVendor != null ? b2BVendor.getName() : null;
                B2BModel b2BModel = activity.selectedModel;
                String name2 = b2BModel != null ? b2BModel.getName() : null;
                DialogOntInfoBinding multiLayoutBinding = activity.getOntDialogBinding();
                EditText serialInput;
                Editable text;
                if (multiLayoutBinding != null && (serialInput = multiLayoutBinding.ontInput) != null) {
                    text = serialInput.getText();
                } else {
                    text = null;
                }
                // As above, a missing binding or field gives the serial "null".
                String serial = String.valueOf(text);
                // Stored in RouterSession before the retry task is launched. An unselected vendor
                // or model is stored as null.
                RouterSession.hguConfig = new HguConfig(name, name2, null, null, null, serial, null);
                TrackingViewModel circuitItem = activity.getCircuitItem();
                BuildersKt.launch(ViewModelKt.getViewModelScope(circuitItem), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFustGponRetryTaskKt.submitFustGponRetryTask(circuitItem, continuation));
                alertDialog.dismiss();
                return;
            }
        }
    }
}
