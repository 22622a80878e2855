package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the FUST screen's ONT dialog (dialog_ont_info): vendor and model dropdowns, the ONT and
 * SLID fields, the scan and confirm buttons and the close icon, inside one card.
 */
public final class DialogOntInfoBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView dialogCard;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView titleText;
    public final TextInputLayout vendorLayout;
    public final MaterialAutoCompleteTextView vendorInput;
    public final TextInputLayout modelLayout;
    public final MaterialAutoCompleteTextView modelInput;
    public final EditText ontInput;
    public final EditText slidInput;
    public final MaterialButton actionButton;
    public final MaterialButton confirmButton;

    private DialogOntInfoBinding(MaterialCardView root, View[] views) {
        this.root = root;
        this.dialogCard = root;
        this.closeButton = (AppCompatImageView) views[0];
        this.titleText = (AppCompatTextView) views[1];
        this.vendorLayout = (TextInputLayout) views[2];
        this.vendorInput = (MaterialAutoCompleteTextView) views[3];
        this.modelLayout = (TextInputLayout) views[4];
        this.modelInput = (MaterialAutoCompleteTextView) views[5];
        this.ontInput = (EditText) views[6];
        this.slidInput = (EditText) views[7];
        this.actionButton = (MaterialButton) views[8];
        this.confirmButton = (MaterialButton) views[9];
    }

    /** The ids in the order of the fields above. */
    private static final int[] IDS = {
            R.id.iv_close, R.id.tv_title, R.id.til_ont_vendor, R.id.ddb_ont_vendor, R.id.til_ont_model,
            R.id.ddb_ont_model, R.id.edt_ont, R.id.edt_slid, R.id.btn_ont_scan, R.id.btn_ont_confirm
    };

    public static DialogOntInfoBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_ont_info, null, false);
        View[] views = new View[IDS.length];
        // The first missing view throws, naming its id.
        for (int k = 0; k < IDS.length; k++) {
            views[k] = AppUtils.findChildViewById(rootView, IDS[k]);
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IDS[k])));
            }
        }
        return new DialogOntInfoBinding((MaterialCardView) rootView, views);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
