/*
 * Pushes three kinds of value into the order detail activity's views: an order response, a loading
 * flag and an error message. A single invoke picks its branch from the mode fixed at construction,
 * and onState, onResult and onError wrap a value by building a fresh instance with mode 0, 1 or 2
 * and invoking it. The only shared state is the activity's binding, which is read again at each
 * step and must be set before any call, or a Kotlin uninitialized-property exception is thrown.
 * The order branch rebuilds the pager and tabs, seeds the first tab and retitles the header.
 */
package app.orderdetail;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel;
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment;
import br.com.fenvedor.magictool.features.orders.fenix.OrderDetailFenixActivity;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.tabs.TabLayout;

import app.home.OrderDetailPagerAdapter;

import app.ui.binding.OrderBinding;

import app.auth.AppConfig;

import app.auth.AppConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.view.ViewUtils;

/**
 * Observer for the order detail screen. Mode 0 shows the loaded order, mode 1 toggles
 * the loading indicator and any other mode shows an error message.
 */
public final class OrderDetailFenixObserver extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 expects an order response, 1 a Boolean and any other value a
     * String; it never changes after construction.
     */
    public final int mode;
    /**
     * Its binding supplies every view touched here.
     */
    public final OrderDetailFenixActivity activity;

    /**
     * Defaults to mode 0, the order-response branch.
     */
    public OrderDetailFenixObserver(OrderDetailFenixActivity orderDetailFenixActivity) {
        this(orderDetailFenixActivity, 0);
    }

    /** The loaded order (mode 0). */
    public final void onState(Object value) {
        // A new instance is built with a fixed mode, so the result does not depend on the mode
        // this instance holds; onResult and onError below work the same way with 1 and 2.
        new OrderDetailFenixObserver(activity, 0).invoke(value);
    }

    /** Loading shown or hidden (mode 1). */
    public final void onResult(Object value) {
        new OrderDetailFenixObserver(activity, 1).invoke(value);
    }

    /** An error message (mode 2). */
    public final void onError(Object value) {
        new OrderDetailFenixObserver(activity, 2).invoke(value);
    }

    public OrderDetailFenixObserver(OrderDetailFenixActivity orderDetailFenixActivity, int i) {
        // The argument 1 gives the Kotlin Lambda base its arity, matching the single parameter of
        // invoke.
        super(1);
        this.mode = i;
        this.activity = orderDetailFenixActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch returns this Unit, as Function1 callers from Kotlin expect.
        Unit unit = Unit.INSTANCE;
        int i = mode;
        OrderDetailFenixActivity activity = this.activity;
        switch (i) {
            case 0:
                // The cast fails with ClassCastException for any other type, and a null value
                // passes the cast but fails at getData below.
                OrderDetailResponseModel orderDetailResponseModel = (OrderDetailResponseModel) obj;
                OrderBinding orderBinding = activity.binding;
                if (orderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding's contentView is the error view; it is hidden first so a previous
                // error does not stay over fresh data.
                LinearLayoutCompat errorView = (LinearLayoutCompat) orderBinding.contentView;
                Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                ViewUtils.hideView(errorView);
                OrderDetailData data = orderDetailResponseModel.getData();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // A new adapter is built on each call, so a second response replaces the whole tab
                // set.
                OrderDetailPagerAdapter orderDetailPagerAdapter = new OrderDetailPagerAdapter(fragmentManager, 1);
                // Four pages in fixed order: two OrderDetailFragment pages, then two
                // FenixOrderDetailFragment pages; the strings are the tab titles passed to the
                // adapter.
                orderDetailPagerAdapter.addFragment(new OrderDetailFragment(), "ONT");
                orderDetailPagerAdapter.addFragment(new OrderDetailFragment(), "Router");
                orderDetailPagerAdapter.addFragment(new FenixOrderDetailFragment(), "Configuração");
                orderDetailPagerAdapter.addFragment(new FenixOrderDetailFragment(), "Certificação");
                // Old page listeners are cleared before the new one is added, so repeated
                // responses do not stack listeners bound to stale adapters or data.
                OrderBinding orderBinding2 = activity.binding;
                if (orderBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager) orderBinding2.fifthView).clearOnPageChangeListeners();
                ((ViewPager) orderBinding2.fifthView).addOnPageChangeListener(new OrderDetailPageListener(orderDetailPagerAdapter, data));
                // The adapter is attached only after the listener is in place.
                OrderBinding orderBinding3 = activity.binding;
                if (orderBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager) orderBinding3.fifthView).setAdapter(orderDetailPagerAdapter);
                // setupWithViewPager builds tabs from the pager's current adapter, so it must run
                // after setAdapter.
                OrderBinding orderBinding4 = activity.binding;
                if (orderBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) orderBinding4.secondView).setupWithViewPager((ViewPager) orderBinding4.fifthView);
                // Index 0 is the first OrderDetailFragment added above; the instanceof check
                // yields null for any other type, and the seeding is then skipped.
                Fragment item = orderDetailPagerAdapter.getItem(0);
                OrderDetailFragment orderDetailFragment = item instanceof OrderDetailFragment ? (OrderDetailFragment) item : null;
                if (orderDetailFragment != null) {
                    // With no data the list is null, so configResults stays null.
                    List ont = data != null ? data.getONT() : null;
                    // An existing list is kept rather than overwritten, while rebuildResults runs
                    // in either case.
                    if (orderDetailFragment.configResults == null) {
                        orderDetailFragment.configResults = ont;
                    }
                    orderDetailFragment.rebuildResults();
                }
                // Product is compared with areEqual, which is null-safe: "LP+ROUTER" and "LP" each
                // set a title, and any other or null product leaves the header as it was.
                OrderDetailData data2 = orderDetailResponseModel.getData();
                String product = data2 != null ? data2.getProduct() : null;
                if (Intrinsics.areEqual(product, "LP+ROUTER")) {
                    OrderBinding orderBinding5 = activity.binding;
                    if (orderBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HeaderSmall headerSmall = (HeaderSmall) orderBinding5.fourthView;
                    String title = activity.getString(R.string.active_lp_router);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    headerSmall.setTitle(title);
                } else if (Intrinsics.areEqual(product, "LP")) {
                    OrderBinding orderBinding6 = activity.binding;
                    if (orderBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HeaderSmall headerSmall2 = (HeaderSmall) orderBinding6.fourthView;
                    String title2 = activity.getString(R.string.active_lp);
                    Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                    headerSmall2.setTitle(title2);
                }
                return unit;
            case 1:
                // A null value passes the cast but fails at checkNotNull, so this branch needs a
                // real Boolean.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // True hides the error view and shows the loading view; false only hides loading
                // and leaves the error view as it is.
                if (bool.booleanValue()) {
                    OrderBinding orderBinding7 = activity.binding;
                    if (orderBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat errorView2 = (LinearLayoutCompat) orderBinding7.contentView;
                    Intrinsics.checkNotNullExpressionValue(errorView2, "errorView");
                    ViewUtils.hideView(errorView2);
                    OrderBinding orderBinding8 = activity.binding;
                    if (orderBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading loading = (Loading) orderBinding8.firstView;
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    ViewUtils.showView(loading);
                } else {
                    OrderBinding orderBinding9 = activity.binding;
                    if (orderBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading loading2 = (Loading) orderBinding9.firstView;
                    Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                    ViewUtils.hideView(loading2);
                }
                return unit;
            default:
                // Mode 2 and any other unexpected mode arrive here; a null message passes the cast
                // and is handed to setText as is.
                String str = (String) obj;
                OrderBinding orderBinding10 = activity.binding;
                if (orderBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The error view is shown without hiding the loading view, which is left to the
                // mode-1 branch.
                LinearLayoutCompat errorView3 = (LinearLayoutCompat) orderBinding10.contentView;
                Intrinsics.checkNotNullExpressionValue(errorView3, "errorView");
                ViewUtils.showView(errorView3);
                // The binding's thirdView is the text view that holds the message.
                OrderBinding orderBinding11 = activity.binding;
                if (orderBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) orderBinding11.thirdView).setText(str);
                return unit;
        }
    }
}
