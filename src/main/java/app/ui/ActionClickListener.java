/*
 * Handles a click in one of two ways, chosen by the mode given at construction. Mode 0 opens the
 * user details screen from the fragment's context. Any other mode starts the logout job in the
 * settings view model's coroutine scope.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.ViewModelKt;


import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int dialogMode;
    public final HomeFragment dialog;

    public ActionClickListener(HomeFragment dialog, int model) {
        this.dialogMode = model;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is singled out; every other value, not just 1, falls to the logout branch.
        switch (dialogMode) {
            case 0:
                int BASE_FLAG = HomeFragment.BASE_FLAG;
                HomeFragment homeFragment = dialog;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here.
                homeFragment.startActivity(UserDetailsActivity.Companion.createIntent(homeFragment.requireContext()));
                return;
            default:
                int BASE_FLAG2 = HomeFragment.BASE_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SettingsViewModel viewModel = dialog.getViewModel();
                viewModel.getClass();
                // The job runs in viewModelScope, so it is cancelled with the view model rather
                // than with the click or the fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LogoutJobKt.logoutJob(viewModel, continuation));
                return;
        }
    }
}
