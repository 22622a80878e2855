/*
 * Bundles the views of several unrelated layouts into one ViewBinding type. Each constructor
 * stores its widgets in the shared slots and stamps a layout number. Three factories look views up
 * by ID from an inflated layout and feed one constructor each: bindLogin feeds layout 7,
 * bindStatus (also reached through bindStatusItem) feeds layout 8, and bindState (also reached
 * through bind) feeds layout 9. Every constructor ends by calling nameSlots(), which copies the
 * anonymous slots into typed, named public fields for the screens that read them. getRoot(),
 * getCompatRoot() and getConstraintRoot() switch on the same number to cast the right slot back to
 * its class.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One holder for eleven layouts, numbered 0 to 10 in layoutType. The slots are typed Object
 * because the same slot holds different widgets per layout, and in layout 6 it holds nested
 * bindings. The view returned by getRoot() is not always rootView: layouts 1, 4 and 7 return a
 * ConstraintLayout slot, layout 9 returns slotG and layout 10 returns extraView.
 */
public final class MultiStateBinding
        implements androidx.viewbinding.ViewBinding {

    public final int layoutType; // tells which constructor filled the slots below
    /**
     * Declared ViewGroup because the class passed here differs by layout: LinearLayout,
     * LinearLayoutCompat, ConstraintLayout, CoordinatorLayout or RelativeLayout.
     */
    public final ViewGroup rootView;
    /**
     * Nested bindings are not only in layout 6: layout 0 puts a LayoutBinding in slotG and layout
     * 1 a DialogBinding in extraView, which is another reason these slots are Object.
     */
    public final Object slotC;
    public final Object slotE;
    public final Object slotG;
    public final Object slotF;
    public final Object slotH;
    public final Object extraView;
    /**
     * slotD alone is typed View because every constructor passes a widget there: a text view, a
     * HeaderSmall, a button or an image view.
     */
    public final View slotD;
    /**
     * The slots under the names their screens read them by, per layout (null in the others):
     * layout 9, the terminal step include: nextContent, scrollView/scrollRoot (the scroll root),
     * tvLoadingMsg/statusView (the message) and contentView (the state rows' container);
     * layout 7, the IP/password form: the IP and password fields and their text layouts under
     * the positional names the SoldeDex access click handler uses (vendorDropdown the IP field,
     * configButton the password field, passwordInput and scannerButton their layouts);
     * layout 2, the web page: btnFinish, ivBack, progress, ttImg, webview;
     * layout 6, the certification terminal: connection and its four includes, ivBack, ivConnect.
     */
    public LinearLayoutCompat nextContent;
    public NestedScrollView scrollView;
    public NestedScrollView scrollRoot;
    public AppCompatTextView tvLoadingMsg;
    public AppCompatTextView statusView;
    public LinearLayoutCompat contentView;
    public View vendorDropdown;
    public View configButton;
    public View passwordInput;
    public View scannerButton;
    public MaterialButton btnFinish;
    public AppCompatImageView ivBack;
    public AppCompatImageView ivConnect;
    public Loading progress;
    public ImageView ttImg;
    public WebView webview;
    public RootViewSwitcher connection;
    public DialogBinding terminalCompleteInclude;
    public ItemViewBinding terminalInclude;
    public StateBinding terminalLoadingInclude;
    public MultiStateBinding terminalStepInclude;
    // The status row (layout 8) under the names its screens read: the label and the time label.
    // Null in the other layouts.
    public AppCompatTextView statusText;
    public AppCompatTextView tvStatusTitle;
    public AppCompatTextView tvStatusTimeLabel;
    // The status row's arrow, cancelled icon and coloured indicator (layout 8).
    public View arrow;
    public View cancelledIcon;
    public View statusIndicator;

    /**
     * Layout 10: rootView and slotC are two more LinearLayouts besides the extraView that
     * getRoot() returns, and nameSlots() names none of the slots.
     */
    public MultiStateBinding(LinearLayout extraView, LinearLayout rootView, LinearLayout slotC,
                     TextView slotG,TextView slotD,TextView slotH,TextView slotE,TextView slotF){
        this.layoutType = 10;
        this.extraView = extraView;
        this.rootView = rootView;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotD = slotD;
        this.slotH = slotH;
        this.slotE = slotE;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Layout 3: a ConstraintLayout root reached through getConstraintRoot(). slotD holds a
     * HeaderSmall and the other slots hold text views, none of which nameSlots() renames.
     */
    public MultiStateBinding(ConstraintLayout rootView,AppCompatTextView slotF, AppCompatTextView slotC, AppCompatTextView slotG,
                             AppCompatTextView slotH,AppCompatTextView slotE,
                             HeaderSmall slotD, AppCompatTextView extraView){
        this.layoutType = 3;
        this.rootView = rootView;
        this.slotF = slotF;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotE = slotE;
        this.slotD = slotD;
        this.extraView = extraView;
        nameSlots();
    }

    /**
     * Layout 9, built by bindState: slotD and slotH hold the no and yes buttons and extraView
     * holds tv_next_msg. nameSlots() leaves these under their slot names only.
     */
    public MultiStateBinding(NestedScrollView slotG, MaterialButton slotD, MaterialButton slotH, LinearLayoutCompat rootView,
                             LinearLayoutCompat slotC, NestedScrollView slotE, AppCompatTextView slotF,
                             AppCompatTextView extraView){
        this.layoutType = 9;
        this.slotG = slotG;
        this.slotD = slotD;
        this.slotH = slotH;
        this.rootView = rootView;
        this.slotC = slotC;
        this.slotE = slotE;
        this.slotF = slotF;
        this.extraView = extraView;
        nameSlots();
    }

    /**
     * nameSlots() has no case for layout 8, so the named status fields are filled here directly.
     * statusText and tvStatusTitle are the same label view. slotC and slotE hold ll_arrow and
     * status_content, with no named alias.
     */
    public MultiStateBinding(LinearLayoutCompat rootView, AppCompatImageView slotG, AppCompatImageView slotD,
                             View slotH,LinearLayoutCompat slotC,RelativeLayout slotE,
                             AppCompatTextView slotF,AppCompatTextView extraView){
        this.layoutType = 8;
        this.rootView = rootView;
        this.slotG = slotG;
        this.slotD = slotD;
        this.slotH = slotH;
        this.slotC = slotC;
        this.slotE = slotE;
        this.slotF = slotF;
        this.extraView = extraView;
        this.statusText = slotF;
        this.tvStatusTitle = slotF;
        this.tvStatusTimeLabel = extraView;
        nameSlots();
        this.arrow = slotG;
        this.cancelledIcon = slotD;
        this.statusIndicator = slotH;
    }

    /**
     * Layout 6 mixes views with nested bindings. slotH, slotE, extraView and slotF carry include
     * bindings that nameSlots() exposes as the four terminal include fields. getRoot() returns the
     * CoordinatorLayout root directly.
     */
    public MultiStateBinding(CoordinatorLayout rootView, RootViewSwitcher slotC, AppCompatImageView slotG,
                             AppCompatImageView slotD, DialogBinding slotH, ItemViewBinding slotE,
                             StateBinding extraView, MultiStateBinding slotF){
        this.layoutType = 6;
        this.rootView = rootView;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotD = slotD;
        this.slotH = slotH;
        this.slotE = slotE;
        this.extraView = extraView;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Layout 1: extraView carries a DialogBinding, not a view, and nameSlots() renames nothing, so
     * callers read these parts through the slot names with their own casts.
     */
    public MultiStateBinding(ConstraintLayout slotG, LinearLayoutCompat rootView, LinearLayoutCompat slotC,
                             LinearLayoutCompat slotH,HeaderSmall slotD, Loading slotE, DialogBinding extraView,
                             AppCompatTextView slotF){
        this.layoutType = 1;
        this.slotG = slotG;
        this.rootView = rootView;
        this.slotC = slotC;
        this.slotH = slotH;
        this.slotD = slotD;
        this.slotE = slotE;
        this.extraView = extraView;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Layout 7, built by bindLogin: slotC holds the outer ConstraintLayout that getRoot() returns,
     * while rootView holds the inner cl_login LinearLayoutCompat.
     */
    public MultiStateBinding(ConstraintLayout slotC, MaterialButton slotG, MaterialButton slotD, LinearLayoutCompat rootView,
                             AppCompatEditText slotH, AppCompatEditText slotE,
                             TextInputLayout extraView, TextInputLayout slotF){
        this.layoutType = 7;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotD = slotD;
        this.rootView = rootView;
        this.slotH = slotH;
        this.slotE = slotE;
        this.extraView = extraView;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Layout 2: slotG (a RelativeLayout) and slotF (a text view) are the only slots nameSlots()
     * leaves without a named field.
     */
    public MultiStateBinding(RelativeLayout rootView, MaterialButton slotC, RelativeLayout slotG, AppCompatImageView slotD,
                             Loading slotE, ImageView slotH, AppCompatTextView slotF, WebView extraView){
        this.layoutType = 2;
        this.rootView = rootView;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotH = slotH;
        this.slotF = slotF;
        this.extraView = extraView;
        nameSlots();
    }

    /**
     * Layout 0: slotG carries a LayoutBinding and slotH an HguInfo widget. getRoot() returns
     * rootView through getCompatRoot().
     */
    public MultiStateBinding(LinearLayoutCompat rootView, LayoutBinding slotG, HeaderSmall slotD,
                             HguInfo slotH, Loading slotE, LinearLayoutCompat slotC, LinearLayout extraView,
                             AppCompatTextView slotF){
        this.layoutType = 0;
        this.rootView = rootView;
        this.slotG = slotG;
        this.slotD = slotD;
        this.slotH = slotH;
        this.slotE = slotE;
        this.slotC = slotC;
        this.extraView = extraView;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Layout 5: two Material dropdowns sit in slotG and slotH, with their TextInputLayouts in
     * slotE and extraView. getRoot() returns rootView, and no named fields are set.
     */
    public MultiStateBinding(ConstraintLayout rootView, MaterialButton slotC, MaterialAutoCompleteTextView slotG,
                             MaterialAutoCompleteTextView slotH, TextInputLayout slotE, TextInputLayout extraView,
                             HeaderSmall slotD, AppCompatTextView slotF){
        this.layoutType = 5;
        this.rootView = rootView;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotE = slotE;
        this.extraView = extraView;
        this.slotD = slotD;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Layout 4: extraView holds an EditText and slotH a CheckBox. They are read only through the
     * slot names, since nameSlots() has no case for 4.
     */
    public MultiStateBinding(ConstraintLayout slotC, MaterialButton slotG, CheckBox slotH, EditText extraView,
                             LinearLayoutCompat rootView, Loading slotE, HeaderSmall slotD, AppCompatTextView slotF){
        this.layoutType = 4;
        this.slotC = slotC;
        this.slotG = slotG;
        this.slotH = slotH;
        this.extraView = extraView;
        this.rootView = rootView;
        this.slotE = slotE;
        this.slotD = slotD;
        this.slotF = slotF;
        nameSlots();
    }

    /**
     * Looks up seven views in a fixed order and sets missingId before each lookup, so when one is
     * absent the exception names the first missing ID. For example, with bt_continue present and
     * bt_scanner absent, the message ends in bt_scanner's resource name. The view itself must be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static MultiStateBinding bindLogin(View view) {
        int missingId = R.id.bt_continue;
        MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_continue);
        if (loginButton != null) {
            missingId = R.id.bt_scanner;
            MaterialButton qrScannerButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_scanner);
            if (qrScannerButton != null) {
                missingId = R.id.cl_login;
                LinearLayoutCompat cl_login = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.cl_login);
                if (cl_login != null) {
                    missingId = R.id.et_ip_id;
                    AppCompatEditText etUsername = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_ip_id);
                    if (etUsername != null) {
                        missingId = R.id.et_password_id;
                        AppCompatEditText etPassword = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_password_id);
                        if (etPassword != null) {
                            missingId = R.id.til_ip_id;
                            TextInputLayout tilUsername = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_ip_id);
                            if (tilUsername != null) {
                                missingId = R.id.til_password_id;
                                TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_password_id);
                                if (tilPassword != null) {
                                    // Argument order follows the layout 7 constructor: view goes
                                    // to slotC, the continue and scan buttons to slotG and slotD,
                                    // and cl_login to rootView. The IP and password fields go to
                                    // slotH and slotE, and their layouts to extraView and slotF.
                                    return new MultiStateBinding((ConstraintLayout) view,loginButton,qrScannerButton,cl_login, etUsername,
                                            etPassword,tilUsername,tilPassword);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the ID of that lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The SoldeDex dashboard binds its status rows under this name. */
    public static MultiStateBinding bindStatusItem(View view) {
        return bindStatus(view);
    }

    /**
     * Same check-in-order pattern. Produces a layout 8 binding whose getRoot() returns the passed view
     * through getCompatRoot.
     */
    public static MultiStateBinding bindStatus(View view) {
        int missingId = R.id.arrow;
        AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (arrow != null) {
            missingId = R.id.cancelled_icon;
            AppCompatImageView cancelledIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cancelled_icon);
            if (cancelledIcon != null) {
                missingId = R.id.indicator;
                // Looked up as a plain View with no cast, so any widget class satisfies this ID.
                View indicator = ViewBindings.findChildViewById(view, R.id.indicator);
                if (indicator != null) {
                    missingId = R.id.ll_arrow;
                    LinearLayoutCompat llArrow = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_arrow);
                    if (llArrow != null) {
                        missingId = R.id.status_content;
                        RelativeLayout statusContent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.status_content);
                        if (statusContent != null) {
                            missingId = R.id.tv_status_label;
                            AppCompatTextView tvStatusLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_status_label);
                            if (tvStatusLabel != null) {
                                missingId = R.id.tv_status_time_label;
                                AppCompatTextView tvStatusTimeLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_status_time_label);
                                if (tvStatusTimeLabel != null) {
                                    // Maps arrow to slotG, cancelled_icon to slotD, indicator to
                                    // slotH, ll_arrow to slotC, status_content to slotE,
                                    // tv_status_label to slotF and tv_status_time_label to
                                    // extraView. The constructor then aliases these to the named
                                    // status fields.
                                    return new MultiStateBinding((LinearLayoutCompat) view,arrow,cancelledIcon,
                                                            indicator,llArrow,statusContent,tvStatusLabel,
                                                            tvStatusTimeLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The terminal step include (terminal_step), under the name the certification screen binds it by. */
    public static MultiStateBinding bind(View view) {
        return bindState(view);
    }

    /**
     * Checks six IDs in order, tracking missingId the same way. The scroll view is not looked up;
     * it is cast from the passed view, so view must be a NestedScrollView.
     */
    public static MultiStateBinding bindState(View view) {
        int missingId = R.id.btn_no;
        MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_no);
        if (noButton != null) {
            missingId = R.id.btn_yes;
            MaterialButton yesButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_yes);
            if (yesButton != null) {
                missingId = R.id.ll_state_content;
                LinearLayoutCompat stateContent = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_state_content);
                if (stateContent != null) {
                    missingId = R.id.next_content;
                    LinearLayoutCompat nextContent = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.next_content);
                    if (nextContent != null) {
                        // This cast runs only after the first four lookups succeed, so a wrong
                        // root class shows up as ClassCastException only once those IDs are
                        // present.
                        NestedScrollView rootView = (NestedScrollView) view;
                        missingId = R.id.tv_loading_msg;
                        AppCompatTextView loadingMessage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_loading_msg);
                        if (loadingMessage != null) {
                            missingId = R.id.tv_next_msg;
                            AppCompatTextView nextMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_next_msg);
                            if (nextMsg != null) {
                                // The scroll view fills both slotG and slotE. getRoot() returns slotG,
                                // but the rootView field holds ll_state_content, so getCompatRoot
                                // on this binding returns the content row, not the scroll view.
                                return new MultiStateBinding(
                                       rootView,noButton,yesButton,stateContent,nextContent,rootView,loadingMessage,nextMsg);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Layouts 8 and 0 go through getCompatRoot(), and layouts 7, 5, 4, 3 and 1 through
        // getConstraintRoot(), so the slot chosen for them is decided in those helpers. For
        // example, layout 7 reaches the helper's default branch and gets slotC.
        switch (layoutType) {
            case 10:
                return (LinearLayout) extraView;
            case 9:
                return (NestedScrollView) slotG;
            case 8:
                return getCompatRoot();
            case 7:
                return getConstraintRoot();
            case 6:
                return (CoordinatorLayout) rootView;
            case 5:
                return getConstraintRoot();
            case 4:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 2:
                return (RelativeLayout) rootView;
            case 1:
                return getConstraintRoot();
            case 0:
                return getCompatRoot();
        }
        // Fallback for any number outside 0 to 10, which none of these constructors sets; it
        // repeats the layout 10 branch.
        return (LinearLayout) extraView;
    }

    /**
     * Every branch returns rootView, so the switch does not change the result. The cast succeeds
     * for layouts whose constructor takes rootView as a LinearLayoutCompat (0, 1, 4, 7, 8, 9) and
     * throws ClassCastException for the others.
     */
    public LinearLayoutCompat getCompatRoot() {
        switch (layoutType) {
            case 8:
                return (LinearLayoutCompat) rootView;
            case 0:
                return (LinearLayoutCompat) rootView;
        }
        return (LinearLayoutCompat) rootView;
    }

    /**
     * Picks the slot holding the ConstraintLayout: rootView for layouts 5 and 3, slotC for 4,
     * slotG for 1, and slotC by default, which is where layout 7 lands. For any other layout, the
     * default cast throws ClassCastException when slotC is not a ConstraintLayout.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (layoutType) {
            case 5:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) slotC;
            case 3:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) slotG;
        }
        return (ConstraintLayout) slotC;
    }

    /**
     * Only reads slots, so it must run after every slot is assigned, which is why each constructor
     * calls it after its assignments. Layouts without a case here (0, 1, 3, 4, 5, 8, 10) leave the
     * named fields null, apart from the status fields that the layout 8 constructor sets itself.
     */
    private void nameSlots() {
        switch (layoutType) {
            case 9:
                // scrollView and scrollRoot name one object, and tvLoadingMsg and statusView name
                // another.
                nextContent = (LinearLayoutCompat) slotC;
                scrollView = (NestedScrollView) slotG;
                scrollRoot = scrollView;
                tvLoadingMsg = (AppCompatTextView) slotF;
                statusView = tvLoadingMsg;
                contentView = (LinearLayoutCompat) rootView;
                break;
            case 7:
                // The IP and password fields and their layouts come from slotH, slotE, extraView
                // and slotF, matching the order in which bindLogin passes them.
                vendorDropdown = (View) slotH;
                configButton = (View) slotE;
                passwordInput = (View) extraView;
                scannerButton = (View) slotF;
                // The Fenix gateway panel reads its continue and scan buttons under the status row's names.
                arrow = (View) slotG;
                cancelledIcon = slotD;
                break;
            case 2:
                btnFinish = (MaterialButton) slotC;
                // In layout 2 ivBack is the image in slotD, whereas layout 6 takes ivBack from
                // slotG.
                ivBack = (AppCompatImageView) slotD;
                progress = (Loading) slotE;
                ttImg = (ImageView) slotH;
                webview = (WebView) extraView;
                break;
            case 6:
                connection = (RootViewSwitcher) slotC;
                ivBack = (AppCompatImageView) slotG;
                ivConnect = (AppCompatImageView) slotD;
                terminalCompleteInclude = (DialogBinding) slotH;
                terminalInclude = (ItemViewBinding) slotE;
                terminalLoadingInclude = (StateBinding) extraView;
                // slotF here is a separate MultiStateBinding object with its own layoutType, held
                // as a nested include.
                terminalStepInclude = (MultiStateBinding) slotF;
                break;
            default:
                break;
        }
    }

}
