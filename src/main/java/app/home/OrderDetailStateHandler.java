/*
 * Handles three kinds of update for the order detail screen, chosen by mode. Mode 0 takes the
 * loaded OrderDetailResponseModel and builds the tabbed pages, mode 1 takes a Boolean loading
 * flag, and any other mode takes an error message String. Every branch reads activity.binding
 * afresh and throws if it has not been set yet, so this must only run after the activity has bound
 * its views. The pages built in mode 0 are filled lazily by OrderDetailPageListener, except the
 * first, which is filled here.
 */
package app.home;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import app.auth.AppConfig;
import app.auth.AppConfig;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;
import app.ui.binding.OrderBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel;
import br.com.fenvedor.magictool.features.orders.OrderDetailActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderDetailStateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Fixed at construction; it decides the type that obj is cast to in invoke.
     */
    public final int mode;
    public final OrderDetailActivity activity;

    public OrderDetailStateHandler(OrderDetailActivity orderDetailActivity, int mode) {
        // Arity 1, matching Function1.
        super(1);
        this.mode = mode;
        this.activity = orderDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // Every branch returns Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        final OrderDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 assumes obj is an OrderDetailResponseModel; any other type throws
                // ClassCastException.
                final OrderDetailResponseModel orderDetailResponseModel = (OrderDetailResponseModel) obj;
                OrderBinding orderBinding = activity.binding;
                if (orderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat errorView = (LinearLayoutCompat) orderBinding.firstView;
                Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                // A successful response clears any earlier error before the pages are built.
                ViewUtils.hide(errorView);
                final OrderDetailData data = orderDetailResponseModel.getData();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // A new adapter and four new fragments are made for each response. Each fragment
                // therefore starts with null configResults and picks up the latest data.
                final OrderDetailPagerAdapter orderDetailPagerAdapter = new OrderDetailPagerAdapter(fragmentManager, 0);
                OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                String string = activity.getResources().getString(R.string.check_program);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                orderDetailPagerAdapter.addFragment(orderDetailFragment, string);
                // Titles follow the index order that OrderDetailPageListener uses. The second
                // title reads isSwt just as the listener does when it picks SWT or ONT data.
                orderDetailPagerAdapter.addFragment(new OrderDetailFragment(), activity.isSwt ? "SWT" : "ONT");
                orderDetailPagerAdapter.addFragment(new OrderDetailFragment(), "Router");
                orderDetailPagerAdapter.addFragment(new OrderDetailFragment(), "Certificação");
                // Old listeners are cleared before the new one is added, so a repeated response
                // does not leave a listener holding a stale adapter and stale data.
                OrderBinding orderBinding2 = activity.binding;
                if (orderBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager) orderBinding2.sixthView).clearOnPageChangeListeners();
                ((ViewPager) orderBinding2.sixthView).addOnPageChangeListener(new OrderDetailPageListener(orderDetailPagerAdapter, data, activity));
                OrderBinding orderBinding3 = activity.binding;
                if (orderBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager) orderBinding3.sixthView).setAdapter(orderDetailPagerAdapter);
                // setupWithViewPager runs after the adapter is set, so the tabs are built from the
                // new adapter's getPageTitle.
                OrderBinding orderBinding4 = activity.binding;
                if (orderBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) orderBinding4.thirdView).setupWithViewPager((ViewPager) orderBinding4.sixthView);
                // The listener only reacts to page selection, and the first page is shown without
                // one. Page 0 is therefore filled here with the same check programming rule.
                Fragment firstPage = orderDetailPagerAdapter.getItem(0);
                OrderDetailFragment orderDetailFragment2 = firstPage instanceof OrderDetailFragment ? (OrderDetailFragment) firstPage : null;
                // The same type guard as the listener: a page of another type is skipped.
                if (orderDetailFragment2 != null) {
                    List list = data != null ? data.getCheckProgramming() : null;
                    // Keeps any results the fragment already has, as the listener does.
                    if (orderDetailFragment2.configResults == null) {
                        orderDetailFragment2.configResults = list;
                    }
                    orderDetailFragment2.showResults();
                }
                // The product decides the header title. LP+ROUTER and LP each set their own
                // string, and any other value, null included, leaves the header as it was.
                OrderDetailData data2 = orderDetailResponseModel.getData();
                String product = data2 != null ? data2.getProduct() : null;
                if (Intrinsics.areEqual(product, "LP+ROUTER")) {
                    OrderBinding orderBinding5 = activity.binding;
                    if (orderBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HeaderSmall header = (HeaderSmall) orderBinding5.fifthView;
                    String string2 = activity.getString(R.string.active_lp_router);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    header.setTitle(string2);
                } else if (Intrinsics.areEqual(product, "LP")) {
                    OrderBinding orderBinding6 = activity.binding;
                    if (orderBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HeaderSmall header2 = (HeaderSmall) orderBinding6.fifthView;
                    String string3 = activity.getString(R.string.active_lp);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    header2.setTitle(string3);
                }
                return unit;
            case 1:
                // Intrinsics.checkNotNull throws on a null flag, so mode 1 needs a non-null
                // Boolean.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // True hides the error view and shows the loading view. False only hides loading
                // and leaves the error view as it is.
                if (bool.booleanValue()) {
                    OrderBinding orderBinding7 = activity.binding;
                    if (orderBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat errorView2 = (LinearLayoutCompat) orderBinding7.firstView;
                    Intrinsics.checkNotNullExpressionValue(errorView2, "errorView");
                    ViewUtils.hide(errorView2);
                    OrderBinding orderBinding8 = activity.binding;
                    if (orderBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading loading = (Loading) orderBinding8.secondView;
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    ViewUtils.show(loading);
                } else {
                    OrderBinding orderBinding9 = activity.binding;
                    if (orderBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading loading2 = (Loading) orderBinding9.secondView;
                    Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                    ViewUtils.hide(loading2);
                }
                return unit;
            default:
                // Shows the error view with the message in fourthView; the loading view is left
                // untouched here.
                String str = (String) obj;
                OrderBinding orderBinding10 = activity.binding;
                if (orderBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat errorView3 = (LinearLayoutCompat) orderBinding10.firstView;
                Intrinsics.checkNotNullExpressionValue(errorView3, "errorView");
                ViewUtils.show(errorView3);
                OrderBinding orderBinding11 = activity.binding;
                if (orderBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) orderBinding11.fourthView).setText(str);
                return unit;
        }
    }
}
