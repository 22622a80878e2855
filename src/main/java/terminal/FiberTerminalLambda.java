/*
 * Single-argument callbacks for FiberTerminalActivity, selected by kind, both returning Unit. Kind
 * 0 expects a String and shows it in an alert whose OK button runs FiberCancelAction. Any other
 * kind expects a Pair and moves the screen to its completion state: it shows the fieldsOrComplete
 * layout, hides the vendor and model layouts, sets RESULT_OK, wires the primary button and logs a
 * router_configuration analytics event. Every binding access rereads activity.binding and throws
 * UninitializedPropertyAccessException while it is still null, so these callbacks must run after
 * the binding is assigned.
 */
package terminal;

import app.loading.AlertDialogHelper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.DialogBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.StateBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.lp.RouterSession;

import app.view.ViewUtils;

public final class FiberTerminalLambda extends Lambda implements Function1 {
  public final int kind;
  public final FiberTerminalActivity activity;

  public FiberTerminalLambda(FiberTerminalActivity fiberTerminalActivity, int i) {
    super(1);
    this.kind = i;
    this.activity = fiberTerminalActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    OrderDetailResultsItem item;
    int i = this.kind;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    FiberTerminalActivity activity = this.activity;
    switch (i) {
      case 0:
        // Shows the received message in a dialog
        String message = (String) obj;
        AlertDialogHelper alertDialogHelper =
            new AlertDialogHelper(activity, message, true, null, 24);
        alertDialogHelper.setPositiveButtonRes(
            br.com.fenvedor.magictool.R.string.ok, new FiberCancelAction(activity, 0));
        alertDialogHelper.build().show();
        return unit;
      default:
        // Switches to the success screen and reports the configured router
        kotlin.Pair result = (kotlin.Pair) obj;
        // Logs come from the first result only. A null or empty results list, or a first item
        // without logs, leaves completeLogs null, and then the log icon stays untouched.
        ArrayList results = activity.getRunner().results;
        String completeLogs =
            (results == null || (item = (OrderDetailResultsItem) kotlin.collections.CollectionsKt.firstOrNull(results)) == null)
                ? null
                : item.getCompleteLogs();
        if (completeLogs != null) {
          RouterTerminalBinding routerTerminalBinding = activity.binding;
          if (routerTerminalBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The contentLayout view of fieldsOrComplete serves as the log icon. It is made visible
          // and, on click, hands completeLogs to SkipConfirmClickListener kind 1.
          ImageView icLog =
              (ImageView) ((DialogBinding) routerTerminalBinding.fieldsOrComplete).contentLayout;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icLog, "icLog");
          ViewUtils.show(icLog);
          RouterTerminalBinding routerTerminalBinding2 = activity.binding;
          if (routerTerminalBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          ((ImageView) ((DialogBinding) routerTerminalBinding2.fieldsOrComplete).contentLayout)
              .setOnClickListener(new SkipConfirmClickListener(activity, completeLogs, 1));
        }
        RouterTerminalBinding routerTerminalBinding3 = activity.binding;
        if (routerTerminalBinding3 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Showing this root and then hiding vendorLayout's scroll root and modelsLayout's root
        // leaves fieldsOrComplete as the only one of these three layouts visible.
        LinearLayoutCompat linearLayoutCompat =
            ((DialogBinding) routerTerminalBinding3.fieldsOrComplete).asLinearLayoutCompat();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
        ViewUtils.show(linearLayoutCompat);
        RouterTerminalBinding routerTerminalBinding4 = activity.binding;
        if (routerTerminalBinding4 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        NestedScrollView nestedScrollView =
            routerTerminalBinding4.vendorLayout.scrollRoot;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getRoot(...)");
        ViewUtils.hide(nestedScrollView);
        RouterTerminalBinding routerTerminalBinding5 = activity.binding;
        if (routerTerminalBinding5 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        RelativeLayout relativeLayout =
            (RelativeLayout) routerTerminalBinding5.modelsLayout.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        ViewUtils.hide(relativeLayout);
        // A caller that started this activity for a result sees RESULT_OK when it finishes, unless
        // the result is set again later.
        activity.setResult(Activity.RESULT_OK);
        RouterTerminalBinding routerTerminalBinding6 = activity.binding;
        if (routerTerminalBinding6 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((MaterialButton) ((DialogBinding) routerTerminalBinding6.fieldsOrComplete).primaryButton)
            .setOnClickListener(new FiberTerminalClickListener(activity, 5));
        // Model and vendor are read from RouterSession.routerConfig at logging time. When it is
        // null, both are stored as null, and status is always success on this path.
        Bundle bundle = new Bundle();
        RouterConfig routerConfig = RouterSession.routerConfig;
        bundle.putString("model", routerConfig != null ? routerConfig.getModel() : null);
        RouterConfig routerConfig2 = RouterSession.routerConfig;
        bundle.putString("vendor", routerConfig2 != null ? routerConfig2.getVendor() : null);
        bundle.putString("status", "success");
        com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("router_configuration", bundle);
        return unit;
    }
  }
}
