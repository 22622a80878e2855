/*
 * Tab listener for the home screen's B2C/B2B switch. On selection it reads the current position
 * from the binding's TabLayout and tells the view model the matching service type. It then swaps
 * the two tab icons between enabled and disabled drawables through Coil and recolours the two
 * labels. Last, it reattaches the services adapter to the grid with a fresh two-row horizontal
 * layout. Reselecting or unselecting a tab does nothing.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;


import app.text.ServiceType;

import app.ui.binding.MultiLayoutBinding;

import br.com.fenvedor.magictool.R;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    public final MultiLayoutBinding binding;
    public final AppCompatImageView b2bIcon;
    public final AppCompatImageView b2cIcon;
    public final AppCompatTextView b2bLabel;
    public final AppCompatTextView b2cLabel;
    public final HomeFragment fragment;
    public final int selectedColor;
    public final int unselectedColor;

    /**
     * The arguments interleave views and colours: B2C icon, B2B icon, B2C label, selected colour,
     * B2B label, unselected colour; passing them in another order swaps their roles without any
     * error.
     */
    public TabSelectionHandler(MultiLayoutBinding multiLayoutBinding, HomeFragment homeFragment, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, int i, AppCompatTextView appCompatTextView2, int i2) {
        this.binding = multiLayoutBinding;
        this.fragment = homeFragment;
        this.b2cIcon = appCompatImageView;
        this.b2bIcon = appCompatImageView2;
        this.b2cLabel = appCompatTextView;
        this.selectedColor = i;
        this.b2bLabel = appCompatTextView2;
        this.unselectedColor = i2;
    }

    /**
     * Left empty, so tapping the tab that is already selected neither reloads the newsletter nor
     * rebuilds the grid.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The position comes from the TabLayout in the binding, not from the tab argument; any
        // position other than 0 or 1, such as -1 when none is selected, changes nothing.
        int selectedTabPosition = ((TabLayout) this.binding.eighthChild).getSelectedTabPosition();
        if (selectedTabPosition == 0) {
            int BASE_FLAG = HomeFragment.BASE_FLAG;
            // Position 0 means B2C; the view model stores this choice and restarts the newsletter
            // load before any view here is updated.
            this.fragment.getViewModel().setServiceType(ServiceType.B2C);
            AppCompatImageView appCompatImageView = this.b2cIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "$iconB2C");
            // Coil requests are enqueued, so the new icons appear asynchronously and may arrive
            // after the label colours have changed.
            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
            imageRequestBuilder.data(Integer.valueOf(R.drawable.ic_tab_b2c));
            imageRequestBuilder.target(appCompatImageView);
            imageLoader.enqueue(imageRequestBuilder.build());
            AppCompatImageView appCompatImageView2 = this.b2bIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "$iconB2B");
            ImageLoader imageLoader2 = Coil.imageLoader(appCompatImageView2.getContext());
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(appCompatImageView2.getContext());
            imageRequestBuilder2.data(Integer.valueOf(R.drawable.ic_tab_b2b_disabled));
            imageRequestBuilder2.target(appCompatImageView2);
            imageLoader2.enqueue(imageRequestBuilder2.build());
            this.b2cLabel.setTextColor(this.selectedColor);
            this.b2bLabel.setTextColor(this.unselectedColor);
            RecyclerView recyclerView = (RecyclerView) this.binding.seventhChild;
            // The adapter is set again and a new GridLayoutManager is built on every selection;
            // spanCount 2 with HORIZONTAL gives two rows that scroll sideways.
            recyclerView.setAdapter(this.fragment.servicesAdapter);
            // This call throws IllegalStateException if the fragment has left its activity, before
            // the layout manager is built.
            this.fragment.requireActivity();
            recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        } else if (selectedTabPosition == 1) {
            int BASE_FLAG2 = HomeFragment.BASE_FLAG;
            // Position 1 mirrors the B2C branch with the roles swapped: B2B goes to the view
            // model, its icon gets the enabled drawable and its label the selected colour.
            this.fragment.getViewModel().setServiceType(ServiceType.B2B);
            AppCompatImageView appCompatImageView3 = this.b2cIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "$iconB2C");
            ImageLoader imageLoader3 = Coil.imageLoader(appCompatImageView3.getContext());
            ImageRequest.Builder imageRequestBuilder3 = new ImageRequest.Builder(appCompatImageView3.getContext());
            imageRequestBuilder3.data(Integer.valueOf(R.drawable.ic_tab_b2c_disabled));
            imageRequestBuilder3.target(appCompatImageView3);
            imageLoader3.enqueue(imageRequestBuilder3.build());
            AppCompatImageView appCompatImageView4 = this.b2bIcon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "$iconB2B");
            ImageLoader imageLoader4 = Coil.imageLoader(appCompatImageView4.getContext());
            ImageRequest.Builder imageRequestBuilder4 = new ImageRequest.Builder(appCompatImageView4.getContext());
            imageRequestBuilder4.data(Integer.valueOf(R.drawable.ic_tab_b2b));
            imageRequestBuilder4.target(appCompatImageView4);
            imageLoader4.enqueue(imageRequestBuilder4.build());
            this.b2cLabel.setTextColor(this.unselectedColor);
            this.b2bLabel.setTextColor(this.selectedColor);
            RecyclerView recyclerView2 = (RecyclerView) this.binding.seventhChild;
            recyclerView2.setAdapter(this.fragment.servicesAdapter);
            this.fragment.requireActivity();
            recyclerView2.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
