/*
 * Handles three buttons on FustMainActivity, chosen by index. Index 0 starts fiber setup: for
 * VIVO2 tracking whose B2B FUST config has tag_v2 set, it first shows a non-cancelable VLAN dialog
 * inflated from fust_client_vlan_modal; otherwise it calls confirmFiberConnection directly. Index
 * 1 shows a progress message and calls the view model's load. Any other index tries to finish the
 * order: it asks for confirmation only when certification is running and the activity is
 * connected, and otherwise shows which step is still missing.
 */
package app.jaldetix.actions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.FustModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsB2BModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AlertDialog;
import app.radio2.DialogBuilder;
import app.loading.AlertDialogHelper;
import app.ui.binding.ItemViewBinding;
import alarm.ui.DialogClickListener;
import app.cart.ActionClickListener;
import androidx.viewbinding.ViewBindings;

public final class FustMainClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int index;
    public final FustMainActivity activity;

    public FustMainClickListener(FustMainActivity fustMainActivity, int index) {
        this.index = index;
        this.activity = fustMainActivity;
    }

    @Override
    public final void onClick(View view) {
        FustMainActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                int stable = FustMainActivity.$stable;
                // A null params, b2b or fust value, or a false tag_v2, drops out of this block to
                // confirmFiberConnection below.
                if (activity.getViewModel().trackingType == TrackingType.VIVO2) {
                    ParamsUnifiedModel paramsUnifiedModel = activity.getViewModel().params;
                    if (paramsUnifiedModel != null) {
                        ParamsB2BModel paramsB2BModel = paramsUnifiedModel.getB2b();
                        if (paramsB2BModel != null) {
                            FustModel b2bFust = paramsB2BModel.getFust();
                            if (b2bFust != null && b2bFust.getTag_v2()) {
                                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                // Not cancelable, so the dialog closes only through its own
                                // buttons.
                                dialogBuilder.setCancelable(false);
                                AlertDialog alertDialog2 = dialogBuilder.buildDialog();
                                Window window = alertDialog2.getWindow();
                                if (window != null) {
                                    // Clears the window background so only the inflated card is
                                    // drawn, without the default dialog frame.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                View root = LayoutInflater.from(activity)
                                        .inflate(R.layout.fust_client_vlan_modal, null, false);
                                // Id of the view looked up last, reported if it is missing.
                                int missingId = R.id.btn_cancel;
                                // Views are checked in order, and missingId is moved forward
                                // before each lookup, so when one is null it names that view.
                                View cancelButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_cancel);
                                if (cancelButton != null) {
                                    missingId = R.id.btn_continue;
                                    View continueButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_continue);
                                    if (continueButton != null) {
                                        missingId = R.id.edt_vlan;
                                        EditText vlanInput = (EditText) ViewBindings.findChildViewById(root, R.id.edt_vlan);
                                        if (vlanInput != null) {
                                            missingId = R.id.tv_message;
                                            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                                    R.id.tv_message);
                                            if (message != null) {
                                                // Reached only when all four views exist; root is
                                                // cast to CardView, so the layout's root must be
                                                // one.
                                                ItemViewBinding binding = new ItemViewBinding((CardView) root, cancelButton,
                                                        continueButton, vlanInput, message, 11);
                                                // Cancel just dismisses the dialog; continue passes
                                                // the binding and the activity to
                                                // ActionClickListener in mode 12.
                                                cancelButton.setOnClickListener(new DialogClickListener(7, alertDialog2));
                                                continueButton.setOnClickListener(new ActionClickListener(binding, 12, activity));
                                                CardView asCardView = binding.asCardView();
                                                alertDialog2.setView(asCardView);
                                                alertDialog2.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                                // Example: if btn_cancel is found but btn_continue is not,
                                // missingId still holds R.id.btn_continue, and the exception
                                // message names that resource.
                                String resourceName = root.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(resourceName));
                            }
                        }
                    }
                }
                // Taken for every tracking type other than VIVO2, and for VIVO2 when the VLAN
                // dialog does not apply.
                activity.confirmFiberConnection(new FustMainAction(activity, 0));
                return;
            }
            case 1: {
                int stable = FustMainActivity.$stable;
                // The progress dialog is shown before load is called and is not hidden here.
                activity.getProgressDialog().setMessage("Configurando BRIDGE");
                activity.getProgressDialog().showDialog();
                activity.getViewModel().load();
                return;
            }
            default: {
                int stable = FustMainActivity.$stable;
                boolean isCertificationRunning = activity.isCertificationRunning;
                // Both flags must be true before finishing the order is offered.
                if (isCertificationRunning && activity.isConnected) {
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(activity, "Gostaria de finalizar a ordem?", true, null, 24);
                    dialogHelper.setNegativeButton(R.string.no, null);
                    // "Yes" runs FustMainAction mode 1; "no" has no listener and only closes the
                    // dialog.
                    dialogHelper.setPositiveButton(R.string.yes, new FustMainAction(activity, 1));
                    dialogHelper.build().show();
                } else {
                    boolean isConnected = activity.isConnected;
                    // The message depends on the two flags: neither set names both GPON and
                    // Bridge, not connected names GPON only, and connected without certification
                    // names Bridge. Example: isConnected false and isCertificationRunning true
                    // gives the GPON-only message.
                    String message = !isConnected && !isCertificationRunning
                            ? "\u00c9 necess\u00e1ro certificar o acesso GPON e Bridge para finalizar a ordem!"
                            : !isConnected ? "\u00c9 necess\u00e1ro certificar o acesso GPON para finalizar a ordem!"
                            : "\u00c9 necess\u00e1ro configurar a Bridge para finalizar a ordem!";
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(activity, message, true, null, 24);
                    dialogHelper.setPositiveButton(R.string.close, null);
                    dialogHelper.build().show();
                }
                return;
            }
        }
    }
}
