package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.R;

/** View binding of res/layout/activity_splash_screen.xml. */
public final class ActivitySplashScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivitySplashScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashScreenBinding((FrameLayout) inflater.inflate(R.layout.activity_splash_screen, null, false));
    }
}
