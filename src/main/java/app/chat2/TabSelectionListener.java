/*
 * Reacts to tab selection on three screens: chat, history and services. onTabSelected reads the
 * selected position from the TabLayout inside the stored binding, not from the tab argument. For
 * position 0 or 1 it toggles views, reloads or rerenders data on the stored fragment; other
 * positions do nothing. Unselect and reselect events are ignored.
 */
package app.chat2;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.SoldeDexBinding;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.MenuBinding;
import app.view.ViewUtils;
import app.feed.HistoryFragment;
import app.services.ServicesB2bFragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * tabGroup fixes which binding and fragment the casts expect: 0 is MenuBinding with ChatFragment,
 * 1 is ItemViewBinding with HistoryFragment, anything else is SoldeDexBinding with
 * ServicesB2bFragment. A mismatched pair throws ClassCastException.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

	public final int tabGroup;
	public final androidx.viewbinding.ViewBinding tabHost;
	/**
	 * Cast anew on every selection, so it must stay the fragment type matching tabGroup for the
	 * listener's whole lifetime.
	 */
	public final Fragment fragment;

	public TabSelectionListener(androidx.viewbinding.ViewBinding tabHost, Fragment fragment, int tabGroup) {
		this.tabGroup = tabGroup;
		this.tabHost = tabHost;
		this.fragment = fragment;
	}

	/**
	 * Left empty; only onTabSelected reacts to the tab.
	 */
	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		int tabGroup = this.tabGroup;
		Fragment fragment = this.fragment;
		androidx.viewbinding.ViewBinding tabHost = this.tabHost;
		switch (tabGroup) {
			case 0:
				{
					// userOrder is cast to TabLayout. The passed tab is not consulted, so the
					// position reflects the binding's current selection.
					int selectedTabPosition = ((TabLayout) ((MenuBinding) tabHost).userOrder).getSelectedTabPosition();
					if (selectedTabPosition != 0) {
						if (selectedTabPosition == 1) {
							// Position 1 shows the notification content, hides the chat block and
							// starts a fresh load of orders.
							ChatFragment chatFragment = (ChatFragment) fragment;
							MenuBinding binding = chatFragment.binding;
							RelativeLayout rlNotificationContent = (RelativeLayout) binding.submenuBinding;
							ViewUtils.show(rlNotificationContent);
							MenuBinding binding1 = chatFragment.binding;
							LinearLayoutCompat llChatDani = (LinearLayoutCompat) binding1.menuPhoto;
							ViewUtils.hide(llChatDani);
							ChatViewModel viewModel = chatFragment.getViewModel();
							// Each selection of position 1 launches a new loadOrders run in
							// viewModelScope, which is cancelled if the view model is cleared.
							BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadOrdersCoroutineKt.loadOrders(viewModel, continuation));
						}
					} else {
						// Position 0 reverses the visibility: notifications hidden and the chat
						// block shown, with nothing loaded.
						ChatFragment chatFragment = (ChatFragment) fragment;
						MenuBinding binding = chatFragment.binding;
						RelativeLayout rlNotificationContent = (RelativeLayout) binding.submenuBinding;
						ViewUtils.hide(rlNotificationContent);
						MenuBinding binding1 = chatFragment.binding;
						LinearLayoutCompat llChatDani = (LinearLayoutCompat) binding1.menuPhoto;
						ViewUtils.show(llChatDani);
					}
					return;
				}
			case 1:
				{
					int selectedTabPosition = ((TabLayout) ((ItemViewBinding) tabHost).secondView).getSelectedTabPosition();
					if (selectedTabPosition != 0) {
						if (selectedTabPosition == 1) {
							HistoryFragment historyFragment = (HistoryFragment) fragment;
							// trackingType is assigned before renderOrders runs with the list held
							// in the view model's detail LiveData, which may be null.
							historyFragment.trackingType = TrackingType.IAT;
							HistoryFragment.renderOrders(historyFragment, (List) historyFragment.getViewModel().detail.getValue());
						}
					} else {
						HistoryFragment historyFragment = (HistoryFragment) fragment;
						// Position 0 pairs HPSD with the list from the error LiveData.
						historyFragment.trackingType = TrackingType.HPSD;
						HistoryFragment.renderOrders(historyFragment, (List) historyFragment.getViewModel().error.getValue());
					}
					return;
				}
			default:
				{
					int selectedTabPosition = ((TabLayout) ((SoldeDexBinding) tabHost).resultsContent).getSelectedTabPosition();
					if (selectedTabPosition != 0) {
						if (selectedTabPosition == 1) {
							// Position 1 titles the toolbar with the services string, hides one
							// card and shows the other. It also turns the Fenix filter off on all
							// three adapters.
							ServicesB2bFragment servicesFragment = (ServicesB2bFragment) fragment;
							SoldeDexBinding viewBinding = servicesFragment.binding;
							HeaderSmall toolbar = (HeaderSmall) viewBinding.toolbar;
							String title = servicesFragment.getString(R.string.services);
							toolbar.setTitle(title);
							MaterialCardView cvServices = (MaterialCardView) viewBinding.ip6PriEndCli;
							ViewUtils.hide(cvServices);
							MaterialCardView cvDiagnostic = (MaterialCardView) viewBinding.ip6PreRede;
							ViewUtils.show(cvDiagnostic);
							servicesFragment.activationAdapter.setFenixFilter(false);
							servicesFragment.servicesAdapter.setFenixFilter(false);
							servicesFragment.diagnosisAdapter.setFenixFilter(false);
						}
					} else {
						ServicesB2bFragment servicesFragment = (ServicesB2bFragment) fragment;
						// Position 0 hands all setup to configureViews instead of setting views
						// here.
						servicesFragment.configureViews();
					}
					return;
				}
		}
	}

	/**
	 * Left empty, like onTabUnselected.
	 */
	@Override
	public final void onTabReselected(TabLayout.Tab tab) {}
}
