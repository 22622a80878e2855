package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.equality.AppUtils;

/**
 * One binding class serves several dialog layouts. Each factory puts its views into the same six
 * generic fields, so a field's name does not say which view it holds; the factory that built the
 * instance does. viewType must match the root's real class, because getRoot and the as* accessors
 * cast on it.
 */
public final class DialogBinding implements ViewBinding {

    public final ViewGroup rootView;

    public final View contentLayout;
    public final View footerView;
    public final View headerView;
    public final View primaryButton;
    public final View secondaryButton;

    // Layout variant held by this binding; decides the type of the root view.
    public final int viewType;

    /**
     * The same five slots under the names the list rows read them by (the Wi-Fi host row and the
     * device row of MultiTypeListAdapter): firstView the primary slot, secondView the content,
     * thirdView the footer, fourthView the secondary slot, fifthView the header.
     */
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;
    public View fifthView;
    /**
     * The terminal completion include (bindLoadingView) under the names the terminal screens read:
     * the log icon, the result animation, the message and the finish button. Null in the other
     * layouts.
     */
    public ImageView icLog;
    public LottieAnimationView lottieAnimation;
    public AppCompatTextView tvMessage;
    public AppCompatTextView messageText;
    public MaterialButton btnDone;
    public MaterialButton continueButton;

    /**
     * Each argument goes to the field of the same name, and the caller picks viewType. The root
     * must be the class getRoot expects for that value, e.g. 5 a CardView, 7 a ConstraintLayout,
     * 12 a LinearLayoutCompat, or getRoot throws ClassCastException.
     */
    public DialogBinding(ViewGroup rootView, MaterialButton primaryButton,
            View secondaryButton, View headerView, View footerView, View contentLayout,
            int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        nameSlots();
    }

    public DialogBinding(ViewGroup rootView, AppCompatTextView contentLayout,
            TextView secondaryButton, AppCompatTextView primaryButton,
            AppCompatTextView headerView, AppCompatTextView footerView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        nameSlots();
    }

    /**
     * Here the first view argument is stored as secondaryButton and the second as primaryButton.
     */
    public DialogBinding(ViewGroup rootView, AppCompatImageView primaryButton, View secondaryButton,
            ViewGroup headerView, AppCompatTextView contentLayout, View footerView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.secondaryButton = primaryButton;
        this.primaryButton = secondaryButton;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        nameSlots();
    }

    /**
     * Fixed at viewType 1, so getRoot returns the ConstraintLayout root.
     */
    public DialogBinding(ConstraintLayout rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, LinearLayoutCompat headerView,
            AppCompatTextView contentLayout, HeaderSmall footerView) {
        viewType = 1;
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        nameSlots();
    }

    /**
     * Fixed at viewType 10; the first image view is stored as secondaryButton and the second as
     * primaryButton.
     */
    public DialogBinding(ConstraintLayout rootView, AppCompatImageView primaryButton,
            AppCompatImageView secondaryButton, AppCompatTextView contentLayout,
            AppCompatTextView headerView, AppCompatTextView footerView) {
        viewType = 10;
        this.rootView = rootView;
        this.secondaryButton = primaryButton;
        this.primaryButton = secondaryButton;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        nameSlots();
    }

    /**
     * Fixed at viewType 3, which getRoot casts as LinearLayoutCompat.
     */
    public DialogBinding(LinearLayoutCompat rootView, HeaderSmall footerView,
            HguInfo secondaryButton, RecyclerView primaryButton, RecyclerView headerView,
            NestedScrollView contentLayout) {
        viewType = 3;
        this.rootView = rootView;
        this.footerView = footerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        nameSlots();
    }

    /** The HGU configuration screen binds its completion include under this name. */
    public static DialogBinding bind(View view) {
        return bindLoadingView(view);
    }

    /**
     * Binds an already inflated view whose root is a LinearLayoutCompat (viewType 12). Fields:
     * primaryButton btn_finish, secondaryButton btn_retry, headerView ic_log, footerView
     * lt_animation, contentLayout tv_loading_msg.
     */
    public static DialogBinding bindLoadingView(View view) {
        // i always holds the id being looked up, so the exception below names the first child not
        // found, and later ids are not searched.
        int i = R.id.btn_finish;
        MaterialButton btnFinish = AppUtils.findChildViewById(view, R.id.btn_finish);
        if (btnFinish != null) {
            i = R.id.btn_retry;
            MaterialButton btnRetry = AppUtils.findChildViewById(view, R.id.btn_retry);
            if (btnRetry != null) {
                i = R.id.ic_log;
                ImageView icLog = AppUtils.findChildViewById(view, R.id.ic_log);
                if (icLog != null) {
                    i = R.id.lt_animation;
                    LottieAnimationView lottieAnim = AppUtils.findChildViewById(view, R.id.lt_animation);
                    if (lottieAnim != null) {
                        i = R.id.tv_loading_msg;
                        AppCompatTextView loadingText = AppUtils.findChildViewById(view, R.id.tv_loading_msg);
                        if (loadingText != null) {
                            DialogBinding binding = new DialogBinding((LinearLayoutCompat) view, btnFinish, btnRetry, icLog, lottieAnim, loadingText, 12);
                            binding.icLog = icLog;
                            binding.lottieAnimation = lottieAnim;
                            binding.tvMessage = loadingText;
                            binding.messageText = loadingText;
                            binding.btnDone = btnFinish;
                            binding.continueButton = btnFinish;
                            return binding;
                        }
                    }
                }
            }
        }
        // A missing child throws instead of returning null, so a binding is never partly filled.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Root must be a ConstraintLayout (viewType 7). Fields: primaryButton bt_continue,
     * secondaryButton cl_login, headerView cl_steps, footerView header, contentLayout loading.
     */
    public static DialogBinding bindLoginView(View view) {
        int i = R.id.bt_continue;
        MaterialButton btContinue = AppUtils.findChildViewById(view, R.id.bt_continue);
        if (btContinue != null) {
            i = R.id.cl_login;
            LinearLayoutCompat clLogin = AppUtils.findChildViewById(view, R.id.cl_login);
            if (clLogin != null) {
                i = R.id.cl_steps;
                LinearLayoutCompat clSteps = AppUtils.findChildViewById(view, R.id.cl_steps);
                if (clSteps != null) {
                    i = R.id.header;
                    HeaderSmall header = AppUtils.findChildViewById(view, R.id.header);
                    if (header != null) {
                        i = R.id.loading;
                        Loading loading = AppUtils.findChildViewById(view, R.id.loading);
                        if (loading != null) {
                            return new DialogBinding((ConstraintLayout) view, btContinue, clLogin, clSteps, header, loading, 7);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates dialog_gpon_input with a CardView root (viewType 5). Fields: primaryButton
     * bt_negative, secondaryButton bt_positive, headerView title, footerView edt_gpon,
     * contentLayout bt_scanner (the serial dialogs read the title and the scan button so).
     */
    public static DialogBinding inflateGponInput(LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied here; they take effect only
        // once the caller adds getRoot() to a container.
        View view = inflater.inflate(R.layout.dialog_gpon_input, null, false);
        int i = R.id.bt_negative;
        MaterialButton btNegative = AppUtils.findChildViewById(view, R.id.bt_negative);
        if (btNegative != null) {
            i = R.id.bt_positive;
            MaterialButton btPositive = AppUtils.findChildViewById(view, R.id.bt_positive);
            if (btPositive != null) {
                i = R.id.bt_scanner;
                MaterialButton btScanner = AppUtils.findChildViewById(view, R.id.bt_scanner);
                if (btScanner != null) {
                    i = R.id.edt_gpon;
                    EditText textInputEditText = AppUtils.findChildViewById(view, R.id.edt_gpon);
                    if (textInputEditText != null) {
                        i = R.id.title;
                        AppCompatTextView titleText = AppUtils.findChildViewById(view, R.id.title);
                        if (titleText != null) {
                            return new DialogBinding((CardView) view, btNegative, btPositive, titleText, textInputEditText, btScanner, 5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Any value outside 0 to 12 falls to the LinearLayoutCompat cast.
        switch (viewType) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asLinearLayoutCompat();
            case 3:
                return asLinearLayoutCompat();
            case 4:
                return asLinearLayoutCompat();
            case 5:
                return asCardView();
            case 6:
                return asLinearLayoutCompat();
            case 7:
                return asConstraintLayout();
            case 8:
                return asCardView();
            case 9:
                return asLinearLayoutCompat();
            case 10:
                return asConstraintLayout();
            case 11:
                // Only type 11 casts to LinearLayout rather than LinearLayoutCompat.
                return (LinearLayout) rootView;
            case 12:
                return asLinearLayoutCompat();
            default:
                return asLinearLayoutCompat();
        }
    }

    /**
     * Every branch makes the same cast, so a root of another class throws ClassCastException
     * whatever viewType is.
     */
    public final LinearLayoutCompat asLinearLayoutCompat() {
        switch (viewType) {
            case 2:
                return (LinearLayoutCompat) rootView;
            case 3:
                return (LinearLayoutCompat) rootView;
            case 4:
                return (LinearLayoutCompat) rootView;
            case 6:
                return (LinearLayoutCompat) rootView;
            case 9:
                return (LinearLayoutCompat) rootView;
            case 12:
                return (LinearLayoutCompat) rootView;
            default:
                return (LinearLayoutCompat) rootView;
        }
    }

    /**
     * Both branches cast alike; a non-CardView root throws ClassCastException.
     */
    public final CardView asCardView() {
        switch (viewType) {
            case 5:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * All branches cast alike; a non-ConstraintLayout root throws ClassCastException.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    private void nameSlots() {
        firstView = primaryButton;
        secondView = contentLayout;
        thirdView = footerView;
        fourthView = secondaryButton;
        fifthView = headerView;
    }
}
