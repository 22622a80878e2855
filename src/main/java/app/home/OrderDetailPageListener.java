/*
 * Fills each order detail page with its slice of the response when that page is selected. The page
 * index picks the list from the shared OrderDetailData. The list is stored in the fragment only
 * once, but it is shown on every selection.
 */
package app.home;

import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.features.orders.OrderDetailActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import java.util.List;

public final class OrderDetailPageListener implements OnPageChangeListener {
    public final OrderDetailPagerAdapter pagerAdapter;
    /**
     * May be null, in which case every page gets null results.
     */
    public final OrderDetailData data;
    public final OrderDetailActivity activity;

    public OrderDetailPageListener(OrderDetailPagerAdapter orderDetailPagerAdapter, OrderDetailData orderDetailData, OrderDetailActivity orderDetailActivity) {
        this.pagerAdapter = orderDetailPagerAdapter;
        this.data = orderDetailData;
        this.activity = orderDetailActivity;
    }

    @Override // app.pager.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // app.pager.PageChangeListener
    public final void onPageSelected(int position) {
        List<OrderDetailConfigResult> orderDetailConfigResult;
        Fragment page = this.pagerAdapter.getItem(position);
        // Pages that are not an OrderDetailFragment are ignored.
        OrderDetailFragment fragment = page instanceof OrderDetailFragment ? (OrderDetailFragment) page : null;
        if (fragment != null) {
            OrderDetailData data = this.data;
            // The index order matches the pages added by OrderDetailStateHandler: 0 is check
            // programming, 1 is SWT or ONT depending on activity.isSwt, 2 is router and 3 is
            // certification. Any other index gives null.
            if (position == 0) {
                orderDetailConfigResult = data != null ? data.getCheckProgramming() : null;
            } else if (position != 1) {
                orderDetailConfigResult = position != 2 ? position != 3 ? null : data != null ? data.getCertResults() : null : data != null ? data.getRouter() : null;
            } else if (this.activity.isSwt) {
                orderDetailConfigResult = data != null ? data.getSWT() : null;
            } else {
                orderDetailConfigResult = data != null ? data.getONT() : null;
            }
            // Only a fragment with no results yet takes the new list, so the first selection wins
            // and later selections reuse it.
            if (fragment.configResults == null) {
                fragment.configResults = orderDetailConfigResult;
            }
            fragment.showResults();
        }
    }

    @Override // app.pager.PageChangeListener
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
