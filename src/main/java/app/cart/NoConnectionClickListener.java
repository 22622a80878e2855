/*
 * Routes clicks on the no-connection screen by kind: 0 and 2 open the activity's input dialog with
 * true or false, 1 starts PSAActivity, 3 builds and shows a serial-number entry dialog, and 4 or
 * any other value launches a barcode scan. Kind 3 stores its new DialogBinding in the activity's
 * dialogBinding field, the shared state that SerialSubmitClickListener later reads the typed
 * serial from. It also wires the dialog's scan button back to this class with kind 4, so scanning
 * and typing both feed the same dialog.
 */
package app.cart;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;
import br.com.fenvedor.magictool.features.psa.PSAActivity;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.DialogBinding;
import com.journeyapps.barcodescanner.ScanOptions;

public final class NoConnectionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; values above 4 behave like 4.
     */
    public final int kind;
    public final ClientNoConnectionActivity activity;

    public NoConnectionClickListener(ClientNoConnectionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ClientNoConnectionActivity activity2 = this.activity;
        // Only the kind 3 branch assigns this, from the secondary button, so it stays null on
        // every other path.
        TextView textView = null;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.showInputDialog(true);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.startActivity(PSAActivity.Companion.newIntent(activity2));
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.showInputDialog(false);
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Replaces any binding from an earlier dialog, so later reads of
                // activity.dialogBinding, here and in SerialSubmitClickListener, see this dialog's
                // views.
                activity2.dialogBinding = DialogBinding.inflateGponInput(LayoutInflater.from(activity2));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                // Each step re-reads activity.dialogBinding and null-checks it rather than keeping
                // a local, so every view lookup follows whatever the field holds at that moment.
                DialogBinding dialogBinding = activity2.dialogBinding;
                builder.setView(dialogBinding != null ? dialogBinding.asCardView() : null);
                AlertDialog alertDialogCreate = builder.create();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alertDialogCreate, "create(...)");
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                // Insets the transparent window background by 20 pixels on every side, so the card
                // view sits with a margin over a see-through window instead of the default dialog
                // frame.
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                Window window = alertDialogCreate.getWindow();
                // getWindow can return null, in which case the default background stays.
                if (window != null) {
                    window.setBackgroundDrawable(insetDrawable);
                }
                DialogBinding dialogBinding2 = activity2.dialogBinding;
                if (dialogBinding2 != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) dialogBinding2.headerView;
                    if (appCompatTextView != null) {
                        app.view.ViewUtils.show(appCompatTextView);
                    }
                }
                DialogBinding dialogBinding3 = activity2.dialogBinding;
                AppCompatTextView appCompatTextView2 = dialogBinding3 != null ? (AppCompatTextView) dialogBinding3.headerView : null;
                if (appCompatTextView2 != null) {
                    appCompatTextView2.setText("Insira o Número de Série");
                }
                DialogBinding dialogBinding4 = activity2.dialogBinding;
                // contentLayout is cast to MaterialButton here; it becomes the scan button, whose
                // click is wired to kind 4 below.
                MaterialButton materialButton = dialogBinding4 != null ? (MaterialButton) dialogBinding4.contentLayout : null;
                if (materialButton != null) {
                    materialButton.setText("Escanear Número de Série");
                }
                DialogBinding dialogBinding5 = activity2.dialogBinding;
                EditText editText = dialogBinding5 != null ? (EditText) dialogBinding5.footerView : null;
                if (editText != null) {
                    editText.setHint("");
                }
                DialogBinding dialogBinding6 = activity2.dialogBinding;
                EditText editText2 = dialogBinding6 != null ? (EditText) dialogBinding6.footerView : null;
                if (editText2 != null) {
                    // Upper-cases letters as they are typed and caps input at 12 characters, the
                    // exact length SerialSubmitClickListener requires; setFilters replaces any
                    // filters the layout already had.
                    InputFilter.AllCaps allCaps = new InputFilter.AllCaps();
                    InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(12);
                    InputFilter[] inputFilterArr = new InputFilter[2];
                    inputFilterArr[0] = allCaps;
                    inputFilterArr[1] = lengthFilter;
                    editText2.setFilters(inputFilterArr);
                }
                DialogBinding dialogBinding7 = activity2.dialogBinding;
                if (dialogBinding7 != null) {
                    EditText editText3 = (EditText) dialogBinding7.footerView;
                    if (editText3 != null) {
                        editText3.addTextChangedListener(new ButtonEnablingTextWatcher(activity2, 1));
                    }
                }
                DialogBinding dialogBinding8 = activity2.dialogBinding;
                if (dialogBinding8 != null) {
                    MaterialButton materialButton2 = (MaterialButton) dialogBinding8.primaryButton;
                    if (materialButton2 != null) {
                        // The primary button only closes the dialog without reading the text.
                        materialButton2.setOnClickListener(new DismissDialogClickListener(alertDialogCreate, 0));
                    }
                }
                DialogBinding dialogBinding9 = activity2.dialogBinding;
                if (dialogBinding9 != null) {
                    textView = (MaterialButton) dialogBinding9.secondaryButton;
                }
                if (textView != null) {
                    textView.setText("Continuar");
                }
                DialogBinding dialogBinding10 = activity2.dialogBinding;
                if (dialogBinding10 != null) {
                    MaterialButton materialButton3 = (MaterialButton) dialogBinding10.secondaryButton;
                    if (materialButton3 != null) {
                        // The Continuar button hands the dialog and activity to
                        // ActionClickListener.
                        materialButton3.setOnClickListener(new ActionClickListener(alertDialogCreate, 0, activity2));
                    }
                }
                DialogBinding dialogBinding11 = activity2.dialogBinding;
                if (dialogBinding11 != null) {
                    MaterialButton materialButton4 = (MaterialButton) dialogBinding11.contentLayout;
                    if (materialButton4 != null) {
                        // Reuses this class with kind 4, so the scan button starts the same
                        // barcode launch as the default branch.
                        materialButton4.setOnClickListener(new NoConnectionClickListener(activity2, 4));
                    }
                }
                // Shown only after all views and listeners are set, so no view appears before its
                // text, filters and listeners are in place.
                alertDialogCreate.show();
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                ScanOptions gponRequest = new ScanOptions();
                // ALL_CODE_TYPES lets the scanner accept any barcode format rather than a fixed
                // set.
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                // The scanned value arrives through the result callback registered with
                // resultLauncher, not here.
                activity2.resultLauncher.launch(gponRequest);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Same as kind 4, so unexpected kind values still start a scan.
                ScanOptions gponRequest2 = new ScanOptions();
                gponRequest2.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                activity2.resultLauncher.launch(gponRequest2);
                break;
        }
    }
}
