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
import extensions.ViewExtensions;
import app.feed.HistoryFragment;
import app.services.ServicesB2bFragment;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * tabGroup fixes which binding and fragment the casts expect: 0 is MenuBinding with ChatFragment,
 * 1 is ItemViewBinding with HistoryFragment, anything else is SoldeDexBinding with
 * ServicesB2bFragment. A mismatched pair throws ClassCastException.
 */
public final class TabSelectionListener implements rb.d_2 {

	public final int tabGroup;
	public final androidx.viewbinding.ViewBinding tabHost;
	public final Fragment fragment;

	public TabSelectionListener(androidx.viewbinding.ViewBinding tabHost, Fragment fragment, int tabGroup) {
		this.tabGroup = tabGroup;
		this.tabHost = tabHost;
		this.fragment = fragment;
	}

	/**
	 * Left empty; only b reacts to the tab.
	 */
	@Override
	public final void a() {}

	@Override
	public final void b(rb.f_2 tab) {
		int tabGroup = this.tabGroup;
		Fragment fragment = this.fragment;
		androidx.viewbinding.ViewBinding tabHost = this.tabHost;
		switch (tabGroup) {
			case 0:
				{
					// Only positions 0 and 1 are handled; any other position changes nothing.
					int selectedTabPosition = ((TabLayout) ((MenuBinding) tabHost).tabLayout).getSelectedTabPosition();
					if (selectedTabPosition != 0) {
						if (selectedTabPosition == 1) {
							ChatFragment chatFragment = (ChatFragment) fragment;
							MenuBinding binding = chatFragment.binding;
							RelativeLayout rlNotificationContent = (RelativeLayout) binding.rlNotificationContent;
							ViewExtensions.show(rlNotificationContent);
							MenuBinding binding1 = chatFragment.binding;
							LinearLayoutCompat llChatDani = (LinearLayoutCompat) binding1.llChatDani;
							ViewExtensions.hide(llChatDani);
							ChatViewModel viewModel = (ChatViewModel) chatFragment.viewModel.getValue();
							// Orders are requested again on every selection of the second tab, not
							// only the first time.
							zb.b_2.H(ViewModelKt.getViewModelScope(viewModel), null, new LoadOrdersCoroutine(viewModel, null), 3);
						}
					} else {
						ChatFragment chatFragment = (ChatFragment) fragment;
						MenuBinding binding = chatFragment.binding;
						RelativeLayout rlNotificationContent = (RelativeLayout) binding.rlNotificationContent;
						ViewExtensions.hide(rlNotificationContent);
						MenuBinding binding1 = chatFragment.binding;
						LinearLayoutCompat llChatDani = (LinearLayoutCompat) binding1.llChatDani;
						ViewExtensions.show(llChatDani);
					}
					return;
				}
			case 1:
				{
					int selectedTabPosition = ((TabLayout) ((ItemViewBinding) tabHost).secondView).getSelectedTabPosition();
					if (selectedTabPosition != 0) {
						if (selectedTabPosition == 1) {
							HistoryFragment historyFragment = (HistoryFragment) fragment;
							// trackingType is switched together with the list rendered for it.
							historyFragment.trackingType = TrackingType.IAT;
							HistoryFragment.renderOrders(historyFragment, (List) historyFragment.getViewModel().iatOrdersLiveData.d());
						}
					} else {
						HistoryFragment historyFragment = (HistoryFragment) fragment;
						historyFragment.trackingType = TrackingType.HPSD;
						HistoryFragment.renderOrders(historyFragment, (List) historyFragment.getViewModel().hpsdOrdersLiveData.d());
					}
					return;
				}
			default:
				{
					int selectedTabPosition = ((TabLayout) ((SoldeDexBinding) tabHost).resultsContent).getSelectedTabPosition();
					if (selectedTabPosition != 0) {
						if (selectedTabPosition == 1) {
							ServicesB2bFragment servicesFragment = (ServicesB2bFragment) fragment;
							SoldeDexBinding viewBinding = servicesFragment.binding;
							HeaderSmall toolbar = (HeaderSmall) viewBinding.toolbar;
							String title = servicesFragment.q(R.string.services);
							toolbar.setTitle(title);
							MaterialCardView cvServices = (MaterialCardView) viewBinding.cvServices;
							ViewExtensions.hide(cvServices);
							MaterialCardView cvDiagnostic = (MaterialCardView) viewBinding.cvDiagnostic;
							ViewExtensions.show(cvDiagnostic);
							// The filter is cleared on all three adapters together so they stay in
							// step.
							servicesFragment.activationAdapter.setFenixFilter(false);
							servicesFragment.servicesAdapter.setFenixFilter(false);
							servicesFragment.diagnosisAdapter.setFenixFilter(false);
						}
					} else {
						ServicesB2bFragment servicesFragment = (ServicesB2bFragment) fragment;
						// Tab 0 restores its layout through configureViews rather than repeating
						// the tab 1 steps in reverse.
						servicesFragment.configureViews();
					}
					return;
				}
		}
	}

	/**
	 * Left empty, like a.
	 */
	@Override
	public final void c() {}
}
