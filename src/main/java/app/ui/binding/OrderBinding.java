/*
 * Holds the views of several layouts in one ViewBinding, told apart by layoutType: a root plus six
 * positional slots, firstView to fourthView typed View and fifthView and sixthView typed Object.
 * The factories inflate a layout, look up each required child in turn, throw NullPointerException
 * naming the first id not found, then pass the views to a constructor that fixes their slot order.
 * Some constructors also fill named fields such as loading and toolbar. getRoot() picks the root
 * by layoutType through asLinearLayout and asConstraintLayout, which for some types read a slot
 * rather than root, and inflateOrderDetailFenix rebuilds the order-detail binding in a second slot
 * order.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.equality.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class OrderBinding implements ViewBinding {
    // Tells which layout this binding wraps and so which field holds the root view.
    public final int layoutType;
    /**
     * Not always the view getRoot() returns: for type 2 it holds the RelativeLayout, and for type
     * 5 and unlisted types getRoot() returns firstView instead.
     */
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    /**
     * Typed Object; the constructors shown store views here, and readers cast them back to the
     * class that layout put there.
     */
    public final Object fifthView;
    public final Object sixthView;
    /** The certification screen's completion panel and step form (fifth and sixth slots), as its result step reads them. */
    public Object resultLayout;
    public Object formLayout;
    /** The designator form (layout type 3) under the names its screens read. Null in the other layouts. */
    public MaterialButton btnConsult;
    public View contentView;
    public MaterialButton confirmButton;
    public EditText designatorInput;
    public LinearLayoutCompat llClientId;
    public Loading loading;
    public HeaderSmall toolbar;

    /**
     * General constructor; only this one copies fifthView and sixthView into resultLayout and
     * formLayout, so those two stay null in bindings from the layout-specific constructors.
     */
    public OrderBinding(ViewGroup root, MaterialButton firstView, View secondView, View thirdView, View fourthView, Object fifthView, Object sixthView, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.resultLayout = fifthView;
        this.formLayout = sixthView;
    }

    /**
     * Common item row, type 6: getRoot() returns root for this type through asLinearLayout, with
     * the status panel in firstView, the item text in secondView, the icon in thirdView, the
     * config text in fourthView and the two dividers in fifthView and sixthView.
     */
    public OrderBinding(LinearLayoutCompat root, AppCompatImageView ivStatus, LinearLayoutCompat llcStatus, AppCompatTextView tvConfig,
            AppCompatTextView tvItem, View divider1, View divider2) {
        this.layoutType = 6;
        this.root = root;
        this.thirdView = ivStatus;
        this.firstView = llcStatus;
        this.fourthView = tvConfig;
        this.secondView = tvItem;
        this.fifthView = divider1;
        this.sixthView = divider2;
    }

    /**
     * Layout type 2. Here root holds the RelativeLayout while the ConstraintLayout goes to
     * secondView. asConstraintLayout and getRoot() read secondView for this type, so those two fields
     * must not be swapped.
     */
    public OrderBinding(ConstraintLayout constraintLayout, MaterialButton button, ScrollView scrollView, RelativeLayout relativeLayout, HeaderSmall header, Loading loading,
            AppCompatTextView textView) {
        this.layoutType = 2;
        this.secondView = constraintLayout;
        this.firstView = button;
        this.thirdView = scrollView;
        this.root = relativeLayout;
        this.fifthView = header;
        this.sixthView = loading;
        this.fourthView = textView;
    }

    /**
     * Used by inflateOrderDetail. It fills only the slots, so loading, toolbar and contentView
     * stay null here; inflateOrderDetailFenix reads these slots by position: errorView first,
     * loading second, tabs third, tvError fourth, toolbar fifth, viewPager sixth.
     */
    public OrderBinding(ConstraintLayout root, LinearLayoutCompat errorView, Loading loading, TabLayout tabs, HeaderSmall toolbar, AppCompatTextView tvError,
            ViewPager viewPager) {
        this.layoutType = 4;
        this.root = root;
        this.firstView = errorView;
        this.secondView = loading;
        this.thirdView = tabs;
        this.fifthView = toolbar;
        this.fourthView = tvError;
        this.sixthView = viewPager;
    }

    /**
     * Designator form, type 3: the one MaterialButton is exposed as btnConsult, contentView and
     * confirmButton alike, so all three names refer to the same view.
     */
    public OrderBinding(ConstraintLayout root, MaterialButton button, EditText editText, LinearLayoutCompat linearLayout, Loading loading, HeaderSmall header,
            AppCompatTextView textView) {
        this.layoutType = 3;
        this.root = root;
        this.firstView = button;
        this.secondView = editText;
        this.thirdView = linearLayout;
        this.fifthView = loading;
        this.sixthView = header;
        this.fourthView = textView;
        this.btnConsult = button;
        this.contentView = button;
        this.confirmButton = button;
        this.designatorInput = editText;
        this.llClientId = linearLayout;
        this.loading = loading;
        this.toolbar = header;
    }

    /**
     * Six lookups in order, with i tracking the id being looked up so the exception names the
     * first missing view; the root is cast to ConstraintLayout, which getRoot() expects for type
     * 4.
     */
    public static OrderBinding inflateOrderDetail(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_order_detail, null, false);
        int i = R.id.error_view;
        LinearLayoutCompat errorView = (LinearLayoutCompat) AppUtils.findChildViewById(rootView, i);
        if (errorView != null) {
            i = R.id.loading;
            Loading loading = (Loading) AppUtils.findChildViewById(rootView, i);
            if (loading != null) {
                i = R.id.tabs;
                TabLayout tabLayout = (TabLayout) AppUtils.findChildViewById(rootView, i);
                if (tabLayout != null) {
                    i = R.id.toolbar;
                    HeaderSmall toolbar = (HeaderSmall) AppUtils.findChildViewById(rootView, i);
                    if (toolbar != null) {
                        i = R.id.tv_error;
                        AppCompatTextView tvError = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                        if (tvError != null) {
                            i = R.id.viewpager;
                            ViewPager viewPager = (ViewPager) AppUtils.findChildViewById(rootView, i);
                            if (viewPager != null) {
                                return new OrderBinding((ConstraintLayout) rootView, errorView, loading, tabLayout, toolbar, tvError, viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The Fenix order detail (layout type 4, activity_order_detail) with the views where its
     * screen reads them: contentView the error panel, firstView the loading, secondView the tabs,
     * thirdView the error text, fourthView the toolbar, fifthView the pager.
     */
    public OrderBinding(ConstraintLayout root, Loading loading, TabLayout tabs, AppCompatTextView tvError,
            HeaderSmall toolbar, ViewPager viewPager, LinearLayoutCompat errorView) {
        this.layoutType = 4;
        this.root = root;
        this.firstView = loading;
        this.secondView = tabs;
        this.thirdView = tvError;
        this.fourthView = toolbar;
        this.fifthView = viewPager;
        this.sixthView = errorView;
        this.contentView = errorView;
        this.loading = loading;
        this.toolbar = toolbar;
    }

    /** The Fenix order detail, from the same layout as {@link #inflateOrderDetail}. */
    public static OrderBinding inflateOrderDetailFenix(LayoutInflater inflater) {
        // Builds the slot-ordered binding first, so a missing view throws from inflateOrderDetail
        // before any cast here.
        OrderBinding b = inflateOrderDetail(inflater);
        // Each slot is cast back to the class inflateOrderDetail stored there, and the views are
        // passed in the second constructor's order; the result is a new type-4 binding with
        // loading, toolbar and contentView set, and the first binding is dropped.
        return new OrderBinding((ConstraintLayout) b.root, (Loading) b.secondView, (TabLayout) b.thirdView,
                (AppCompatTextView) b.fourthView, (HeaderSmall) b.fifthView, (ViewPager) b.sixthView, (LinearLayoutCompat) b.firstView);
    }

    public static OrderBinding inflateCommonItem(LayoutInflater inflater, RecyclerView parent) {
        // Inflated against the list for its layout params but not attached; the RecyclerView adds
        // the row.
        View rootView = inflater.inflate(R.layout.item_common_item, parent, false);
        int i = R.id.iv_status;
        AppCompatImageView imgStatus = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
        if (imgStatus != null) {
            i = R.id.llc_status;
            LinearLayoutCompat llStatus = (LinearLayoutCompat) AppUtils.findChildViewById(rootView, i);
            if (llStatus != null) {
                i = R.id.tv_config;
                AppCompatTextView tvDescription = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvDescription != null) {
                    i = R.id.tv_item;
                    AppCompatTextView tvItemName = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                    if (tvItemName != null) {
                        i = R.id.vw_divider_1;
                        View divider = AppUtils.findChildViewById(rootView, i);
                        if (divider != null) {
                            i = R.id.vw_divider_2;
                            View divider2 = AppUtils.findChildViewById(rootView, i);
                            if (divider2 != null) {
                                // Type 6; arguments map by position, so imgStatus ends in
                                // thirdView, llStatus in firstView, tvDescription in fourthView
                                // and tvItemName in secondView.
                                return new OrderBinding((LinearLayoutCompat) rootView, imgStatus, llStatus, tvDescription, tvItemName, divider, divider2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Type 0 casts root inline to RelativeLayout; types 1 to 4 go through asConstraintLayout,
        // which for type 2 returns secondView; types 5, 6 and any unlisted type go through
        // asLinearLayout.
        switch (layoutType) {
            case 0:
                return (RelativeLayout) root;
            case 1:
                return asConstraintLayout();
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asLinearLayout();
            case 6:
                return asLinearLayout();
            default:
                return asLinearLayout();
        }
    }

    public final LinearLayoutCompat asLinearLayout() {
        // Only type 6 reads root; type 5 and every other type cast firstView, so getRoot() for
        // those returns the first slot and needs it to be a LinearLayoutCompat.
        switch (layoutType) {
            case 5:
                return (LinearLayoutCompat) firstView;
            case 6:
                return (LinearLayoutCompat) root;
            default:
                return (LinearLayoutCompat) firstView;
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        // Type 2 reads secondView, where its constructor keeps the ConstraintLayout; every other
        // type casts root.
        switch (layoutType) {
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) secondView;
            case 3:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
