package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * A host of the coverage map details: device, SSID and channel per band, and the signal chips.
 */
public final class MapDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatTextView appCompatTextView5;
    public final AppCompatTextView appCompatTextView7;
    public final CardView cardView;
    public final ChipGroup cg24GhzGreen;
    public final ChipGroup cg24GhzRed;
    public final ChipGroup cg24GhzYellow;
    public final ChipGroup cg5GhzGreen;
    public final ChipGroup cg5GhzRed;
    public final ChipGroup cg5GhzYellow;
    public final AppCompatImageView ivDevice;
    public final AppCompatTextView tvSsid2Ghz;
    public final AppCompatTextView tv2GhzChannel;
    public final AppCompatTextView tvSsid5Ghz;
    public final AppCompatTextView tv5GhzChannel;
    public final AppCompatTextView tvDevice;
    public final View vw1;
    public final View vwConnectionType;

    public MapDetailsBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView7, CardView cardView, ChipGroup cg24GhzGreen, ChipGroup cg24GhzRed, ChipGroup cg24GhzYellow, ChipGroup cg5GhzGreen, ChipGroup cg5GhzRed, ChipGroup cg5GhzYellow, AppCompatImageView ivDevice, AppCompatTextView tvSsid2Ghz, AppCompatTextView tv2GhzChannel, AppCompatTextView tvSsid5Ghz, AppCompatTextView tv5GhzChannel, AppCompatTextView tvDevice, View vw1, View vwConnectionType) {
        this.rootView = rootView;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView5 = appCompatTextView5;
        this.appCompatTextView7 = appCompatTextView7;
        this.cardView = cardView;
        this.cg24GhzGreen = cg24GhzGreen;
        this.cg24GhzRed = cg24GhzRed;
        this.cg24GhzYellow = cg24GhzYellow;
        this.cg5GhzGreen = cg5GhzGreen;
        this.cg5GhzRed = cg5GhzRed;
        this.cg5GhzYellow = cg5GhzYellow;
        this.ivDevice = ivDevice;
        this.tvSsid2Ghz = tvSsid2Ghz;
        this.tv2GhzChannel = tv2GhzChannel;
        this.tvSsid5Ghz = tvSsid5Ghz;
        this.tv5GhzChannel = tv5GhzChannel;
        this.tvDevice = tvDevice;
        this.vw1 = vw1;
        this.vwConnectionType = vwConnectionType;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
