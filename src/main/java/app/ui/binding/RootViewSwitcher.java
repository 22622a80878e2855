package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One binding class for three layouts: the HGU sign-in form (variant 0), the circuit's general
 * data (variant 1) and the USB connection panel of the certification terminal (variant 2). The
 * slots are typed View, so callers cast each one to the view its layout holds there.
 */
public final class RootViewSwitcher implements androidx.viewbinding.ViewBinding {

    public final int variant;
    public final View root;
    public final View rootLayout;
    public final View rootGroup;
    public final View titleText;
    public final View subtitleText;
    public final View footerText;
    public final View primaryEdit;
    public final View secondaryEdit;
    public final View thirdEdit;
    public final View fourthEdit;
    public final View iconOne;
    public final View iconTwo;
    public final View iconThree;
    public final View iconFour;
    // The sign-in form's HGU card, read under its own name by the sign-in result handler.
    public View hguInfo;
    // The USB connection panel's progress bar (variant 2), as the certification terminal animates it.
    public ProgressBar progress;

    /** HGU sign-in form (fragment_login_hgu). */
    public RootViewSwitcher(ConstraintLayout rootLayout, MaterialButton btContinue, MaterialButton btScanner,
                            LinearLayoutCompat clLogin, AppCompatEditText etIpId, AppCompatEditText etPasswordId,
                            HeaderSmall header, HguInfo hguInfo, Loading loading, RelativeLayout rlHguAccess,
                            SwitchCompat switchHguAccess, TextInputLayout tilIpId, TextInputLayout tilPasswordId) {
        this.variant = 0;
        this.root = rootLayout;
        this.rootLayout = rootLayout;
        this.titleText = btContinue;
        this.subtitleText = btScanner;
        this.footerText = clLogin;
        this.primaryEdit = etIpId;
        this.secondaryEdit = etPasswordId;
        this.thirdEdit = header;
        this.fourthEdit = hguInfo;
        this.hguInfo = hguInfo;
        this.iconOne = loading;
        this.rootGroup = rlHguAccess;
        this.iconTwo = switchHguAccess;
        this.iconThree = tilIpId;
        this.iconFour = tilPasswordId;
    }

    /** General data of the selected circuit. */
    public RootViewSwitcher(ConstraintLayout rootLayout, AppCompatTextView generalCat, AppCompatTextView generalDesig,
                            AppCompatTextView generalIdVantive, AppCompatTextView generalTbs,
                            AppCompatTextView generalTipoServ, AppCompatTextView generalVeloc,
                            LinearLayoutCompat llConfigStatus, RelativeLayout llResultsContent, HeaderSmall toolbar,
                            AppCompatTextView tvHeader, AppCompatTextView tvProcLabel, AppCompatTextView tvStatusLabel) {
        this.variant = 1;
        this.root = rootLayout;
        this.rootLayout = rootLayout;
        this.titleText = generalCat;
        this.subtitleText = generalDesig;
        this.footerText = generalIdVantive;
        this.primaryEdit = generalTbs;
        this.secondaryEdit = generalTipoServ;
        this.thirdEdit = generalVeloc;
        this.fourthEdit = llConfigStatus;
        this.rootGroup = llResultsContent;
        this.iconOne = toolbar;
        this.iconTwo = tvHeader;
        this.iconThree = tvProcLabel;
        this.iconFour = tvStatusLabel;
    }

    /** USB connection panel of the certification terminal. */
    public RootViewSwitcher(RelativeLayout root, AppCompatTextView text, ProgressBar connectLoading, ImageView finishIcon,
                            AppCompatImageView ivCable1, AppCompatImageView ivCable2, AppCompatImageView ivPhone,
                            AppCompatImageView ivRouter, ProgressBar progress, ImageView startIcon,
                            AppCompatTextView tvPhoneLabel, AppCompatTextView tvRouterLabel,
                            ConstraintLayout usbLoadingContent) {
        this.variant = 2;
        this.root = root;
        this.rootLayout = root;
        this.titleText = text;
        this.primaryEdit = connectLoading;
        this.thirdEdit = finishIcon;
        this.iconOne = ivCable1;
        this.iconTwo = ivCable2;
        this.iconThree = ivPhone;
        this.iconFour = ivRouter;
        this.secondaryEdit = progress;
        this.fourthEdit = startIcon;
        this.subtitleText = tvPhoneLabel;
        this.footerText = tvRouterLabel;
        this.rootGroup = usbLoadingContent;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
