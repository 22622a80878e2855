package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A host row of the coverage list: selection box, device icons and the host's Wi-Fi figures.
 */
public final class CoverageHostItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView deviceTypeIcon;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView ieeeIcon;
    public final AppCompatImageView uploadIcon;
    public final AppCompatTextView hostnameView;
    public final AppCompatTextView deviceTypeView;
    public final AppCompatTextView downloadView;
    public final AppCompatTextView ipMacView;
    public final AppCompatTextView speedView;
    public final AppCompatTextView ssidView;
    public final AppCompatTextView greenStatusView;
    public final AppCompatTextView redStatusView;
    public final AppCompatTextView yellowStatusView;
    public final AppCompatTextView technologyView;
    public final AppCompatTextView uploadView;
    public final AppCompatTextView wifiChannelView;
    public final AppCompatTextView wifiRadioView;

    public CoverageHostItemBinding(ConstraintLayout root, AppCompatCheckBox checkBox, AppCompatImageView deviceTypeIcon, AppCompatImageView downloadIcon, AppCompatImageView ieeeIcon, AppCompatImageView uploadIcon, AppCompatTextView hostnameView, AppCompatTextView deviceTypeView, AppCompatTextView downloadView, AppCompatTextView ipMacView, AppCompatTextView speedView, AppCompatTextView ssidView, AppCompatTextView greenStatusView, AppCompatTextView redStatusView, AppCompatTextView yellowStatusView, AppCompatTextView technologyView, AppCompatTextView uploadView, AppCompatTextView wifiChannelView, AppCompatTextView wifiRadioView) {
        this.root = root;
        this.checkBox = checkBox;
        this.deviceTypeIcon = deviceTypeIcon;
        this.downloadIcon = downloadIcon;
        this.ieeeIcon = ieeeIcon;
        this.uploadIcon = uploadIcon;
        this.hostnameView = hostnameView;
        this.deviceTypeView = deviceTypeView;
        this.downloadView = downloadView;
        this.ipMacView = ipMacView;
        this.speedView = speedView;
        this.ssidView = ssidView;
        this.greenStatusView = greenStatusView;
        this.redStatusView = redStatusView;
        this.yellowStatusView = yellowStatusView;
        this.technologyView = technologyView;
        this.uploadView = uploadView;
        this.wifiChannelView = wifiChannelView;
        this.wifiRadioView = wifiRadioView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
