/*
 * Wraps the views of two bottom-sheet layouts in one holder type. Each static factory inflates its
 * layout, looks up the required children by id in a fixed order, and then does one of two things.
 * If every child is found, it returns a binding through the constructor whose parameter order fits
 * that layout; otherwise it throws NullPointerException naming the first id that is absent. root
 * and rootView always refer to the same LinearLayoutCompat, and getRoot returns it.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetBinding implements ViewBinding {
    public final MaterialButton continueButton;
    public final MaterialButton goConfigButton;
    public final LinearLayoutCompat root;
    public final AppCompatTextView titleText;
    /** The root under the name the SoldeDex cancel sheet reads it by. */
    public final LinearLayoutCompat rootView;

    /**
     * Used by inflateAirplaneConfig. It differs from the other constructor only in the order of
     * its parameter types, so passing arguments in the other order selects the other overload.
     */
    public BottomSheetBinding(LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, MaterialButton materialButton2, AppCompatTextView appCompatTextView) {
        this.root = linearLayoutCompat;
        this.rootView = linearLayoutCompat;
        this.continueButton = materialButton;
        this.goConfigButton = materialButton2;
        this.titleText = appCompatTextView;
    }

    /**
     * Used by inflateCancelConfirmation, where continueButton receives the bt_no view and
     * goConfigButton the bt_yes view.
     */
    public BottomSheetBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, MaterialButton materialButton, MaterialButton materialButton2) {
        this.root = linearLayoutCompat;
        this.rootView = linearLayoutCompat;
        this.titleText = appCompatTextView;
        this.continueButton = materialButton;
        this.goConfigButton = materialButton2;
    }

    public static BottomSheetBinding inflateAirplaneConfig(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the view tree comes back detached
        // and getRoot() must be placed by whoever shows the sheet.
        View bindingView = inflater.inflate(R.layout.bottom_sheet_airplane_config, null, false);
        // i holds the id of the lookup in progress, so when a lookup yields null the exception
        // below names that id. For example, a layout lacking btn_go_config passes the first check,
        // fails the second, and reports btn_go_config.
        int i = R.id.btn_continue;
        MaterialButton materialButton = (MaterialButton) AppUtils.findChildViewById(bindingView, i);
        if (materialButton != null) {
            i = R.id.btn_go_config;
            MaterialButton materialButton2 = (MaterialButton) AppUtils.findChildViewById(bindingView, i);
            if (materialButton2 != null) {
                i = R.id.tv_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                if (appCompatTextView != null) {
                    // The inflated root is cast to LinearLayoutCompat, so a layout whose top
                    // element has another type fails here with ClassCastException.
                    return new BottomSheetBinding((LinearLayoutCompat) bindingView, materialButton, materialButton2, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(i)));
    }

    public static BottomSheetBinding inflateCancelConfirmation(LayoutInflater inflater) {
        View bindingView = inflater.inflate(R.layout.bottom_sheet_cancel_confirmation, null, false);
        int i = R.id.appCompatTextView14;
        AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
        if (appCompatTextView != null) {
            i = R.id.bt_no;
            MaterialButton materialButton = (MaterialButton) AppUtils.findChildViewById(bindingView, i);
            if (materialButton != null) {
                i = R.id.bt_yes;
                MaterialButton materialButton2 = (MaterialButton) AppUtils.findChildViewById(bindingView, i);
                if (materialButton2 != null) {
                    return new BottomSheetBinding((LinearLayoutCompat) bindingView, appCompatTextView, materialButton, materialButton2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(i)));
    }

    /**
     * Returns root, which is the same object as rootView.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
