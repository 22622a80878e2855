package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the two B2B certification screens: the start screen (kind 0, activity_b2b_certification:
 * add device, certify, device list) and the result screen (kind 1: back, finish, steps).
 */
public final class CertScreenBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final View secondaryAction;
    public final View primaryAction;
    public final View content;
    public final View title;
    public final View toolbar;
    /** The result screen's step list (content) and its finish button (primaryAction). */
    public final View stepsContainer;
    public final View actionButton;

    public CertScreenBinding(ConstraintLayout rootView, View secondaryAction, View primaryAction, View content,
            View title, View toolbar, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.secondaryAction = secondaryAction;
        this.primaryAction = primaryAction;
        this.content = content;
        this.title = title;
        this.toolbar = toolbar;
        this.stepsContainer = content;
        this.actionButton = primaryAction;
    }

    public CertScreenBinding(ConstraintLayout rootView, View secondaryAction, View primaryAction, View content,
            View title, View toolbar) {
        this(rootView, secondaryAction, primaryAction, content, title, toolbar, 1);
    }

    public ConstraintLayout root() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
