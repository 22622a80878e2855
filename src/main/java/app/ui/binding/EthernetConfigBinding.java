/*
 * Binds the views of the Ethernet configuration sheet into one ViewBinding: the address, mask,
 * gateway and DNS rows with their labels, the two action buttons and a title. The factory inflates
 * the layout detached and looks up fifteen required children in a fixed order. It hands them to
 * the general constructor with viewType 2, and the first missing child ends the lookup with a
 * NullPointerException naming its resource. A second constructor fixes viewType 1 for a
 * ConstraintLayout variant, and getRoot casts the stored root by viewType.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.equality.AppUtils;

public final class EthernetConfigBinding implements ViewBinding {

    /**
     * Kept as a ViewGroup; getRoot casts it to the class that viewType selects.
     */
    public final ViewGroup rootView;

    /**
     * Most slots are typed loosely as View so that both constructors can store widgets of
     * different classes in the same field. Readers cast to the class that the active viewType put
     * there; only dnsAddressLabel and maskLabel are guaranteed TextViews.
     */
    public final View continueButton;
    public final View dnsAddressContent;
    public final View dnsAddressText;
    public final TextView dnsAddressLabel;
    public final View gatewayContent;
    /**
     * Declared as Object rather than View because the viewType 2 path stores the gateway_label
     * text view while the viewType 1 constructor stores a DialogBinding. Readers must check or
     * cast it by viewType before use.
     */
    public final Object gatewayLabel;
    public final View gatewayView;
    public final View goConfigButton;
    public final View ipAddressContent;
    public final View ipAddressText;
    public final View ipAddressLabel;
    public final View maskContent;
    public final View maskView;
    public final TextView maskLabel;
    public final View titleView;

    // Layout variant held by this binding; decides the type of the root view.
    public final int viewType;

    /**
     * General constructor: every argument is stored under its own name, and the caller's viewType
     * decides which cast getRoot applies.
     */
    public EthernetConfigBinding(ViewGroup rootView, View dnsAddressContent,
            TextView dnsAddressLabel, View ipAddressContent, View ipAddressLabel,
            View dnsAddressText,
            View ipAddressText, View continueButton, View goConfigButton,
            View gatewayView,
            View gatewayContent, View gatewayLabel, View maskView, View maskContent,
            TextView maskLabel, View titleView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.dnsAddressContent = dnsAddressContent;
        this.dnsAddressLabel = dnsAddressLabel;
        this.ipAddressContent = ipAddressContent;
        this.ipAddressLabel = ipAddressLabel;
        this.dnsAddressText = dnsAddressText;
        this.ipAddressText = ipAddressText;
        this.continueButton = continueButton;
        this.goConfigButton = goConfigButton;
        this.gatewayView = gatewayView;
        this.gatewayContent = gatewayContent;
        this.gatewayLabel = gatewayLabel;
        this.maskView = maskView;
        this.maskContent = maskContent;
        this.maskLabel = maskLabel;
        this.titleView = titleView;
    }

    /**
     * Fixes viewType 1, so getRoot returns the root as a ConstraintLayout, which the parameter
     * type guarantees. Arguments go to the fields of the same name; here gatewayLabel receives a
     * DialogBinding instead of a view.
     */
    public EthernetConfigBinding(ConstraintLayout rootView, MaterialButton ipAddressContent,
            MaterialButton ipAddressLabel, MaterialAutoCompleteTextView dnsAddressText,
            MaterialAutoCompleteTextView ipAddressText, EditText dnsAddressContent,
            EditText dnsAddressLabel,
            LinearLayoutCompat continueButton, Loading goConfigButton, AppCompatTextView gatewayView,
            AppCompatTextView gatewayContent, DialogBinding gatewayLabel, TextInputLayout maskView,
            TextInputLayout maskContent, HeaderSmall titleView, AppCompatTextView maskLabel) {
        viewType = 1;
        this.rootView = rootView;
        this.ipAddressContent = ipAddressContent;
        this.ipAddressLabel = ipAddressLabel;
        this.dnsAddressText = dnsAddressText;
        this.ipAddressText = ipAddressText;
        this.dnsAddressContent = dnsAddressContent;
        this.dnsAddressLabel = dnsAddressLabel;
        this.continueButton = continueButton;
        this.goConfigButton = goConfigButton;
        this.gatewayView = gatewayView;
        this.gatewayContent = gatewayContent;
        this.gatewayLabel = gatewayLabel;
        this.maskView = maskView;
        this.maskContent = maskContent;
        this.titleView = titleView;
        this.maskLabel = maskLabel;
    }

    /** The ONT set-up inflates the Ethernet sheet under this name. */
    public static EthernetConfigBinding inflate(LayoutInflater inflater) {
        // Delegates unchanged, so a missing child throws exactly as in inflateEthernetConfig.
        return inflateEthernetConfig(inflater);
    }

    public static EthernetConfigBinding inflateEthernetConfig(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller receives the detached root and
        // adds it itself.
        View view = inflater.inflate(R.layout.bottom_shee_ethernet_config, null, false);
        // i tracks the id being looked up; each nested step advances it before its lookup, so a
        // null result leaves i on the missing id. Example: if the first six children are found but
        // btn_continue is absent, i equals R.id.btn_continue and the message names it.
        int i = R.id.address_dns_content;
        RelativeLayout addressContent = AppUtils.findChildViewById(view, R.id.address_dns_content);
        if (addressContent != null) {
            i = R.id.address_dns_label;
            AppCompatTextView addressLabel = AppUtils.findChildViewById(view, R.id.address_dns_label);
            if (addressLabel != null) {
                i = R.id.address_ip_content;
                RelativeLayout addressContent2 = AppUtils.findChildViewById(view, R.id.address_ip_content);
                if (addressContent2 != null) {
                    i = R.id.address_ip_label;
                    AppCompatTextView addressLabel2 = AppUtils.findChildViewById(view, R.id.address_ip_label);
                    if (addressLabel2 != null) {
                        i = R.id.addrress_dns;
                        AppCompatTextView dnsText = AppUtils.findChildViewById(view, R.id.addrress_dns);
                        if (dnsText != null) {
                            i = R.id.addrress_ip;
                            AppCompatTextView ipText = AppUtils.findChildViewById(view, R.id.addrress_ip);
                            if (ipText != null) {
                                i = R.id.btn_continue;
                                MaterialButton continueButton = AppUtils.findChildViewById(view, R.id.btn_continue);
                                if (continueButton != null) {
                                    i = R.id.btn_go_config;
                                    MaterialButton goConfigButton = AppUtils.findChildViewById(view, R.id.btn_go_config);
                                    if (goConfigButton != null) {
                                        i = R.id.gateway;
                                        AppCompatTextView gateway = AppUtils.findChildViewById(view, R.id.gateway);
                                        if (gateway != null) {
                                            i = R.id.gateway_content;
                                            RelativeLayout gatewayContent = AppUtils.findChildViewById(view, R.id.gateway_content);
                                            if (gatewayContent != null) {
                                                i = R.id.gateway_label;
                                                AppCompatTextView gatewayLabel = AppUtils.findChildViewById(view, R.id.gateway_label);
                                                if (gatewayLabel != null) {
                                                    i = R.id.mask;
                                                    AppCompatTextView mask = AppUtils.findChildViewById(view, R.id.mask);
                                                    if (mask != null) {
                                                        i = R.id.mask_content;
                                                        RelativeLayout maskContent = AppUtils.findChildViewById(view, R.id.mask_content);
                                                        if (maskContent != null) {
                                                            i = R.id.mask_label;
                                                            AppCompatTextView maskLabel = AppUtils.findChildViewById(view, R.id.mask_label);
                                                            if (maskLabel != null) {
                                                                i = R.id.tv_title;
                                                                AppCompatTextView title = AppUtils.findChildViewById(view, R.id.tv_title);
                                                                if (title != null) {
                                                                    // The cast requires a LinearLayoutCompat root, and
                                                                    // viewType 2 makes getRoot cast it the same way.
                                                                    // Arguments map address_dns_* to dnsAddress* and
                                                                    // address_ip_* to ipAddress*. addrress_dns and
                                                                    // addrress_ip become dnsAddressText and
                                                                    // ipAddressText, and gateway and mask become
                                                                    // gatewayView and maskView.
                                                                    return new EthernetConfigBinding((LinearLayoutCompat) view, addressContent, addressLabel,
                                                                            addressContent2, addressLabel2, dnsText, ipText, continueButton,
                                                                            goConfigButton, gateway, gatewayContent, gatewayLabel, mask,
                                                                            maskContent, maskLabel, title, 2);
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
        }
        // Reached when any lookup returned null; getResourceName renders the stored id as
        // package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // viewType 0 and 1 expect a ConstraintLayout root, 2 expects a LinearLayoutCompat, and any
        // other value expects a HorizontalScrollView. A root of another class throws
        // ClassCastException here.
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (LinearLayoutCompat) rootView;
            default:
                return (HorizontalScrollView) rootView;
        }
    }
}
