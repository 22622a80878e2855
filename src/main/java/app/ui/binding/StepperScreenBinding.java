package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.equality.AppUtils;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.steppers.StepperSubItem;

import com.google.android.material.button.MaterialButton;

/**
 * The HGU certification screen (fragment_certification): the scrolling list of check rows, the
 * SSID captions of the Wi-Fi groups, the rows added per step, and the send button's footer.
 */
public final class StepperScreenBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final NestedScrollView scrollView;
    public final AppCompatTextView captionTwo;
    public final AppCompatTextView captionThree;
    public final AppCompatTextView captionFour;
    public final StepperSubItem stepItem3;
    public final StepperSubItem stepItem4;
    public final StepperSubItem stepItem5;
    public final StepperSubItem stepItem6;
    public final StepperSubItem stepItem7;
    public final StepperSubItem stepItem8;
    public final StepperSubItem stepItem9;
    public final StepperSubItem stepItem10;
    public final StepperSubItem stepItem11;
    public final StepperSubItem stepItem12;
    public final StepperSubItem stepItem13;
    public final StepperSubItem stepItem14;
    public final StepperSubItem stepItem15;
    public final StepperSubItem stepItem16;
    public final StepperSubItem stepItem17;
    public final StepperSubItem stepItem18;
    public final StepperSubItem stepItem19;
    public final StepperSubItem stepItem20;
    public final StepperSubItem stepItem21;
    public final StepperSubItem stepItem22;
    public final StepperSubItem stepItem23;
    public final StepperSubItem stepItem24;
    public final StepperSubItem stepItem25;
    public final StepperSubItem stepItem26;
    public final StepperSubItem stepItem27;
    public final StepperSubItem stepItem28;
    public final StepperSubItem stepItem29;
    public final StepperSubItem stepItem30;
    public final StepperSubItem stepItem31;
    public final StepperSubItem stepItem32;
    public final StepperSubItem stepItem33;
    public final StepperSubItem stepItem34;
    public final StepperSubItem stepItem35;
    public final StepperSubItem stepItem43;
    public final StepperSubItem stepItem44;
    public final StepperSubItem stepItem45;
    public final StepperSubItem stepItem46;
    public final StepperSubItem stepItem47;
    public final StepperSubItem stepItem48;
    public final StepperSubItem stepItem51;
    public final StepperSubItem stepItem52;
    public final StepperSubItem stepItem53;
    public final StepperSubItem stepItem54;
    public final StepperSubItem stepItem55;
    public final LinearLayoutCompat footerRow;
    public final LinearLayoutCompat footerOptions;
    public final MaterialButton secondaryButton;

    private StepperScreenBinding(LinearLayoutCompat root, View view) {
        this.root = root;
        this.scrollView = required(view, R.id.scrollView);
        this.captionTwo = required(view, R.id.captionTwo);
        this.captionThree = required(view, R.id.captionThree);
        this.captionFour = required(view, R.id.captionFour);
        this.stepItem3 = required(view, R.id.stepItem3);
        this.stepItem4 = required(view, R.id.stepItem4);
        this.stepItem5 = required(view, R.id.stepItem5);
        this.stepItem6 = required(view, R.id.stepItem6);
        this.stepItem7 = required(view, R.id.stepItem7);
        this.stepItem8 = required(view, R.id.stepItem8);
        this.stepItem9 = required(view, R.id.stepItem9);
        this.stepItem10 = required(view, R.id.stepItem10);
        this.stepItem11 = required(view, R.id.stepItem11);
        this.stepItem12 = required(view, R.id.stepItem12);
        this.stepItem13 = required(view, R.id.stepItem13);
        this.stepItem14 = required(view, R.id.stepItem14);
        this.stepItem15 = required(view, R.id.stepItem15);
        this.stepItem16 = required(view, R.id.stepItem16);
        this.stepItem17 = required(view, R.id.stepItem17);
        this.stepItem18 = required(view, R.id.stepItem18);
        this.stepItem19 = required(view, R.id.stepItem19);
        this.stepItem20 = required(view, R.id.stepItem20);
        this.stepItem21 = required(view, R.id.stepItem21);
        this.stepItem22 = required(view, R.id.stepItem22);
        this.stepItem23 = required(view, R.id.stepItem23);
        this.stepItem24 = required(view, R.id.stepItem24);
        this.stepItem25 = required(view, R.id.stepItem25);
        this.stepItem26 = required(view, R.id.stepItem26);
        this.stepItem27 = required(view, R.id.stepItem27);
        this.stepItem28 = required(view, R.id.stepItem28);
        this.stepItem29 = required(view, R.id.stepItem29);
        this.stepItem30 = required(view, R.id.stepItem30);
        this.stepItem31 = required(view, R.id.stepItem31);
        this.stepItem32 = required(view, R.id.stepItem32);
        this.stepItem33 = required(view, R.id.stepItem33);
        this.stepItem34 = required(view, R.id.stepItem34);
        this.stepItem35 = required(view, R.id.stepItem35);
        this.stepItem43 = required(view, R.id.stepItem43);
        this.stepItem44 = required(view, R.id.stepItem44);
        this.stepItem45 = required(view, R.id.stepItem45);
        this.stepItem46 = required(view, R.id.stepItem46);
        this.stepItem47 = required(view, R.id.stepItem47);
        this.stepItem48 = required(view, R.id.stepItem48);
        this.stepItem51 = required(view, R.id.stepItem51);
        this.stepItem52 = required(view, R.id.stepItem52);
        this.stepItem53 = required(view, R.id.stepItem53);
        this.stepItem54 = required(view, R.id.stepItem54);
        this.stepItem55 = required(view, R.id.stepItem55);
        this.footerRow = required(view, R.id.footerRow);
        this.footerOptions = required(view, R.id.footerOptions);
        this.secondaryButton = required(view, R.id.secondaryButton);
    }

    /** A missing view fails with its id's name, as a generated binding does. */
    private static <T extends View> T required(View view, int id) {
        T found = AppUtils.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    public static StepperScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_certification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StepperScreenBinding bind(View view) {
        return new StepperScreenBinding((LinearLayoutCompat) view, view);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
