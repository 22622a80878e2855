/*
 * Zero-argument factories and actions for a BaseTerminalActivity, selected by kind. Kinds 0 to 2
 * each return a new object built on the terminal: a BottomSheetDialog, an inflated
 * ConnectUsbSheetBinding or a TerminalScriptRunner. Any other kind does UI work instead and
 * returns Unit.
 */
package terminal;

import android.view.LayoutInflater;

import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.ConnectUsbSheetBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.StateBinding;
import app.provisioning.TerminalScriptRunner;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.view.ViewUtils;

public final class TerminalInitializer extends Lambda implements Function0 {
  public final int kind;
  public final BaseTerminalActivity terminal;

  public TerminalInitializer(BaseTerminalActivity baseTerminalActivity, int i) {
    super(0);
    this.kind = i;
    this.terminal = baseTerminalActivity;
  }

  @Override
  public final Object invoke() {
    // Only the last branch assigns unit, and the other branches return directly.
    kotlin.Unit unit;
    switch (this.kind) {
      case 0:
        return new BottomSheetDialog(this.terminal);
      case 1:
        return ConnectUsbSheetBinding.inflate(LayoutInflater.from(this.terminal));
      case 2:
        BaseTerminalActivity baseTerminalActivity = this.terminal;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseTerminalActivity, "ctx");
        return new TerminalScriptRunner(baseTerminalActivity);
      default:
        // This branch requires the terminal to be a FiberTerminalActivity, or the cast throws
        // ClassCastException. It also requires the binding to be assigned, or
        // UninitializedPropertyAccessException is thrown.
        FiberTerminalActivity fiberTerminalActivity = (FiberTerminalActivity) this.terminal;
        RouterTerminalBinding routerTerminalBinding = fiberTerminalActivity.binding;
        if (routerTerminalBinding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The firstView of modelsLayout is made visible and then given FiberTerminalClickListener
        // kind 2, so each call replaces any earlier listener on that button.
        MaterialButton btnNext =
            (MaterialButton) routerTerminalBinding.modelsLayout.firstView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");
        ViewUtils.show(btnNext);
        RouterTerminalBinding routerTerminalBinding2 = fiberTerminalActivity.binding;
        if (routerTerminalBinding2 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((MaterialButton) routerTerminalBinding2.modelsLayout.firstView)
            .setOnClickListener(new FiberTerminalClickListener(fiberTerminalActivity, 2));
        unit = kotlin.Unit.INSTANCE;
        break;
    }
    return unit;
  }
}
