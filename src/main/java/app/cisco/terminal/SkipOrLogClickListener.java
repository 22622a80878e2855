/*
 * Click listener for two buttons of the terminal screen, chosen by type. Type 0 asks the user to
 * confirm skipping the step named by text and wires the answers to TerminalActionCallback. Yes
 * runs callback 1, which records the step as not executed and moves on, and no runs callback 2,
 * which calls startScript. Any other type opens the log screen titled Config log and shows text
 * there.
 */
package app.cisco.terminal;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.log.LogActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;

import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.loading.AlertDialogHelper;
import app.heartbeat.NavigationHelper;
import app.view.ViewUtils;

import java.util.Locale;

public final class SkipOrLogClickListener implements View.OnClickListener {

    public final int type;

    public final CiscoTerminalActivity activity;

    public final String text;

    public SkipOrLogClickListener(CiscoTerminalActivity ciscoTerminalActivity, String str, int type) {
        this.type = type;
        this.activity = ciscoTerminalActivity;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        String str = this.text;
        CiscoTerminalActivity activity = this.activity;
        switch (type) {
            case 0:
                CiscoTerminalActivity.Companion companion = CiscoTerminalActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Upper-casing uses Locale.ROOT, so the result does not depend on the device
                // language. A null text is left as is, and string concatenation renders it as null
                // in the question.
                if (str != null) {
                    str = str.toUpperCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
                }
                // The question reads, in Portuguese, are you sure you would like to skip the given
                // step.
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity, "Tem certeza que gostaria de pular a " + str + "?", false, null, 24);
                alertDialogHelper.setPositiveButtonRes(R.string.yes, new TerminalActionCallback(activity, 1));
                alertDialogHelper.setNegativeButtonRes(R.string.no, new TerminalActionCallback(activity, 2));
                alertDialogHelper.build().show();
                // The next-step controls are hidden as soon as the dialog is shown, without
                // waiting for the answer. A missing binding throws Kotlin's uninitialized-property
                // exception.
                RouterTerminalBinding routerTerminalBinding = activity.binding;
                if (routerTerminalBinding != null) {
                    LinearLayoutCompat nextContent = routerTerminalBinding.vendorLayout.nextContent;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextContent, "nextContent");
                    ViewUtils.hide(nextContent);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Here text must be non-null; a null log fails this check before the log screen
                // opens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$log");
                NavigationHelper.startLogActivity(activity, "Config log", str);
                return;
        }
    }
}
