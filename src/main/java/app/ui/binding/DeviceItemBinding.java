package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A device row: two icons and five labels. Variant 0 is the LAN device row (connection and
 * device-type icons), variant 1 the HGU device row (device-type and SSID icons).
 */
public final class DeviceItemBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthLabel;

    public DeviceItemBinding(ConstraintLayout root, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
            AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
            AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
