/*
 * Pager adapter backed by two parallel lists, fragments and titles, filled through addFragment in
 * page order.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class OrderDetailPagerAdapter extends FragmentPagerAdapter {
    public final int mode;
    public final ArrayList fragments;
    public final ArrayList titles;

    public OrderDetailPagerAdapter(FragmentManager fragmentManager, int mode) {
        super(fragmentManager);
        this.mode = mode;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override // app.flow2.FragmentPageAdapter
    public final int getCount() {
        // Counts fragments only; addFragment keeps the titles list the same length.
        return this.fragments.size();
    }

    @Override // app.flow2.FragmentPageAdapter
    public final Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position that has not been added yet.
        return (Fragment) this.fragments.get(position);
    }

    /** The tab of each page shows the title it was added with. */
    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    /**
     * Appends to both lists together so that a page and its title share an index.
     */
    public final void addFragment(Fragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }
}
