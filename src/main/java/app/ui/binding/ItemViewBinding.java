/*
 * Serves many layouts through one ViewBinding, told apart by the integer layoutType. Each factory
 * inflates a layout or takes a bound root, looks up the required children one after another, and
 * throws NullPointerException naming the first id it cannot find. It then passes the found views
 * to a constructor that puts them in positional slots: content and firstView to thirdView. Every
 * constructor ends in nameSlots, which copies those slots into named alias fields for the screens
 * that read them. getRoot() switches on layoutType to cast root to that layout's root class, and
 * the short factories such as bindForm or inflateStep only forward to a specific one.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import app.equality.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemViewBinding implements ViewBinding {
    // Tells which layout this binding wraps and so how the root view is cast.
    public final int layoutType;
    /**
     * Declared as ViewGroup, but its real class depends on the layout; the factories shown give it
     * a LinearLayoutCompat, ConstraintLayout or CardView, and getRoot() casts it by layoutType.
     */
    public final ViewGroup root;
    /**
     * Typed Object, so nameSlots checks it with instanceof before copying it into the View-typed
     * alias fields; every call in this class passes a View here.
     */
    public final Object content;
    /**
     * Positional slots whose meaning differs per layout; each factory's constructor call shows
     * which child lands in which slot.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /**
     * The same slots under the names the certification rows and dialogs read them by: firstChild
     * to thirdChild are firstView to thirdView, fourthChild and imageView the content slot (the
     * row's arrow, icon or close button).
     */
    public View firstChild;
    public View secondChild;
    public View thirdChild;
    public View fourthChild;
    public View imageView;
    /** The HGU sign-in step row (layout type 12): info icon, state icon, progress and message. */
    public AppCompatImageView imgInfo;
    public AppCompatImageView imgState;
    public ProgressBar itemProgress;
    public AppCompatTextView messageText;
    /** The certification loader (layout type 0): its apply button; and the header where a layout has one. */
    public MaterialButton btnApply;
    public HeaderSmall toolbar;
    /** The terminal include (layout type 19): its scroll view and prompt text. */
    public NestedScrollView terminalScroll;
    public AppCompatTextView terminalText;

    /**
     * The caller chooses layoutType here. The casts in getRoot() and the as... methods must match the
     * real class of root, or a ClassCastException follows.
     */
    public ItemViewBinding(ViewGroup root, Object content, View firstView, View secondView, View thirdView, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.content = content;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        // Runs last because it reads the final slots; calling it before they are assigned would
        // copy nulls into the aliases, and the constructor that delegates through this(...) still
        // gets it exactly once.
        nameSlots();
    }

    /**
     * History screen, type 10: the list goes to firstView, the tabs to secondView, the empty-state
     * panel to content and the header to thirdView, which nameSlots also exposes as toolbar.
     */
    public ItemViewBinding(LinearLayoutCompat root, HeaderSmall header, LinearLayoutCompat llEmptyState, RecyclerView rvHistory, TabLayout tabs) {
        this.layoutType = 10;
        this.root = root;
        this.thirdView = header;
        this.content = llEmptyState;
        this.firstView = rvHistory;
        this.secondView = tabs;
        nameSlots();
    }

    /**
     * Type 1: loading in firstView, text in secondView, header in thirdView (so toolbar is set)
     * and the WebView in content, which nameSlots also places in fourthChild and imageView.
     */
    public ItemViewBinding(ConstraintLayout root, Loading loading, TextView textView, HeaderSmall header, WebView webView) {
        this.layoutType = 1;
        this.root = root;
        this.firstView = loading;
        this.secondView = textView;
        this.thirdView = header;
        this.content = webView;
        nameSlots();
    }

    /**
     * Type 3, read by getProgress() and getPdfView(): the Loading must stay in firstView and the
     * PDFView in secondView, or those getters return the wrong view; the button is content and the
     * header thirdView.
     */
    public ItemViewBinding(ConstraintLayout root, MaterialButton button, PDFView pdfView, Loading loading, HeaderSmall header) {
        this.layoutType = 3;
        this.root = root;
        this.content = button;
        this.secondView = pdfView;
        this.firstView = loading;
        this.thirdView = header;
        nameSlots();
    }

    /**
     * Looks up four children in a fixed order, with i always holding the id of the current lookup,
     * so when one returns null the exception names that id. Example: header found but
     * ll_empty_state not, so i is R.id.ll_empty_state and the message carries its resource name.
     * The root is cast to LinearLayoutCompat only after all four are found.
     */
    public static ItemViewBinding bindHistory(View rootView) {
        int i = R.id.header;
        HeaderSmall header = (HeaderSmall) AppUtils.findChildViewById(rootView, i);
        if (header != null) {
            i = R.id.ll_empty_state;
            LinearLayoutCompat llEmptyState = (LinearLayoutCompat) AppUtils.findChildViewById(rootView, i);
            if (llEmptyState != null) {
                i = R.id.rv_history;
                RecyclerView rvHistory = (RecyclerView) AppUtils.findChildViewById(rootView, i);
                if (rvHistory != null) {
                    i = R.id.tabs;
                    TabLayout tabs = (TabLayout) AppUtils.findChildViewById(rootView, i);
                    if (tabs != null) {
                        return new ItemViewBinding((LinearLayoutCompat) rootView, header, llEmptyState, rvHistory, tabs);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The terminal screens bind their command form include under this name. */
    public static ItemViewBinding bindForm(View rootView) {
        return bindCommandPrompt(rootView);
    }

    public static ItemViewBinding bindCommandPrompt(View rootView) {
        // The cast comes before any lookup, so a root of another class throws ClassCastException
        // even when every child is present.
        LinearLayoutCompat root = (LinearLayoutCompat) rootView;
        int i = R.id.layout_form;
        LinearLayout layoutForm = (LinearLayout) AppUtils.findChildViewById(rootView, i);
        if (layoutForm != null) {
            i = R.id.ns_cmd_scroll;
            NestedScrollView nsCmdScroll = (NestedScrollView) AppUtils.findChildViewById(rootView, i);
            if (nsCmdScroll != null) {
                i = R.id.tv_prompt;
                AppCompatTextView tvPrompt = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvPrompt != null) {
                    // Root is passed both as root and as content, so both fields refer to the same
                    // view. Type 19 has no case of its own and takes the LinearLayoutCompat
                    // default in getRoot().
                    return new ItemViewBinding(root, root, layoutForm, nsCmdScroll, tvPrompt, 19);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The HGU configuration's result rows inflate the same step item under this name. */
    public static ItemViewBinding inflate(LayoutInflater inflater) {
        return inflateHguStepItem(inflater);
    }

    /** The HGU sign-in steps inflate their rows under this name. */
    public static ItemViewBinding inflateStep(LayoutInflater inflater) {
        return inflateHguStepItem(inflater);
    }

    public static ItemViewBinding inflateHguStepItem(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container and the caller must add it to one itself.
        View rootView = inflater.inflate(R.layout.hgu_step_item, null, false);
        int i = R.id.img_info;
        AppCompatImageView imgInfo = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
        if (imgInfo != null) {
            i = R.id.img_state;
            AppCompatImageView imgState = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
            if (imgState != null) {
                i = R.id.item_progress;
                ProgressBar progress = (ProgressBar) AppUtils.findChildViewById(rootView, i);
                if (progress != null) {
                    i = R.id.tv_message;
                    AppCompatTextView tvMessage = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                    if (tvMessage != null) {
                        // Slot order for type 12: content imgInfo, firstView imgState, secondView
                        // progress, thirdView tvMessage; nameSlots casts the slots back into the
                        // named HGU fields in exactly this order, so changing it breaks those
                        // casts.
                        return new ItemViewBinding((LinearLayoutCompat) rootView, imgInfo, imgState, progress, tvMessage, 12);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The choice dialogs inflate their radio list under this name. */
    public static ItemViewBinding inflateRadioDialog(LayoutInflater inflater) {
        return inflateSelectItemRadioDialog(inflater);
    }

    public static ItemViewBinding inflateSelectItemRadioDialog(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.select_item_radio_dialog, null, false);
        int i = R.id.close;
        MaterialButton close = (MaterialButton) AppUtils.findChildViewById(rootView, i);
        if (close != null) {
            i = R.id.ll_radio_itens;
            LinearLayout llRadioItens = (LinearLayout) AppUtils.findChildViewById(rootView, i);
            if (llRadioItens != null) {
                i = R.id.save;
                MaterialButton save = (MaterialButton) AppUtils.findChildViewById(rootView, i);
                if (save != null) {
                    i = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                    if (title != null) {
                        // Type 18 makes getRoot() return the root through asCardView, so this layout's
                        // root must stay a CardView.
                        return new ItemViewBinding((CardView) rootView, close, llRadioItens, save, title, 18);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The topology and coverage lists inflate their rows under this name, with the list as parent. */
    public static ItemViewBinding inflateTopology(LayoutInflater inflater, ViewGroup parent) {
        // The parent is cast to RecyclerView before inflating, so a parent of any other ViewGroup
        // class throws ClassCastException.
        return inflateTopologyItem(inflater, (RecyclerView) parent);
    }

    public static ItemViewBinding inflateTopologyItem(LayoutInflater inflater, RecyclerView parent) {
        // Inflated against the list so the row gets layout params from it, but not attached,
        // leaving the RecyclerView to add the row itself.
        View rootView = inflater.inflate(R.layout.item_topology_item, parent, false);
        int i = R.id.iv_status;
        AppCompatImageView status = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
        if (status != null) {
            i = R.id.tv_config_current;
            AppCompatTextView tvConfigCurrent = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
            if (tvConfigCurrent != null) {
                i = R.id.tv_config_reference;
                AppCompatTextView tvConfigReference = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvConfigReference != null) {
                    i = R.id.tv_item;
                    AppCompatTextView tvItem = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                    if (tvItem != null) {
                        // Type 16: the status icon is content, so it is also imageView and
                        // fourthChild, and the current config, reference config and item texts
                        // fill firstView to thirdView.
                        return new ItemViewBinding((LinearLayoutCompat) rootView, status, tvConfigCurrent, tvConfigReference, tvItem, 16);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The certification result screens inflate their action rows under this name. */
    public static ItemViewBinding inflateCertAction(LayoutInflater inflater) {
        return inflateB2bCertAction(inflater);
    }

    public static ItemViewBinding inflateB2bCertAction(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.b2b_cert_action, null, false);
        int i = R.id.arrow;
        AppCompatImageView arrow = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
        if (arrow != null) {
            i = R.id.label;
            AppCompatTextView label = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
            if (label != null) {
                i = R.id.status;
                AppCompatImageView status = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
                if (status != null) {
                    i = R.id.sub_actions_content;
                    LinearLayout subActionsContent = (LinearLayout) AppUtils.findChildViewById(rootView, i);
                    if (subActionsContent != null) {
                        // Type 5: the arrow is content, so nameSlots exposes it as imageView;
                        // label, status icon and sub-actions panel fill firstView to thirdView.
                        return new ItemViewBinding((LinearLayoutCompat) rootView, arrow, label, status, subActionsContent, 5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ItemViewBinding inflateCertificationItem(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.certification_item, null, false);
        int i = R.id.fb_sub_items;
        FlexboxLayout fbSubItems = (FlexboxLayout) AppUtils.findChildViewById(rootView, i);
        if (fbSubItems != null) {
            i = R.id.iv_status;
            AppCompatImageView status = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
            if (status != null) {
                i = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvTitle != null) {
                    i = R.id.vw_divider;
                    // Kept as a plain View with no cast, since thirdView only needs a View.
                    View vwDivider = AppUtils.findChildViewById(rootView, i);
                    if (vwDivider != null) {
                        // Type 7 needs a ConstraintLayout root, because getRoot() reaches
                        // asConstraintLayout for it.
                        return new ItemViewBinding((ConstraintLayout) rootView, fbSubItems, status, tvTitle, vwDivider, 7);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Maps each layoutType to the cast matching its root class; types 8 and 14 cast inline to
        // LinearLayout and MaterialCardView, and any type not listed, such as 19, falls to the
        // LinearLayoutCompat default. Example: type 18 goes to asCardView, which casts root to
        // CardView.
        switch (layoutType) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asLinearLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asLinearLayout();
            case 6:
                return asLinearLayout();
            case 7:
                return asConstraintLayout();
            case 8:
                return (LinearLayout) root;
            case 9:
                return asCardView();
            case 10:
                return asLinearLayout();
            case 11:
                return asCardView();
            case 12:
                return asLinearLayout();
            case 13:
                return asCardView();
            case 14:
                return (MaterialCardView) root;
            case 15:
                return asConstraintLayout();
            case 16:
                return asLinearLayout();
            case 17:
                return asLinearLayout();
            case 18:
                return asCardView();
            default:
                return asLinearLayout();
        }
    }

    public final LinearLayoutCompat asLinearLayout() {
        // Every branch casts root to LinearLayoutCompat, so the result depends only on root's real
        // class; a root of another class throws ClassCastException whatever layoutType is.
        switch (layoutType) {
            case 2:
                return (LinearLayoutCompat) root;
            case 5:
                return (LinearLayoutCompat) root;
            case 6:
                return (LinearLayoutCompat) root;
            case 10:
                return (LinearLayoutCompat) root;
            case 12:
                return (LinearLayoutCompat) root;
            case 16:
                return (LinearLayoutCompat) root;
            case 17:
                return (LinearLayoutCompat) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }

    public final CardView asCardView() {
        // Each branch performs the same cast, so it succeeds only when root really is a CardView.
        switch (layoutType) {
            case 9:
                return (CardView) root;
            case 11:
                return (CardView) root;
            case 13:
                return (CardView) root;
            default:
                return (CardView) root;
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        // Each branch casts root to ConstraintLayout; getRoot() calls this for types 0, 1, 3, 4, 7
        // and 15.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 7:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * The casts for types 12 and 19 assume the slot order their factories use; a binding built
     * through the general constructor with other views under those types throws ClassCastException
     * here.
     */
    private void nameSlots() {
        firstChild = firstView;
        secondChild = secondView;
        thirdChild = thirdView;
        // When content is not a View, fourthChild and imageView stay null.
        if (content instanceof View) {
            fourthChild = (View) content;
            imageView = (View) content;
        }
        if (layoutType == 12) {
            imgInfo = (AppCompatImageView) content;
            imgState = (AppCompatImageView) firstView;
            itemProgress = (ProgressBar) secondView;
            messageText = (AppCompatTextView) thirdView;
        }
        // For type 0, btnApply is set only when content really is a MaterialButton, otherwise it
        // stays null.
        if (layoutType == 0 && content instanceof MaterialButton) {
            btnApply = (MaterialButton) content;
        }
        if (layoutType == 19) {
            terminalScroll = (NestedScrollView) secondView;
            terminalText = (AppCompatTextView) thirdView;
        }
        // Checked by class, not by layoutType: any binding whose thirdView is a HeaderSmall, such
        // as types 1, 3 and 10, gets toolbar set.
        if (thirdView instanceof HeaderSmall) {
            toolbar = (HeaderSmall) thirdView;
        }
    }

    /** The PDF screen's loading view (layout type 3), under the name its readers use. */
    public View getProgress() {
        return firstView;
    }

    /** The PDF screen's viewer (layout type 3), under the name its readers use. */
    public View getPdfView() {
        return secondView;
    }

    /**
     * The pre-validation check row (layout type 15): the title goes to content, the fix chip to
     * secondView and the status icon to thirdView, as CheckServicesAdapter reads them.
     */
    public ItemViewBinding(ConstraintLayout root, Chip btFix, ConstraintLayout rootView, AppCompatImageView ivIcon,
            AppCompatTextView tvTitle, int layoutType) {
        // The inner rootView parameter lands in firstView and so in firstChild; through nameSlots
        // the title also becomes fourthChild and imageView.
        this(root, tvTitle, rootView, btFix, ivIcon, layoutType);
    }
}
