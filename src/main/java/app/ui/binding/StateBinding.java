package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

/**
 * One root plus three child views. Their meaning depends on which bind or inflate method built the
 * binding.
 */
public final class StateBinding implements ViewBinding {
    // Tells which layout this binding wraps and so how the root view is cast.
    public final int layoutType;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /** The text of the row or panel (thirdView), under the name the terminal screens read it by. */
    public final View textView;
    /** The terminal loading panel (type 8): its animation and message. Null in the other layouts. */
    public LottieAnimationView loadingAnimation;
    public AppCompatTextView loadingText;

    public StateBinding(ViewGroup root, View firstView, View secondView, View thirdView, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.textView = thirdView;
        if (layoutType == 8) {
            this.loadingAnimation = (LottieAnimationView) secondView;
            this.loadingText = (AppCompatTextView) thirdView;
        }
    }

    /** The coverage screens bind their header (back, repeater, title) under this name. */
    public static StateBinding bind(View rootView) {
        return bindRepeaterScreen(rootView);
    }

    /**
     * Type 3. The root must be a ConstraintLayout, the type that getRoot() and asConstraintLayout expect
     * for 3.
     */
    public static StateBinding bindRepeaterScreen(View rootView) {
        int i = R.id.iv_header_back;
        AppCompatImageView ivHeaderBack = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
        if (ivHeaderBack != null) {
            i = R.id.repeater;
            Repeater repeater = (Repeater) AppUtils.findChildViewById(rootView, i);
            if (repeater != null) {
                i = R.id.tv_header_title;
                AppCompatTextView tvHeaderTitle = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvHeaderTitle != null) {
                    return new StateBinding((ConstraintLayout) rootView, ivHeaderBack, repeater, tvHeaderTitle, 3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The terminal screens bind their loading include under this name. */
    public static StateBinding bindLoading(View rootView) {
        return bindLoadingMessage(rootView);
    }

    /**
     * Type 8 has no case in getRoot() and reaches the default, which casts to RelativeLayout. Any type
     * above 7 is treated the same way.
     */
    public static StateBinding bindLoadingMessage(View rootView) {
        int i = R.id.btn_next;
        MaterialButton btnNext = (MaterialButton) AppUtils.findChildViewById(rootView, i);
        if (btnNext != null) {
            i = R.id.loading_animation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) AppUtils.findChildViewById(rootView, i);
            if (loadingAnimation != null) {
                i = R.id.tv_loading_msg;
                AppCompatTextView tvLoadingMsg = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvLoadingMsg != null) {
                    return new StateBinding((RelativeLayout) rootView, btnNext, loadingAnimation, tvLoadingMsg, 8);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The terminal screens inflate their state rows under this name. */
    public static StateBinding inflateTerminalState(LayoutInflater inflater) {
        return inflateTerminalStateItem(inflater);
    }

    /**
     * Type 7, inflated with no parent. The caller attaches the root, whose class must be
     * LinearLayoutCompat for getRoot().
     */
    public static StateBinding inflateTerminalStateItem(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.terminal_state_item, null, false);
        int i = R.id.img_state;
        AppCompatImageView imgState = (AppCompatImageView) AppUtils.findChildViewById(rootView, i);
        if (imgState != null) {
            i = R.id.item_progress;
            ProgressBar progress = (ProgressBar) AppUtils.findChildViewById(rootView, i);
            if (progress != null) {
                i = R.id.tv_message;
                AppCompatTextView tvMessage = (AppCompatTextView) AppUtils.findChildViewById(rootView, i);
                if (tvMessage != null) {
                    return new StateBinding((LinearLayoutCompat) rootView, imgState, progress, tvMessage, 7);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Type 2 returns a MaterialCardView and type 6 returns a plain LinearLayout, which is not
        // a LinearLayoutCompat. The default returns a RelativeLayout.
        switch (layoutType) {
            case 0:
                return asLinearLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return (MaterialCardView) root;
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asConstraintLayout();
            case 6:
                return (LinearLayout) root;
            case 7:
                return asLinearLayout();
            default:
                return (RelativeLayout) root;
        }
    }

    /**
     * Both branches cast root; the case for type 0 changes nothing.
     */
    public final LinearLayoutCompat asLinearLayout() {
        switch (layoutType) {
            case 0:
                return (LinearLayoutCompat) root;
            default:
                return (LinearLayoutCompat) root;
        }
    }

    /**
     * All branches cast root to ConstraintLayout, so callers must only use this for types whose
     * root is one.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (layoutType) {
            case 1:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
