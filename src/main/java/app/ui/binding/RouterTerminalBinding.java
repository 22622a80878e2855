/*
 * Builds one view-binding object for either of two screens: inflateRouterSetup inflates the router
 * setup layout and inflateTerminal inflates the terminal layout. Each factory looks up every
 * required view in a fixed order, builds nested bindings for the included sub-layouts, and passes
 * everything to a constructor tagged with a variant number. If a required view is absent, it
 * throws a NullPointerException naming the first missing id. Each constructor fills the shared
 * slot fields and their aliases, then calls nameSlots, which copies the slots into the looser
 * names the screen code reads. getRoot later uses the variant to cast the root back to that
 * layout's root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by the router setup layout (variant 0) and the terminal layout (variant 1);
 * each field holds the view or nested binding of whichever layout was inflated.
 */
public final class RouterTerminalBinding implements ViewBinding {
    /**
     * Set to 0 by inflateRouterSetup and 1 by inflateTerminal; getRoot switches on it to pick the
     * root cast. Code reading the Object-typed slots should check it first, because the same slot
     * holds unrelated binding types in the two variants. It is final and passed in by the factory,
     * so nothing ties it to the layout actually inflated except the factory passing the matching
     * constant.
     */
    public final int variant;
    /**
     * The inflated layout's root, stored as a ViewGroup. inflateRouterSetup casts it to
     * ConstraintLayout and inflateTerminal casts it to CoordinatorLayout before construction, so
     * each factory fails with ClassCastException if its layout's root has another type.
     */
    public final ViewGroup rootView;
    /**
     * Router setup stores the btn_apply MaterialButton here; the terminal stores the iv_back image
     * view. Only the common type View is kept, so a caller needing button-specific methods must
     * cast according to variant.
     */
    public final View applyOrBack;
    /**
     * Holds ddb_models, a MaterialAutoCompleteTextView, in the router setup and iv_connect, an
     * image view, in the terminal. nameSlots copies this reference into container.
     */
    public final View modelsOrConnect;
    /**
     * Holds ddb_vendor in the router setup and iv_log in the terminal; nameSlots copies it into
     * vendor. In the router variant it is a MaterialAutoCompleteTextView, not an ImageView, which
     * is what steers the router factory's call to the first constructor.
     */
    public final View vendorOrLog;
    /**
     * Typed Object because the two layouts put unrelated binding classes here: a
     * ParameterFormBinding over the fields include for the router setup, and a DialogBinding over
     * terminal_complete_include for the terminal. Callers must cast, and the cast only succeeds
     * for the matching variant.
     */
    public final Object fieldsOrComplete;
    /**
     * A RouterBinding over the swt_fields include in the router setup, and an ItemViewBinding over
     * terminal_include in the terminal. Like fieldsOrComplete, this is an Object slot that must be
     * cast per variant.
     */
    public final Object swtFieldsOrTerminal;
    /**
     * Router setup stores the til_models TextInputLayout here; the terminal stores a StateBinding
     * from terminal_loading_include. nameSlots reads this slot with instanceof StateBinding, so
     * only the terminal variant fills modelsLayout and loadingView from it.
     */
    public final Object modelsLayoutOrLoading;
    /**
     * Router setup stores the til_vendor TextInputLayout here; the terminal stores a
     * MultiStateBinding from terminal_step_include. nameSlots fills vendorLayout and statusView
     * from it only when it is a MultiStateBinding.
     */
    public final Object vendorLayoutOrStep;
    /**
     * Router setup stores the toolbar view (a HeaderSmall) here; the terminal stores the
     * AppCompatTextView with id title. The constructors copy this same reference into toolbar.
     */
    public final View toolbarOrTitle;
    /**
     * Router setup stores tv_title here; the terminal stores the iv_version text view. nameSlots
     * copies it into titleView, so titleView is a title in one variant and the version text in the
     * other.
     */
    public final View titleOrVersion;
    /** The same slots under the names the router set-up's click handler and screen read them by. */
    public final Object parameterForm;
    /**
     * Always the same reference as toolbarOrTitle. In the terminal variant that is the title text
     * view, not a toolbar.
     */
    public final View toolbar;
    /**
     * The terminal layout's includes and views under the names the Java terminal code reads:
     * modelsLayout/loadingView the loading include, vendorLayout/statusView the step include (null
     * in the router setup layout, which holds views there); titleView the version text, vendor the
     * third view slot, container the second (a Lanbevan group's item list), root the root.
     */
    public StateBinding modelsLayout;
    /**
     * Assigned in the same nameSlots step as modelsLayout and always the same object. Both stay
     * null unless the loading slot holds a StateBinding. These named fields are not final, so code
     * outside may reassign one of them. The pair, or the slot fields, would then no longer match.
     */
    public StateBinding loadingView;
    public MultiStateBinding vendorLayout;
    /**
     * Same reference as vendorLayout, set together in nameSlots. It stays null in the router
     * variant, where the step slot holds a TextInputLayout.
     */
    public MultiStateBinding statusView;
    /**
     * Copied from titleOrVersion by nameSlots, so it is tv_title in the router setup and
     * iv_version in the terminal. It is never null after construction, because both factories
     * null-check that view before building the binding.
     */
    public View titleView;
    public View vendor;
    public View container;
    /**
     * Same object as rootView, kept under a second name by nameSlots. Its static type is
     * ViewGroup, unlike getRoot, which casts by variant.
     */
    public ViewGroup root;

    /**
     * Chosen by inflateRouterSetup: its fourth argument is a MaterialAutoCompleteTextView, which
     * does not fit the other constructor's ImageView parameter. Its seventh and eighth parameters
     * are ViewGroups, which the terminal's bindings do not fit, so the terminal call cannot reach
     * this overload either. The parameter order here also differs from the second constructor: the
     * title comes last before the variant.
     */
    public RouterTerminalBinding(ViewGroup rootView, View applyOrBack, View modelsOrConnect, View vendorOrLog, Object fieldsOrComplete, Object swtFieldsOrTerminal, ViewGroup modelsLayoutOrLoading, ViewGroup vendorLayoutOrStep, View toolbarOrTitle, View titleOrVersion, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.applyOrBack = applyOrBack;
        this.modelsOrConnect = modelsOrConnect;
        this.vendorOrLog = vendorOrLog;
        this.fieldsOrComplete = fieldsOrComplete;
        this.swtFieldsOrTerminal = swtFieldsOrTerminal;
        this.modelsLayoutOrLoading = modelsLayoutOrLoading;
        this.vendorLayoutOrStep = vendorLayoutOrStep;
        this.toolbarOrTitle = toolbarOrTitle;
        this.titleOrVersion = titleOrVersion;
        // The click handler and screen read these aliases, so they must point at the same objects
        // as the slot fields. Assigning them here from the parameters keeps the two names in step
        // without later copying.
        this.parameterForm = fieldsOrComplete;
        this.toolbar = toolbarOrTitle;
        // Must stay the last statement. nameSlots reads the slot fields assigned above, and
        // calling it earlier would see them still null, leaving titleView, vendor, container and
        // root null.
        nameSlots();
    }

    /**
     * Chosen by inflateTerminal. Here titleOrVersion is the fifth parameter and toolbarOrTitle the
     * tenth. In the terminal call, for example, versionView (iv_version) arrives fifth and lands
     * in titleOrVersion, while the title view arrives tenth and lands in toolbarOrTitle and
     * toolbar. Swapping those two arguments at the call site still compiles, since both are
     * AppCompatTextView, but would swap the views silently.
     */
    public RouterTerminalBinding(ViewGroup rootView, View applyOrBack, View modelsOrConnect, ImageView vendorOrLog, AppCompatTextView titleOrVersion, Object fieldsOrComplete, Object swtFieldsOrTerminal, Object modelsLayoutOrLoading, Object vendorLayoutOrStep, AppCompatTextView toolbarOrTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.applyOrBack = applyOrBack;
        this.modelsOrConnect = modelsOrConnect;
        this.vendorOrLog = vendorOrLog;
        this.titleOrVersion = titleOrVersion;
        this.fieldsOrComplete = fieldsOrComplete;
        this.swtFieldsOrTerminal = swtFieldsOrTerminal;
        this.modelsLayoutOrLoading = modelsLayoutOrLoading;
        this.vendorLayoutOrStep = vendorLayoutOrStep;
        this.toolbarOrTitle = toolbarOrTitle;
        // Same aliasing as the first constructor. Here parameterForm ends up holding whatever
        // binding the terminal passed as fieldsOrComplete.
        this.parameterForm = fieldsOrComplete;
        this.toolbar = toolbarOrTitle;
        // Called last for the same reason as in the first constructor: nameSlots reads fields that
        // are only set by the assignments above.
        nameSlots();
    }

    /**
     * Required by ViewBinding. It returns the same rootView object under the variant's root type.
     * Each cast throws ClassCastException if rootView is not that type; the two factories pass
     * roots that match variants 0 and 1.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                // Reached for any variant other than 0, 1 or 2. Neither factory in this class
                // passes such a value.
                return (LinearLayoutCompat) rootView;
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Inflates the router setup layout and checks required views depth-first. It checks the
     * root-level views first, then every child of the fields include, then every child of the
     * swt_fields include, then the remaining root-level views. Any absence throws a
     * NullPointerException naming that id. Each nested if runs only if the previous lookup
     * succeeded. Three id trackers (viewId, childId, and the swt and fields helpers) record which
     * id to report, and labelled breaks route control to the matching throw.
     */
    public static RouterTerminalBinding inflateRouterSetup(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root
        // and is not attached anywhere. The caller must place getRoot() into a window or container
        // itself.
        View rootView = inflater.inflate(R.layout.activity_router_setup, null, false);
        // Always holds the id of the root-level lookup in progress, so that any break out of
        // missingView reports the right name at the final throw. Every later root-level lookup
        // sets it just before searching.
        int viewId = R.id.btn_apply;
        // findChildViewById searches the given view's descendants by id and returns null when none
        // matches. The cast runs before the null check, so a view with this id but a different
        // class would throw ClassCastException instead of the missing-view error.
        MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_apply);
        // A break missingView skips the rest of this block and lands on the throw below it, which
        // reports viewId against rootView's resources.
        missingView: {
            if (apply != null) {
                viewId = R.id.ddb_models;
                MaterialAutoCompleteTextView models = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.ddb_models);
                if (models != null) {
                    viewId = R.id.ddb_vendor;
                    MaterialAutoCompleteTextView vendor = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.ddb_vendor);
                    if (vendor != null) {
                        viewId = R.id.fields;
                        // fields is an include, so it is kept as a plain View. All of its children
                        // are searched inside this view rather than from rootView, so an id that
                        // also appears elsewhere in the layout is still resolved within this
                        // include.
                        View fieldsView = ViewBindings.findChildViewById(rootView, R.id.fields);
                        if (fieldsView != null) {
                            // Tracks the id to report when a child of the fields include is
                            // missing; the missingChild block reports it at the throw after the
                            // block. It is also deliberately left holding edt_banda_kps while the
                            // fields lookups switch to fieldsChildId, so that a missing
                            // edt_banda_kps inside swt_fields later reports correctly.
                            int childId = R.id.container_cvlan_erb;
                            LinearLayoutCompat containerCvlanErb = (LinearLayoutCompat) ViewBindings.findChildViewById(fieldsView, R.id.container_cvlan_erb);
                            // Leaving this block, by break or by falling out of the nested ifs,
                            // ends at the throw that reports childId against fieldsView's
                            // resources.
                            missingChild: {
                                if (containerCvlanErb != null) {
                                    childId = R.id.ddb_vendor_lan;
                                    MaterialAutoCompleteTextView vendorLan = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(fieldsView, R.id.ddb_vendor_lan);
                                    if (vendorLan != null) {
                                        childId = R.id.ddb_vendor_loop;
                                        MaterialAutoCompleteTextView vendorLoop = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(fieldsView, R.id.ddb_vendor_loop);
                                        if (vendorLoop != null) {
                                            childId = R.id.ddb_vendor_wan;
                                            MaterialAutoCompleteTextView vendorWan = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(fieldsView, R.id.ddb_vendor_wan);
                                            if (vendorWan != null) {
                                                childId = R.id.edt_banda_kps;
                                                EditText bandaKps = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_banda_kps);
                                                if (bandaKps != null) {
                                                    // Kept separately because edt_cvlan is looked up
                                                    // twice, once in fields and once in swt_fields. Both
                                                    // failure paths (the else assigning childId =
                                                    // sharedId after the fields check, and the one after
                                                    // the swt_fields check) read it to report that id.
                                                    int sharedId = R.id.edt_cvlan;
                                                    EditText cvlan = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_cvlan);
                                                    if (cvlan != null) {
                                                        // Used for the fields lookups from edt_cvlan_erb
                                                        // onward, instead of childId, so that childId keeps
                                                        // edt_banda_kps for the swt_fields check. Each else
                                                        // branch below copies it into childId before falling
                                                        // to the fields throw.
                                                        int fieldsChildId = R.id.edt_cvlan_erb;
                                                        EditText cvlanErb = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_cvlan_erb);
                                                        if (cvlanErb != null) {
                                                            fieldsChildId = R.id.edt_cvlan_erb_label;
                                                            AppCompatTextView cvlanErbLabel = (AppCompatTextView) ViewBindings.findChildViewById(fieldsView, R.id.edt_cvlan_erb_label);
                                                            if (cvlanErbLabel != null) {
                                                                fieldsChildId = R.id.edt_hostname;
                                                                EditText hostName = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_hostname);
                                                                if (hostName != null) {
                                                                    fieldsChildId = R.id.edt_hostname_label;
                                                                    // Only the presence of edt_hostname_label is
                                                                    // enforced; the view itself is not passed to
                                                                    // ParameterFormBinding.
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(fieldsView, R.id.edt_hostname_label) != null) {
                                                                        fieldsChildId = R.id.edt_lan_broadcast_addr;
                                                                        EditText lanBroadcastAddr = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_broadcast_addr);
                                                                        if (lanBroadcastAddr != null) {
                                                                            fieldsChildId = R.id.edt_lan_cpe_v6;
                                                                            EditText lanCpeV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_cpe_v6);
                                                                            if (lanCpeV6 != null) {
                                                                                fieldsChildId = R.id.edt_lan_ip_cpe;
                                                                                EditText lanIpCpe = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_ip_cpe);
                                                                                if (lanIpCpe != null) {
                                                                                    fieldsChildId = R.id.edt_lan_net_addr;
                                                                                    EditText lanNetAddr = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_net_addr);
                                                                                    if (lanNetAddr != null) {
                                                                                        fieldsChildId = R.id.edt_lan_net_prefix;
                                                                                        EditText lanNetPrefix = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_net_prefix);
                                                                                        if (lanNetPrefix != null) {
                                                                                            fieldsChildId = R.id.edt_lan_net_prefix_full;
                                                                                            EditText lanNetPrefixFull = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_net_prefix_full);
                                                                                            if (lanNetPrefixFull != null) {
                                                                                                fieldsChildId = R.id.edt_lan_pe_v6;
                                                                                                EditText lanPeV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_pe_v6);
                                                                                                if (lanPeV6 != null) {
                                                                                                    fieldsChildId = R.id.edt_lan_prefix_v6;
                                                                                                    EditText lanPrefixV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_lan_prefix_v6);
                                                                                                    if (lanPrefixV6 != null) {
                                                                                                        fieldsChildId = R.id.edt_loopback_ip_addr;
                                                                                                        EditText loopBackIpAddr = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_loopback_ip_addr);
                                                                                                        if (loopBackIpAddr != null) {
                                                                                                            fieldsChildId = R.id.edt_loopback_net_prefix;
                                                                                                            EditText loopBackNetPrefix = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_loopback_net_prefix);
                                                                                                            if (loopBackNetPrefix != null) {
                                                                                                                fieldsChildId = R.id.edt_loopback_net_prefix_full;
                                                                                                                EditText loopBackNetPrefixFull = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_loopback_net_prefix_full);
                                                                                                                if (loopBackNetPrefixFull != null) {
                                                                                                                    // The one fields lookup that writes childId directly
                                                                                                                    // and uses break missingChild, rather than assigning
                                                                                                                    // fieldsChildId and falling through an else. Either
                                                                                                                    // way the report is edt_vel_link. The found velLink
                                                                                                                    // is later handed to ParameterFormBinding.
                                                                                                                    EditText velLink = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_vel_link);
                                                                                                                    if (velLink == null) {
                                                                                                                        childId = R.id.edt_vel_link;
                                                                                                                        break missingChild;
                                                                                                                    }
                                                                                                                    // Lookups resume through fieldsChildId. A null
                                                                                                                    // anywhere from here to vel_content falls out of the
                                                                                                                    // nested ifs to the copy into childId under the
                                                                                                                    // edt_hostname_label check.
                                                                                                                    fieldsChildId = R.id.edt_wan_broad_addr_v6;
                                                                                                                    EditText wanBroadAddrV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_broad_addr_v6);
                                                                                                                    if (wanBroadAddrV6 != null) {
                                                                                                                        fieldsChildId = R.id.edt_wan_cpe_v6;
                                                                                                                        EditText wanCpeV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_cpe_v6);
                                                                                                                        if (wanCpeV6 != null) {
                                                                                                                            fieldsChildId = R.id.edt_wan_ip_cpe;
                                                                                                                            EditText wanIpCpe = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_ip_cpe);
                                                                                                                            if (wanIpCpe != null) {
                                                                                                                                fieldsChildId = R.id.edt_wan_ip_pe;
                                                                                                                                EditText wanIpPe = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_ip_pe);
                                                                                                                                if (wanIpPe != null) {
                                                                                                                                    fieldsChildId = R.id.edt_wan_net_addr_v6;
                                                                                                                                    EditText wanNetAddrV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_net_addr_v6);
                                                                                                                                    if (wanNetAddrV6 != null) {
                                                                                                                                        fieldsChildId = R.id.edt_wan_net_prefix;
                                                                                                                                        EditText wanNetPrefix = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_net_prefix);
                                                                                                                                        if (wanNetPrefix != null) {
                                                                                                                                            fieldsChildId = R.id.edt_wan_net_prefix_full;
                                                                                                                                            EditText wanNetPrefixFull = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_net_prefix_full);
                                                                                                                                            if (wanNetPrefixFull != null) {
                                                                                                                                                fieldsChildId = R.id.edt_wan_pe_v6;
                                                                                                                                                EditText wanPeV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_pe_v6);
                                                                                                                                                if (wanPeV6 != null) {
                                                                                                                                                    fieldsChildId = R.id.edt_wan_prefix_cpe_v6;
                                                                                                                                                    EditText wanPrefixCpeV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_prefix_cpe_v6);
                                                                                                                                                    if (wanPrefixCpeV6 != null) {
                                                                                                                                                        fieldsChildId = R.id.edt_wan_prefix_pe_v6;
                                                                                                                                                        EditText wanPrefixPeV6 = (EditText) ViewBindings.findChildViewById(fieldsView, R.id.edt_wan_prefix_pe_v6);
                                                                                                                                                        if (wanPrefixPeV6 != null) {
                                                                                                                                                            fieldsChildId = R.id.ipv6_content;
                                                                                                                                                            LinearLayout ipv6Content = (LinearLayout) ViewBindings.findChildViewById(fieldsView, R.id.ipv6_content);
                                                                                                                                                            if (ipv6Content != null) {
                                                                                                                                                                fieldsChildId = R.id.til_vendor_lan;
                                                                                                                                                                TextInputLayout tilVendorLan = (TextInputLayout) ViewBindings.findChildViewById(fieldsView, R.id.til_vendor_lan);
                                                                                                                                                                if (tilVendorLan != null) {
                                                                                                                                                                    fieldsChildId = R.id.til_vendor_loop;
                                                                                                                                                                    TextInputLayout tilVendorLoop = (TextInputLayout) ViewBindings.findChildViewById(fieldsView, R.id.til_vendor_loop);
                                                                                                                                                                    if (tilVendorLoop != null) {
                                                                                                                                                                        fieldsChildId = R.id.til_vendor_wan;
                                                                                                                                                                        TextInputLayout tilVendorWan = (TextInputLayout) ViewBindings.findChildViewById(fieldsView, R.id.til_vendor_wan);
                                                                                                                                                                        if (tilVendorWan != null) {
                                                                                                                                                                            fieldsChildId = R.id.tv_lan_broadcast_addr;
                                                                                                                                                                            AppCompatTextView tvLanBroadcastAddr = (AppCompatTextView) ViewBindings.findChildViewById(fieldsView, R.id.tv_lan_broadcast_addr);
                                                                                                                                                                            if (tvLanBroadcastAddr != null) {
                                                                                                                                                                                fieldsChildId = R.id.tv_lan_net_addr;
                                                                                                                                                                                AppCompatTextView tvLanNetAddr = (AppCompatTextView) ViewBindings.findChildViewById(fieldsView, R.id.tv_lan_net_addr);
                                                                                                                                                                                if (tvLanNetAddr != null) {
                                                                                                                                                                                    fieldsChildId = R.id.vel_content;
                                                                                                                                                                                    LinearLayoutCompat velContent = (LinearLayoutCompat) ViewBindings.findChildViewById(fieldsView, R.id.vel_content);
                                                                                                                                                                                    if (velContent != null) {
                                                                                                                                                                                        // Built only after every fields child above was
                                                                                                                                                                                        // found. The arguments follow the lookup order, with
                                                                                                                                                                                        // the include root first, cast to LinearLayout. That
                                                                                                                                                                                        // cast throws ClassCastException if the include's
                                                                                                                                                                                        // root is another type. If a later swt_fields or
                                                                                                                                                                                        // root-level check fails, this binding is simply
                                                                                                                                                                                        // discarded by the throw.
                                                                                                                                                                                        ParameterFormBinding fieldsBinding = new ParameterFormBinding((LinearLayout) fieldsView, containerCvlanErb, vendorLan, vendorLoop, vendorWan, bandaKps, cvlan, cvlanErb, cvlanErbLabel, hostName, lanBroadcastAddr, lanCpeV6, lanIpCpe, lanNetAddr, lanNetPrefix, lanNetPrefixFull, lanPeV6, lanPrefixV6, loopBackIpAddr, loopBackNetPrefix, loopBackNetPrefixFull, velLink, wanBroadAddrV6, wanCpeV6, wanIpCpe, wanIpPe, wanNetAddrV6, wanNetPrefix, wanNetPrefixFull, wanPeV6, wanPrefixCpeV6, wanPrefixPeV6, ipv6Content, tilVendorLan, tilVendorLoop, tilVendorWan, tvLanBroadcastAddr, tvLanNetAddr, velContent);
                                                                                                                                                                                        // Looked up from rootView, not from fieldsView,
                                                                                                                                                                                        // because swt_fields is a sibling include of fields
                                                                                                                                                                                        // in the root layout. Its children are then searched
                                                                                                                                                                                        // inside swtFieldsView.
                                                                                                                                                                                        View swtFieldsView = ViewBindings.findChildViewById(rootView, R.id.swt_fields);
                                                                                                                                                                                        if (swtFieldsView != null) {
                                                                                                                                                                                            // Records the swt_fields id being checked for the
                                                                                                                                                                                            // first five dropdowns only. The else branches for
                                                                                                                                                                                            // those copy it into childId so the swt_fields throw
                                                                                                                                                                                            // reports it.
                                                                                                                                                                                            int swtChildId = R.id.ddb_eqp_destino;
                                                                                                                                                                                            MaterialAutoCompleteTextView eqpDestiny = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(swtFieldsView, R.id.ddb_eqp_destino);
                                                                                                                                                                                            if (eqpDestiny != null) {
                                                                                                                                                                                                swtChildId = R.id.ddb_int_cliente;
                                                                                                                                                                                                MaterialAutoCompleteTextView intCliente = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(swtFieldsView, R.id.ddb_int_cliente);
                                                                                                                                                                                                if (intCliente != null) {
                                                                                                                                                                                                    swtChildId = R.id.ddb_meio_tx;
                                                                                                                                                                                                    MaterialAutoCompleteTextView meioTx = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(swtFieldsView, R.id.ddb_meio_tx);
                                                                                                                                                                                                    if (meioTx != null) {
                                                                                                                                                                                                        swtChildId = R.id.ddb_portal_uplink_1;
                                                                                                                                                                                                        MaterialAutoCompleteTextView portalUplink1 = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(swtFieldsView, R.id.ddb_portal_uplink_1);
                                                                                                                                                                                                        if (portalUplink1 != null) {
                                                                                                                                                                                                            swtChildId = R.id.ddb_tipo_conexao;
                                                                                                                                                                                                            MaterialAutoCompleteTextView tipoConexao = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(swtFieldsView, R.id.ddb_tipo_conexao);
                                                                                                                                                                                                            if (tipoConexao != null) {
                                                                                                                                                                                                                // childId still holds edt_banda_kps here
                                                                                                                                                                                                                EditText bandaKps1 = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_banda_kps);
                                                                                                                                                                                                                if (bandaKps1 != null) {
                                                                                                                                                                                                                    // From here on, the swt_fields lookups write childId
                                                                                                                                                                                                                    // directly, since edt_banda_kps no longer needs to
                                                                                                                                                                                                                    // be preserved once bandaKps1 has been found.
                                                                                                                                                                                                                    childId = R.id.edt_cpe_wan;
                                                                                                                                                                                                                    EditText cpeWan = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_cpe_wan);
                                                                                                                                                                                                                    if (cpeWan != null) {
                                                                                                                                                                                                                        // sharedId still holds edt_cvlan here
                                                                                                                                                                                                                        EditText cvlan1 = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_cvlan);
                                                                                                                                                                                                                        if (cvlan1 != null) {
                                                                                                                                                                                                                            childId = R.id.edt_designador;
                                                                                                                                                                                                                            EditText designador = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_designador);
                                                                                                                                                                                                                            if (designador != null) {
                                                                                                                                                                                                                                childId = R.id.edt_designador_label;
                                                                                                                                                                                                                                AppCompatTextView designadorLabel = (AppCompatTextView) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_designador_label);
                                                                                                                                                                                                                                if (designadorLabel != null) {
                                                                                                                                                                                                                                    childId = R.id.edt_host_eqp_metro;
                                                                                                                                                                                                                                    EditText hostEqpMetro = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_host_eqp_metro);
                                                                                                                                                                                                                                    if (hostEqpMetro != null) {
                                                                                                                                                                                                                                        childId = R.id.edt_host_swa;
                                                                                                                                                                                                                                        EditText hostSwa = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_host_swa);
                                                                                                                                                                                                                                        if (hostSwa != null) {
                                                                                                                                                                                                                                            childId = R.id.edt_host_swt;
                                                                                                                                                                                                                                            EditText hostSwt = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_host_swt);
                                                                                                                                                                                                                                            if (hostSwt != null) {
                                                                                                                                                                                                                                                childId = R.id.edt_ip_gateway;
                                                                                                                                                                                                                                                EditText ipGateway = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_ip_gateway);
                                                                                                                                                                                                                                                if (ipGateway != null) {
                                                                                                                                                                                                                                                    childId = R.id.edt_ip_ge_net_prefix;
                                                                                                                                                                                                                                                    EditText ipNetPrefix = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_ip_ge_net_prefix);
                                                                                                                                                                                                                                                    if (ipNetPrefix != null) {
                                                                                                                                                                                                                                                        childId = R.id.edt_ip_ger;
                                                                                                                                                                                                                                                        EditText ipRedeGer = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_ip_ger);
                                                                                                                                                                                                                                                        if (ipRedeGer != null) {
                                                                                                                                                                                                                                                            childId = R.id.edt_loop_eqp_metro_1;
                                                                                                                                                                                                                                                            EditText loopEqpMetro1 = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_loop_eqp_metro_1);
                                                                                                                                                                                                                                                            if (loopEqpMetro1 != null) {
                                                                                                                                                                                                                                                                childId = R.id.edt_nome_cliente;
                                                                                                                                                                                                                                                                EditText nameCliente = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_nome_cliente);
                                                                                                                                                                                                                                                                if (nameCliente != null) {
                                                                                                                                                                                                                                                                    childId = R.id.edt_order_id;
                                                                                                                                                                                                                                                                    EditText orderId = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_order_id);
                                                                                                                                                                                                                                                                    if (orderId != null) {
                                                                                                                                                                                                                                                                        childId = R.id.edt_portal_uplink_metro_1;
                                                                                                                                                                                                                                                                        EditText portalUplinkMetro1 = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_portal_uplink_metro_1);
                                                                                                                                                                                                                                                                        if (portalUplinkMetro1 != null) {
                                                                                                                                                                                                                                                                            childId = R.id.edt_tipo_int_1;
                                                                                                                                                                                                                                                                            EditText tipoInt1 = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_tipo_int_1);
                                                                                                                                                                                                                                                                            if (tipoInt1 != null) {
                                                                                                                                                                                                                                                                                childId = R.id.edt_tipo_serv;
                                                                                                                                                                                                                                                                                EditText tipoServ = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_tipo_serv);
                                                                                                                                                                                                                                                                                if (tipoServ != null) {
                                                                                                                                                                                                                                                                                    // Overwrites sharedId because edt_cvlan no longer
                                                                                                                                                                                                                                                                                    // needs reporting at this depth. The else branch for
                                                                                                                                                                                                                                                                                    // velLink1 then reports edt_vel_link through it.
                                                                                                                                                                                                                                                                                    sharedId = R.id.edt_vel_link;
                                                                                                                                                                                                                                                                                    EditText velLink1 = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_vel_link);
                                                                                                                                                                                                                                                                                    if (velLink1 != null) {
                                                                                                                                                                                                                                                                                        childId = R.id.edt_vel_uplink;
                                                                                                                                                                                                                                                                                        EditText velUplink = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_vel_uplink);
                                                                                                                                                                                                                                                                                        if (velUplink != null) {
                                                                                                                                                                                                                                                                                            childId = R.id.edt_vlan_gerencia;
                                                                                                                                                                                                                                                                                            EditText vlanGerencia = (EditText) ViewBindings.findChildViewById(swtFieldsView, R.id.edt_vlan_gerencia);
                                                                                                                                                                                                                                                                                            if (vlanGerencia != null) {
                                                                                                                                                                                                                                                                                                childId = R.id.til_eqp_destino;
                                                                                                                                                                                                                                                                                                TextInputLayout tilEqpDestiny = (TextInputLayout) ViewBindings.findChildViewById(swtFieldsView, R.id.til_eqp_destino);
                                                                                                                                                                                                                                                                                                if (tilEqpDestiny != null) {
                                                                                                                                                                                                                                                                                                    childId = R.id.til_int_cliente;
                                                                                                                                                                                                                                                                                                    TextInputLayout tilIntCliente = (TextInputLayout) ViewBindings.findChildViewById(swtFieldsView, R.id.til_int_cliente);
                                                                                                                                                                                                                                                                                                    if (tilIntCliente != null) {
                                                                                                                                                                                                                                                                                                        childId = R.id.til_meio_tx;
                                                                                                                                                                                                                                                                                                        TextInputLayout tilMeioTx = (TextInputLayout) ViewBindings.findChildViewById(swtFieldsView, R.id.til_meio_tx);
                                                                                                                                                                                                                                                                                                        if (tilMeioTx != null) {
                                                                                                                                                                                                                                                                                                            childId = R.id.til_porta_uplink_1;
                                                                                                                                                                                                                                                                                                            TextInputLayout tilPortaUplink1 = (TextInputLayout) ViewBindings.findChildViewById(swtFieldsView, R.id.til_porta_uplink_1);
                                                                                                                                                                                                                                                                                                            if (tilPortaUplink1 != null) {
                                                                                                                                                                                                                                                                                                                childId = R.id.til_tipo_conexao;
                                                                                                                                                                                                                                                                                                                // As with edt_hostname_label, til_tipo_conexao is
                                                                                                                                                                                                                                                                                                                // required to exist but is not passed to
                                                                                                                                                                                                                                                                                                                // RouterBinding.
                                                                                                                                                                                                                                                                                                                if ((TextInputLayout) ViewBindings.findChildViewById(swtFieldsView, R.id.til_tipo_conexao) != null) {
                                                                                                                                                                                                                                                                                                                    // Created only when every swt_fields child was
                                                                                                                                                                                                                                                                                                                    // found, with the include root cast to LinearLayout.
                                                                                                                                                                                                                                                                                                                    // The arguments follow the lookup order, starting
                                                                                                                                                                                                                                                                                                                    // with the five dropdowns.
                                                                                                                                                                                                                                                                                                                    RouterBinding swtFieldsBinding = new RouterBinding((LinearLayout) swtFieldsView, eqpDestiny, intCliente, meioTx, portalUplink1, tipoConexao, bandaKps1, cpeWan, cvlan1, designador, designadorLabel, hostEqpMetro, hostSwa, hostSwt, ipGateway, ipNetPrefix, ipRedeGer, loopEqpMetro1, nameCliente, orderId, portalUplinkMetro1, tipoInt1, tipoServ, velLink1, velUplink, vlanGerencia, tilEqpDestiny, tilIntCliente, tilMeioTx, tilPortaUplink1);
                                                                                                                                                                                                                                                                                                                    // Control returns to root-level lookups, so viewId
                                                                                                                                                                                                                                                                                                                    // is used again. A null from here on falls out to
                                                                                                                                                                                                                                                                                                                    // break missingView, which reports against rootView.
                                                                                                                                                                                                                                                                                                                    viewId = R.id.til_models;
                                                                                                                                                                                                                                                                                                                    TextInputLayout modelsLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_models);
                                                                                                                                                                                                                                                                                                                    if (modelsLayout != null) {
                                                                                                                                                                                                                                                                                                                        viewId = R.id.til_vendor;
                                                                                                                                                                                                                                                                                                                        TextInputLayout vendorLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_vendor);
                                                                                                                                                                                                                                                                                                                        if (vendorLayout != null) {
                                                                                                                                                                                                                                                                                                                            viewId = R.id.toolbar;
                                                                                                                                                                                                                                                                                                                            // The view with id toolbar is cast to HeaderSmall.
                                                                                                                                                                                                                                                                                                                            // It must be a View subclass for this call to
                                                                                                                                                                                                                                                                                                                            // compile against the first constructor's View
                                                                                                                                                                                                                                                                                                                            // parameter.
                                                                                                                                                                                                                                                                                                                            HeaderSmall toolbar = (HeaderSmall) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                                                                                                                                                                                                                                            if (toolbar != null) {
                                                                                                                                                                                                                                                                                                                                viewId = R.id.tv_title;
                                                                                                                                                                                                                                                                                                                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                                                                                                                                                                                                                                                                if (titleView != null) {
                                                                                                                                                                                                                                                                                                                                    // The only successful exit. Variant 0 routes getRoot
                                                                                                                                                                                                                                                                                                                                    // to the ConstraintLayout cast. The argument types
                                                                                                                                                                                                                                                                                                                                    // (an auto-complete view fourth and TextInputLayouts
                                                                                                                                                                                                                                                                                                                                    // seventh and eighth) select the first constructor.
                                                                                                                                                                                                                                                                                                                                    return new RouterTerminalBinding((ConstraintLayout) rootView, apply, models, vendor, fieldsBinding, swtFieldsBinding, modelsLayout, vendorLayout, toolbar, titleView, 0);
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                    // Reached when til_models, til_vendor, toolbar or
                                                                                                                                                                                                                                                                                                                    // tv_title is null. viewId already names whichever
                                                                                                                                                                                                                                                                                                                    // lookup failed. For example, if til_vendor is
                                                                                                                                                                                                                                                                                                                    // absent, viewId was set to til_vendor just before
                                                                                                                                                                                                                                                                                                                    // that search, and the root-level throw reports it.
                                                                                                                                                                                                                                                                                                                    break missingView;
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                                        // velLink1 was null. sharedId was just set to
                                                                                                                                                                                                                                                                                        // edt_vel_link, so that id is reported. Any
                                                                                                                                                                                                                                                                                        // swt_fields lookup after this one that fails falls
                                                                                                                                                                                                                                                                                        // through with childId already set to its own id.
                                                                                                                                                                                                                                                                                        childId = sharedId;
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
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // cvlan1 was null. sharedId still holds edt_cvlan
                                                                                                                                                                                                                            // from the fields phase, so edt_cvlan is reported
                                                                                                                                                                                                                            // against swtFieldsView.
                                                                                                                                                                                                                            childId = sharedId;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // tipoConexao was null, so the swt_fields id under
                                                                                                                                                                                                                // check, ddb_tipo_conexao, becomes the reported id.
                                                                                                                                                                                                                // The four else branches that follow do the same for
                                                                                                                                                                                                                // the earlier dropdown lookups.
                                                                                                                                                                                                                childId = swtChildId;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            childId = swtChildId;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        childId = swtChildId;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    childId = swtChildId;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // eqpDestiny, the first swt_fields lookup, was null.
                                                                                                                                                                                                // If bandaKps1 was null instead, no else runs and
                                                                                                                                                                                                // childId still names edt_banda_kps when control
                                                                                                                                                                                                // reaches the throw below.
                                                                                                                                                                                                childId = swtChildId;
                                                                                                                                                                                            }
                                                                                                                                                                                            // getResourceName returns the fully qualified
                                                                                                                                                                                            // "package:type/entry" form, so a missing
                                                                                                                                                                                            // edt_cpe_wan is reported as its package prefix
                                                                                                                                                                                            // followed by ":id/edt_cpe_wan". It throws
                                                                                                                                                                                            // Resources.NotFoundException instead if childId is
                                                                                                                                                                                            // not a valid resource id.
                                                                                                                                                                                            String resourceFormattedName = swtFieldsView.getResources().getResourceName(childId);
                                                                                                                                                                                            // A NullPointerException is used as the missing-view
                                                                                                                                                                                            // signal, and nothing in this method catches it. The
                                                                                                                                                                                            // caller of inflateRouterSetup receives it, and the
                                                                                                                                                                                            // already built fieldsBinding is dropped.
                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(
                                                                                                                                                                                                    resourceFormattedName
                                                                                                                                                                                            ));
                                                                                                                                                                                        }
                                                                                                                                                                                        // The swt_fields include itself was absent. The
                                                                                                                                                                                        // error is reported as a root-level id through the
                                                                                                                                                                                        // missingView throw, not through the swt_fields
                                                                                                                                                                                        // child throw.
                                                                                                                                                                                        viewId = R.id.swt_fields;
                                                                                                                                                                                        break missingView;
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
                                                                        // Reached when edt_hostname_label or any later
                                                                        // fields child up to vel_content was null, except
                                                                        // edt_vel_link, which breaks out directly.
                                                                        // fieldsChildId was set to that id just before its
                                                                        // lookup, so copying it reports the correct view.
                                                                        childId = fieldsChildId;
                                                                    } else {
                                                                        // edt_hostname_label was null, and fieldsChildId
                                                                        // still names it.
                                                                        childId = fieldsChildId;
                                                                    }
                                                                } else {
                                                                    // edt_hostname was null, and fieldsChildId names it.
                                                                    childId = fieldsChildId;
                                                                }
                                                            } else {
                                                                // edt_cvlan_erb_label was null.
                                                                childId = fieldsChildId;
                                                            }
                                                        } else {
                                                            // edt_cvlan_erb was null. This is the first lookup
                                                            // that used fieldsChildId, so it was set to that id
                                                            // just before.
                                                            childId = fieldsChildId;
                                                        }
                                                    } else {
                                                        // edt_cvlan inside fields was null. Its id lives in
                                                        // sharedId, not fieldsChildId, because fieldsChildId
                                                        // is only assigned after this check.
                                                        childId = sharedId;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reports ids found missing inside the fields include, and so is
                            // resolved against fieldsView. If bandaKps is null, no else updates
                            // childId, and it still names edt_banda_kps from its earlier
                            // assignment.
                            String resourceFormattedName = fieldsView.getResources().getResourceName(childId);
                            throw new NullPointerException("Missing required view with ID: ".concat(
                                    resourceFormattedName
                            ));
                        }
                    }
                }
            }
        }
        // Reached from any break missingView, or when apply, models, vendor or the fields include
        // itself was null. Each of these paths last set viewId to the id that failed.
        String resourceFormattedName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(
                resourceFormattedName
        ));
    }

    /**
     * Inflates the terminal layout and checks eight root-level ids in a fixed order: iv_back,
     * iv_connect, iv_log, iv_version, terminal_complete_include, terminal_include,
     * terminal_loading_include, then title. Each include is bound by its own binding class right
     * after it is found. The first null stops the chain, and viewId then names it for the throw.
     * There is no nested child tracking here, because the includes' own bind methods handle their
     * children.
     */
    public static RouterTerminalBinding inflateTerminal(LayoutInflater inflater) {
        // Inflated without a parent, as in the router factory; the caller attaches the root.
        View rootView = inflater.inflate(R.layout.activity_terminal_v2, null, false);
        // Updated before each lookup, so after any null the throw names that id. For example, if
        // iv_log is absent, viewId was set to iv_log just before the search, and that name is
        // reported.
        int viewId = R.id.iv_back;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backButton != null) {
            viewId = R.id.iv_connect;
            AppCompatImageView connectButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_connect);
            if (connectButton != null) {
                viewId = R.id.iv_log;
                AppCompatImageView logButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_log);
                if (logButton != null) {
                    viewId = R.id.iv_version;
                    AppCompatTextView versionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.iv_version);
                    if (versionView != null) {
                        viewId = R.id.terminal_complete_include;
                        View completeView = ViewBindings.findChildViewById(rootView, R.id.terminal_complete_include);
                        if (completeView != null) {
                            // The completion include is handed to DialogBinding.bindLoadingView.
                            // Any exception that method raises for its own missing children
                            // propagates out of inflateTerminal before the remaining lookups run.
                            DialogBinding dialogBinding = DialogBinding.bindLoadingView(completeView);
                            viewId = R.id.terminal_include;
                            View terminalView = ViewBindings.findChildViewById(rootView, R.id.terminal_include);
                            if (terminalView != null) {
                                // The terminal include is bound through ItemViewBinding.bindForm
                                // immediately after it is found, so failures inside it surface
                                // before terminal_loading_include is checked.
                                ItemViewBinding itemViewBinding = ItemViewBinding.bindForm(terminalView);
                                viewId = R.id.terminal_loading_include;
                                View loadingView = ViewBindings.findChildViewById(rootView, R.id.terminal_loading_include);
                                if (loadingView != null) {
                                    // The resulting StateBinding becomes modelsLayoutOrLoading.
                                    // nameSlots then exposes it as modelsLayout and loadingView.
                                    StateBinding stateBinding = StateBinding.bindLoading(loadingView);
                                    viewId = R.id.terminal_step_include;
                                    View stepView = ViewBindings.findChildViewById(rootView, R.id.terminal_step_include);
                                    if (stepView != null) {
                                        // The resulting MultiStateBinding becomes
                                        // vendorLayoutOrStep, which nameSlots exposes as
                                        // vendorLayout and statusView.
                                        MultiStateBinding multiStateBinding = MultiStateBinding.bindState(stepView);
                                        viewId = R.id.title;
                                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (titleView != null) {
                                            // The ImageView fourth argument and the Object-typed
                                            // bindings select the second constructor. There the
                                            // version text goes to titleOrVersion and title goes
                                            // to toolbarOrTitle. Variant 1 makes getRoot cast to
                                            // CoordinatorLayout.
                                            return new RouterTerminalBinding((CoordinatorLayout) rootView, backButton, connectButton, logButton, versionView, dialogBinding, itemViewBinding, stateBinding, multiStateBinding, titleView, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returns null. The name is resolved against
        // rootView's resources, as in the router factory.
        String resourceFormattedName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(
                resourceFormattedName
        ));
    }

    /**
     * Fills the loosely named fields from the slots set by the constructors. The two typed names
     * are filled only when the slot holds the expected binding class; the four plain names are
     * always copied. It is private and is called only at the end of each constructor, so the names
     * reflect the slots as they stood at construction.
     */
    private void nameSlots() {
        // instanceof is false for the router variant's TextInputLayout and would be false for
        // null, so modelsLayout and loadingView remain null in those cases instead of a cast
        // throwing.
        if (modelsLayoutOrLoading instanceof StateBinding) {
            modelsLayout = (StateBinding) modelsLayoutOrLoading;
            loadingView = modelsLayout;
        }
        // Same guard for the step slot: only a MultiStateBinding is copied. In the router variant
        // the TextInputLayout there leaves vendorLayout and statusView null.
        if (vendorLayoutOrStep instanceof MultiStateBinding) {
            vendorLayout = (MultiStateBinding) vendorLayoutOrStep;
            statusView = vendorLayout;
        }
        // These four copies run unconditionally. For example, in the router variant vendor becomes
        // ddb_vendor and container becomes ddb_models, while in the terminal they become iv_log
        // and iv_connect.
        titleView = titleOrVersion;
        vendor = vendorOrLog;
        container = modelsOrConnect;
        root = rootView;
    }
}
