/*
 * Switches the visible tab fragment when a bottom-navigation item is selected, and opens a PDF
 * picker after a permission request. Each tab branch hides activity.currentFragment, shows the
 * target and commits, then stores the target as currentFragment so the next selection hides the
 * right one. The services and history tabs choose between two fragments by the service type kept
 * in private shared preferences. Showing a HistoryFragment also starts an order refresh. The
 * permission callback checks every result before calling the activity's grant hook and starting a
 * PDF GET_CONTENT picker.
 */
package app.main2;

import kotlinx.coroutines.BuildersKt;
import app.chat2.ChatFragment;
import app.feed.HistoryFragment;
import app.feed.OrderHistoryViewModel;
import app.feed.RefreshOrdersCoroutineKt;
import com.google.android.material.navigation.NavigationBarView;
import app.ui.HomeFragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.main.MainActivity;

import java.util.Map;

/**
 * Handles navigation item selection and, through onActivityResult, a map of permission results before the PDF
 * picker opens.
 */
public final class MainActivityHandler implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Map<String, Boolean>> {
    public final MainActivity activity;

    public MainActivityHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int defaultConfig = MainActivity.defaultConfig;
        MainActivity mainActivity = this.activity;
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        // A missing key reads as "B2C"; any other stored value selects the alternative services
        // and history fragments.
        String string = sharedPreferences.getString("config_service_type", "B2C");
        // Treats a stored null as B2C, which keeps the equals call below from throwing.
        if (string == null) {
            string = "B2C";
        }
        boolean isB2c = string.equals("B2C");
        int itemId = menuItem.getItemId();
        Fragment fragment = null;
        if (itemId == R.id.menu_home) {
            FragmentManager fragmentManager = mainActivity.userName;
            // getClass() on a null manager throws NullPointerException here, before any
            // transaction is begun.
            fragmentManager.getClass();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(mainActivity.currentFragment);
            HomeFragment homeFragment = mainActivity.circuitItemLazy;
            fragmentTransaction.show(homeFragment);
            fragmentTransaction.commit();
            // Without this update the next selection would hide a stale fragment and leave this
            // one visible.
            mainActivity.currentFragment = homeFragment;
            return true;
        } else if (itemId == R.id.menu_services) {
            if (isB2c) {
                fragment = mainActivity.themeManager;
            } else {
                fragment = mainActivity.otherServicesFragment;
            }
            FragmentManager fragmentManager2 = mainActivity.userName;
            fragmentManager2.getClass();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.hide(mainActivity.currentFragment);
            fragmentTransaction2.show(fragment);
            fragmentTransaction2.commit();
            mainActivity.currentFragment = fragment;
            return true;
        } else if (itemId == R.id.menu_history) {
            if (isB2c) {
                fragment = mainActivity.progressAnimator;
            } else {
                fragment = mainActivity.otherHistoryFragment;
            }
            FragmentManager fragmentManager3 = mainActivity.userName;
            fragmentManager3.getClass();
            FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
            fragmentTransaction3.hide(mainActivity.currentFragment);
            fragmentTransaction3.show(fragment);
            fragmentTransaction3.commit();
            mainActivity.currentFragment = fragment;
            HistoryFragment historyFragment = null;
            // The refresh runs only when the shown fragment is a HistoryFragment; any other
            // fragment is just shown.
            if (fragment instanceof HistoryFragment) {
                historyFragment = (HistoryFragment) fragment;
            }
            if (historyFragment != null) {
                OrderHistoryViewModel viewModel = historyFragment.getViewModel();
                viewModel.getClass();
                // Launching in viewModelScope ties the refresh to the view model, which cancels it
                // when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshOrdersCoroutineKt.RefreshOrdersCoroutine(viewModel, continuation));
            }
            return true;
        } else if (itemId != R.id.menu_chat) {
            // Returning false for an unknown item tells NavigationBarView not to mark it as
            // selected.
            return false;
        } else {
            ChatFragment chatFragment = mainActivity.checkProgrammingPending;
            FragmentManager fragmentManager4 = mainActivity.userName;
            fragmentManager4.getClass();
            FragmentTransaction fragmentTransaction4 = fragmentManager4.beginTransaction();
            fragmentTransaction4.hide(mainActivity.currentFragment);
            fragmentTransaction4.show(chatFragment);
            fragmentTransaction4.commit();
            mainActivity.currentFragment = chatFragment;
            return true;
        }
    }

    // Opens the PDF picker once every requested permission has been granted.
    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        Map<String, Boolean> map = obj;
        int defaultConfig = MainActivity.defaultConfig;
        MainActivity mainActivity = this.activity;
        // Any false result returns before the picker opens; an empty map passes the loop, so the
        // picker still opens.
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (!entry.getValue().booleanValue()) {
                return;
            }
        }
        try {
            // The activity's grant hook runs before the picker intent is built and started.
            mainActivity.onPermissionsGranted();
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("application/pdf");
            try {
                // The chosen PDF comes back through the activity's onActivityResult with request
                // code 123.
                mainActivity.startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                Log.e("PICKER", "Error - " + e.getMessage());
            }
        } catch (Exception unused) {
        }
    }
}
