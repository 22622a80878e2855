package app.main2;

import app.async.CoroutineUtils;
import app.chat2.ChatFragment;
import app.feed.HistoryFragment;
import app.feed.OrderHistoryViewModel;
import app.feed.RefreshOrdersCoroutine;
import app.navigation.NavigationItemListener;
import app.ui.HomeFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import androidx.lifecycle.y0_2;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.main.MainActivity;

import app.flow2.a_2;
import app.flow2.b0_2;
import app.flow2.x0_2;

import hb.k_2;

import java.util.Map;

/**
 * Handles navigation item selection and, through b, a map of permission results before the PDF
 * picker opens.
 */
public final class MainActivityHandler implements NavigationItemListener, k_2 {
    public final MainActivity activity;

    public MainActivityHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int defaultConfig = MainActivity.defaultConfig;
        MainActivity mainActivity = this.activity;
        // Service type defaults to "B2C" when unset or null; any other stored value, even in a
        // different case, selects the non-B2C fragments.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("shared_preferences", 0);
        String string = sharedPreferences.getString("config_service_type", "B2C");
        if (string == null) {
            string = "B2C";
        }
        boolean isB2c = string.equals("B2C");
        int itemId = menuItem.getItemId();
        b0_2 fragment = null;
        if (itemId == R.id.menu_home) {
            x0_2 fragmentManager = mainActivity.userName;
            // getClass() serves only as a null check, so a null fragment manager throws here
            // before any transaction is built.
            fragmentManager.getClass();
            a_2 fragmentTransaction = new a_2(fragmentManager);
            fragmentTransaction.h(mainActivity.currentFragment);
            HomeFragment homeFragment = mainActivity.circuitItemLazy;
            fragmentTransaction.k(homeFragment);
            fragmentTransaction.e(false);
            // currentFragment must hold whatever was last passed to k, because the next selection
            // passes it to h.
            mainActivity.currentFragment = homeFragment;
            return true;
        } else if (itemId == R.id.menu_services) {
            if (isB2c) {
                fragment = mainActivity.themeManager;
            } else {
                fragment = mainActivity.otherServicesFragment;
            }
            x0_2 fragmentManager2 = mainActivity.userName;
            fragmentManager2.getClass();
            a_2 fragmentTransaction2 = new a_2(fragmentManager2);
            fragmentTransaction2.h(mainActivity.currentFragment);
            fragmentTransaction2.k(fragment);
            fragmentTransaction2.e(false);
            mainActivity.currentFragment = fragment;
            return true;
        } else if (itemId == R.id.menu_history) {
            if (isB2c) {
                fragment = mainActivity.progressAnimator;
            } else {
                fragment = mainActivity.otherHistoryFragment;
            }
            x0_2 fragmentManager3 = mainActivity.userName;
            fragmentManager3.getClass();
            a_2 fragmentTransaction3 = new a_2(fragmentManager3);
            fragmentTransaction3.h(mainActivity.currentFragment);
            fragmentTransaction3.k(fragment);
            fragmentTransaction3.e(false);
            mainActivity.currentFragment = fragment;
            HistoryFragment historyFragment = null;
            // Orders refresh on every history selection, but only when the chosen fragment is a
            // HistoryFragment; otherwise no refresh starts.
            if (fragment instanceof HistoryFragment) {
                historyFragment = (HistoryFragment) fragment;
            }
            if (historyFragment != null) {
                OrderHistoryViewModel viewModel = historyFragment.getViewModel();
                viewModel.getClass();
                CoroutineUtils.launch(y0_2.f(viewModel), null, new RefreshOrdersCoroutine(viewModel, null), 3);
            }
            return true;
        } else if (itemId != R.id.menu_chat) {
            return false;
        } else {
            ChatFragment chatFragment = mainActivity.checkProgrammingPending;
            x0_2 fragmentManager4 = mainActivity.userName;
            fragmentManager4.getClass();
            a_2 fragmentTransaction4 = new a_2(fragmentManager4);
            fragmentTransaction4.h(mainActivity.currentFragment);
            fragmentTransaction4.k(chatFragment);
            fragmentTransaction4.e(false);
            mainActivity.currentFragment = chatFragment;
            return true;
        }
    }

    // Opens the PDF picker once every requested permission has been granted.
    @Override
    public final void b(Object obj) {
        // Unchecked cast: the map must hold non-null Boolean values, since unboxing a null value
        // throws here, outside the try.
        Map<String, Boolean> map = (Map) obj;
        int defaultConfig = MainActivity.defaultConfig;
        MainActivity mainActivity = this.activity;
        // A single denial stops here, while an empty map passes every check and opens the picker.
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                return;
            }
        }
        // Exceptions from onPermissionsGranted or from building and launching the intent are
        // dropped without logging.
        try {
            mainActivity.onPermissionsGranted();
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("application/pdf");
            try {
                // The result comes back to the activity under request code 123.
                mainActivity.startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                Log.e("PICKER", "Error - " + e.getMessage());
            }
        } catch (Exception unused) {
        }
    }
}
