/*
 * Kotlin one-argument function that the terminal activity uses to react to three kinds of script
 * events, chosen by type. Type 0 takes a Boolean and, when it is true, disconnects and shows a
 * duplicate-IP error dialog whose button leaves the screen. Type 1 takes a message string and
 * shows it in a dialog whose OK button disconnects and finishes. Any other type takes a Pair of a
 * success flag and a message, turns the screen into its completion panel, wires the log and done
 * buttons and sends an analytics event.
 */
package app.cisco.terminal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.DialogBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.StateBinding;
import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;
import app.lp.RouterSession;
import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Handles terminal script result events
 */
public final class TerminalResultHandler extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int type;

    public final CiscoTerminalActivity activity;

    public TerminalResultHandler(CiscoTerminalActivity ciscoTerminalActivity, int type) {
        super(1);
        this.type = type;
        this.activity = ciscoTerminalActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int animation = R.raw.error_anim;
        CiscoTerminalActivity ciscoTerminalActivity = this.activity;
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null value fails this check; false does nothing and returns Unit.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool) {
                    CiscoTerminalActivity.Companion companion = CiscoTerminalActivity.Companion;
                    ciscoTerminalActivity.disconnectDevice();
                    // The message says, in Portuguese, that a duplicate IP was found on the
                    // network and that the CO should be contacted.
                    AnimatedAlertDialog animatedAlertDialog = new AnimatedAlertDialog(ciscoTerminalActivity, "Falha de IP duplicado na rede. Favor entrar em contato com o CO", false);
                    // The Voltar button runs TerminalActionCallback type 3, which reports
                    // RESULT_OK and finishes without a second disconnect.
                    AnimatedAlertDialog.setPositiveButtonOptional(animatedAlertDialog, "Voltar", new TerminalActionCallback(ciscoTerminalActivity, 3), 2);
                    animatedAlertDialog.setAnimation(R.raw.error_anim);
                    animatedAlertDialog.show();
                    animatedAlertDialog.showDialog();
                }
                return unit;
            case 1:
                String str = (String) obj;
                // The dialog's OK button runs TerminalActionCallback type 0, which disconnects,
                // reports RESULT_OK and finishes.
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(ciscoTerminalActivity, str, true, null, 24);
                alertDialogHelper.setPositiveButtonRes(R.string.ok, new TerminalActionCallback(ciscoTerminalActivity, 0));
                alertDialogHelper.build().show();
                return unit;
            default:
                // The Pair's first value must be a non-null Boolean and its second a CharSequence,
                // or the casts below throw.
                kotlin.Pair pair = (kotlin.Pair) obj;
                ArrayList results = ciscoTerminalActivity.getViewModel().results;
                OrderDetailResultsItem item;
                String completeLogs;
                // Only the first result's complete log is used. A null or empty result list, or a
                // null log, skips the log icon entirely.
                if (results != null && (item = (OrderDetailResultsItem) kotlin.collections.CollectionsKt.firstOrNull(results)) != null) {
                    completeLogs = item.getCompleteLogs();
                } else {
                    completeLogs = null;
                }
                if (completeLogs != null) {
                    RouterTerminalBinding routerTerminalBinding = ciscoTerminalActivity.binding;
                    if (routerTerminalBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon is shown and bound to SkipOrLogClickListener's non-zero type, which
                    // opens the log screen with this text.
                    ImageView icLog = ((DialogBinding) routerTerminalBinding.fieldsOrComplete).icLog;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icLog, "icLog");
                    ViewUtils.show(icLog);
                    RouterTerminalBinding routerTerminalBinding2 = ciscoTerminalActivity.binding;
                    if (routerTerminalBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DialogBinding) routerTerminalBinding2.fieldsOrComplete).icLog.setOnClickListener(new SkipOrLogClickListener(ciscoTerminalActivity, completeLogs, 1));
                }
                // binding is read again before each view access, and an unset binding throws
                // Kotlin's uninitialized-property exception at the first of these reads.
                RouterTerminalBinding routerTerminalBinding3 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The completion panel is shown while the terminal scroll view and the model
                // picker are hidden, leaving only the result on screen.
                LinearLayoutCompat root = ((DialogBinding) routerTerminalBinding3.fieldsOrComplete).asLinearLayoutCompat();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewUtils.show(root);
                RouterTerminalBinding routerTerminalBinding4 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView root2 = routerTerminalBinding4.vendorLayout.scrollView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewUtils.hide(root2);
                RouterTerminalBinding routerTerminalBinding5 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout root3 = (RelativeLayout) routerTerminalBinding5.modelsLayout.root;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                ViewUtils.hide(root3);
                // The animation starts as error_anim and switches to check only when the flag is
                // true; for example, Pair(false, msg) keeps the error animation.
                if ((Boolean) pair.getFirst()) {
                    animation = R.raw.check;
                }
                RouterTerminalBinding routerTerminalBinding6 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DialogBinding) routerTerminalBinding6.fieldsOrComplete).lottieAnimation.setAnimation(animation);
                RouterTerminalBinding routerTerminalBinding7 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DialogBinding) routerTerminalBinding7.fieldsOrComplete).tvMessage.setText((CharSequence) pair.getSecond());
                // RESULT_OK is set in both outcomes; the flag changes only the animation.
                ciscoTerminalActivity.setResult(Activity.RESULT_OK);
                // The done button gets TerminalClickListener type 5, whose default branch
                // disconnects, reports RESULT_OK and finishes.
                RouterTerminalBinding routerTerminalBinding8 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DialogBinding) routerTerminalBinding8.fieldsOrComplete).btnDone.setOnClickListener(new TerminalClickListener(ciscoTerminalActivity, 5));
                // The event records the session's model and vendor, either of which may be null,
                // and a status fixed at success whatever the flag.
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = RouterSession.routerConfig;
                bundle.putString("model", routerConfig != null ? routerConfig.getModel() : null);
                RouterConfig routerConfig2 = RouterSession.routerConfig;
                bundle.putString("vendor", routerConfig2 != null ? routerConfig2.getVendor() : null);
                bundle.putString("status", "success");
                // Sent through Firebase Analytics under the event name router_configuration.
                com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("router_configuration", bundle);
                return unit;
        }
    }
}
