/*
 * Click handler for the fiber terminal screen. Mode 0 asks the user to confirm skipping the step
 * named by log, and any other mode opens the log screen showing log under the title Config log. In
 * the confirmation dialog, yes runs FiberCancelAction mode 1, which records the step as not
 * executed and advances, and no runs mode 2, which re-sends the current script.
 */
package terminal;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.log.LogActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import app.loading.AlertDialogHelper;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.wifi.WifiUtils;
import app.view.ViewUtils;
import app.heartbeat.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SkipConfirmClickListener implements View.OnClickListener {
    public final FiberTerminalActivity activity;
    public final String log;
    public final int mode;

    public SkipConfirmClickListener(FiberTerminalActivity fiberTerminalActivity, String str, int i) {
        this.mode = i;
        this.activity = fiberTerminalActivity;
        this.log = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        String str = this.log;
        FiberTerminalActivity fiberTerminalActivity2 = this.activity;
        switch (i) {
            case 0:
                int i2 = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberTerminalActivity2, "this$0");
                if (str != null) {
                    // Upper-cases with Locale.ROOT so the result does not depend on the device
                    // language; a null log stays null and is passed to concatTwo as is.
                    str = str.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
                }
                String strConcatTwo = WifiUtils.concatTwo("Tem certeza que gostaria de pular a ", str, "?");
                AlertDialogHelper alertDialogHelperInstance = new AlertDialogHelper(fiberTerminalActivity2, strConcatTwo, false, null, 24);
                alertDialogHelperInstance.setPositiveButtonRes(R.string.yes, new FiberCancelAction(fiberTerminalActivity2, 1));
                alertDialogHelperInstance.setNegativeButtonRes(R.string.no, new FiberCancelAction(fiberTerminalActivity2, 2));
                // show does not wait for an answer, so the next-step panel is hidden right away,
                // before the user chooses.
                alertDialogHelperInstance.build().show();
                RouterTerminalBinding routerTerminalBinding = fiberTerminalActivity2.binding;
                if (routerTerminalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat nextContent = (LinearLayoutCompat) routerTerminalBinding.vendorLayout.slotC;
                Intrinsics.checkNotNullExpressionValue(nextContent, "nextContent");
                ViewUtils.hide(nextContent);
                return;
            default:
                Intrinsics.checkNotNullParameter(fiberTerminalActivity2, "this$0");
                // In this mode a null log throws here, before the log screen opens.
                Intrinsics.checkNotNullParameter(str, "$log");
                NavigationHelper.startLogActivity(fiberTerminalActivity2, "Config log", str);
                return;
        }
    }
}
