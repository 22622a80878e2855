/*
 * Binds the USB connection bottom sheet. inflate checks fourteen child ids of
 * bottom_sheet_connect_usb in a fixed order and throws NullPointerException naming the first one
 * absent. Seven of them (a text view, two cable images, the phone and router images and their two
 * labels) are only tested for presence and not kept. The connected and loading containers and the
 * five circle images are stored. Each circle image is reachable under two field names,
 * circleImageN and ledN, which point to the same view object.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;

public final class ConnectUsbSheetBinding implements ViewBinding {
    public final AppCompatImageView circleImage1;
    public final AppCompatImageView circleImage2;
    public final AppCompatImageView circleImage3;
    public final AppCompatImageView circleImage4;
    public final AppCompatImageView circleImage5;
    /**
     * connectedContent and usbLoadingContent are the two content containers found in the sheet;
     * this class stores them and does not change their visibility.
     */
    public final LinearLayoutCompat connectedContent;
    public final RelativeLayout root;
    public final ConstraintLayout usbLoadingContent;
    /** The five circle images under the names the USB screens' LED chase reads them by. */
    public final AppCompatImageView led1;
    public final AppCompatImageView led2;
    public final AppCompatImageView led3;
    public final AppCompatImageView led4;
    public final AppCompatImageView led5;

    /**
     * Parameter order is: root, connected container, circles 1 to 5, loading container. inflate
     * passes its views in exactly that order, so any reordering here must be matched there.
     */
    public ConnectUsbSheetBinding(RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, ConstraintLayout constraintLayout) {
        this.root = relativeLayout;
        this.connectedContent = linearLayoutCompat;
        this.circleImage1 = appCompatImageView;
        this.circleImage2 = appCompatImageView2;
        this.circleImage3 = appCompatImageView3;
        this.circleImage4 = appCompatImageView4;
        this.circleImage5 = appCompatImageView5;
        this.usbLoadingContent = constraintLayout;
        // The led fields receive the same references as the circleImage fields, so a change made
        // through led3, for example, shows through circleImage3 as well.
        this.led1 = appCompatImageView;
        this.led2 = appCompatImageView2;
        this.led3 = appCompatImageView3;
        this.led4 = appCompatImageView4;
        this.led5 = appCompatImageView5;
    }

    public static ConnectUsbSheetBinding inflate(LayoutInflater inflater) {
        // Inflated detached (null parent, attachToRoot false). The root is cast to RelativeLayout
        // further down, so the layout's top element must have that type.
        View bindingView = inflater.inflate(R.layout.bottom_sheet_connect_usb, null, false);
        // i is updated before every lookup, so the exception at the end reports the id that
        // failed. If iv_circle_4 is absent, the eight lookups before it succeed and i still holds
        // iv_circle_4 when control falls out of the nest.
        int i = R.id.appCompatTextView14;
        // A presence check only: the view is not stored, but a layout without it still throws.
        if (((AppCompatTextView) AppUtils.findChildViewById(bindingView, i)) != null) {
            i = R.id.connected_content;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppUtils.findChildViewById(bindingView, i);
            if (linearLayoutCompat != null) {
                // The two cable images are checked and then discarded, like the text view above.
                i = R.id.iv_cable_1;
                if (((AppCompatImageView) AppUtils.findChildViewById(bindingView, i)) != null) {
                    i = R.id.iv_cable_2;
                    if (((AppCompatImageView) AppUtils.findChildViewById(bindingView, i)) != null) {
                        i = R.id.iv_circle_1;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(bindingView, i);
                        if (appCompatImageView != null) {
                            i = R.id.iv_circle_2;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils.findChildViewById(bindingView, i);
                            if (appCompatImageView2 != null) {
                                i = R.id.iv_circle_3;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppUtils.findChildViewById(bindingView, i);
                                if (appCompatImageView3 != null) {
                                    i = R.id.iv_circle_4;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppUtils.findChildViewById(bindingView, i);
                                    if (appCompatImageView4 != null) {
                                        i = R.id.iv_circle_5;
                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) AppUtils.findChildViewById(bindingView, i);
                                        if (appCompatImageView5 != null) {
                                            // The phone and router images and their two labels are
                                            // also checked without being stored.
                                            i = R.id.iv_phone;
                                            if (((AppCompatImageView) AppUtils.findChildViewById(bindingView, i)) != null) {
                                                i = R.id.iv_router;
                                                if (((AppCompatImageView) AppUtils.findChildViewById(bindingView, i)) != null) {
                                                    i = R.id.tv_phone_label;
                                                    if (((AppCompatTextView) AppUtils.findChildViewById(bindingView, i)) != null) {
                                                        i = R.id.tv_router_label;
                                                        if (((AppCompatTextView) AppUtils.findChildViewById(bindingView, i)) != null) {
                                                            i = R.id.usb_loading_content;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findChildViewById(bindingView, i);
                                                            if (constraintLayout != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                return new ConnectUsbSheetBinding((RelativeLayout) bindingView, linearLayoutCompat, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, constraintLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as soon as any lookup returns null. getResourceName turns the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(i)));
    }

    /**
     * Returns the RelativeLayout root that inflate cast and stored.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
