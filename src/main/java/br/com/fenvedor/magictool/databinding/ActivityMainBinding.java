package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvedor.magictool.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main: the fragment container above the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View bottomNavigation;
    public final FrameLayout container;

    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, FrameLayout container) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
        if (bottomNavigation != null) {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                return new ActivityMainBinding((ConstraintLayout) view, bottomNavigation, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
