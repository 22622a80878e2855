/*
 * Click handler for the fiber terminal screen whose action is chosen by mode. Mode 0 writes the
 * collected log lines to a text file under external storage and offers it through a share chooser.
 * Mode 1 leaves certificate mode and re-sends the current command's script. Mode 2 restarts the
 * runner at the firmware-specific script and swaps the models panel for the vendor panel. Mode 3
 * cancels the configuration and closes the screen, mode 4 toggles execution, and other modes stop
 * and close the screen with RESULT_OK.
 */
package terminal;

import app.provisioning.TerminalScriptRunner;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.data.entity.response.Script;
import br.com.fenvedor.magictool.data.entity.response.ScriptCmd;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import app.lp.RouterSession;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.StateBinding;
import app.wifi.WifiUtils;
import app.view.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public final class FiberTerminalClickListener implements View.OnClickListener {
    public final FiberTerminalActivity activity;
    public final int mode;

    public FiberTerminalClickListener(FiberTerminalActivity fiberTerminalActivity, int i) {
        this.mode = i;
        this.activity = fiberTerminalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FiberTerminalActivity fiberTerminalActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberTerminalActivity, "this$0");
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = RouterSession.routerConfig;
                String model;
                String strReplace;
                if (routerConfig != null && (model = routerConfig.getModel()) != null) {
                    // Spaces are removed from the model so the file name has none, for example "HG
                    // 8145" becomes "HG8145"; the vendor below is handled the same way.
                    strReplace = StringsKt.replace(model, " ", "", false);
                } else {
                    strReplace = null;
                }
                RouterConfig routerConfig2 = RouterSession.routerConfig;
                String vendor;
                String strReplace2;
                if (routerConfig2 != null && (vendor = routerConfig2.getVendor()) != null) {
                    strReplace2 = StringsKt.replace(vendor, " ", "", false);
                } else {
                    strReplace2 = null;
                }
                // The file name is built from the model, the vendor and the .txt suffix; when
                // there is no router config, both name parts are null.
                String strConcatThree = WifiUtils.concatThree(strReplace, strReplace2, ".txt");
                // Joins the log lines with newlines and no prefix or postfix. The limit is -1,
                // meaning no limit, so the "..." truncation marker is never used.
                String strJoin = CollectionsKt.joinToString(fiberTerminalActivity.logLines, "\n", "", "", -1, "...", null);
                File logFile = null;
                try {
                    // The file goes into a magiclog folder at the external storage root, which is
                    // created on first use. An existing file with the same name is overwritten,
                    // because FileWriter is opened without append.
                    File file = new File(Environment.getExternalStorageDirectory(), "magiclog");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file, strConcatThree);
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    FileWriter fileWriter = new FileWriter(file2);
                    try {
                        fileWriter.append((CharSequence) strJoin);
                        fileWriter.flush();
                    } finally {
                        // close runs even if append or flush throws, and that exception then
                        // reaches the catch below.
                        fileWriter.close();
                    }
                    logFile = file2;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (logFile != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    String path = logFile.getPath();
                    // Checks again that the written file exists; if it is missing, no chooser is
                    // shown.
                    if (new File(path).exists()) {
                        intent.setType("text/plain");
                        // A content URI of the app's FileProvider: a file URI may not leave the app.
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fiberTerminalActivity, "br.com.fenvedor.magictool.fileprovider", logFile));
                        intent.putExtra("android.intent.extra.SUBJECT", "Sharing File...");
                        intent.putExtra("android.intent.extra.TEXT", "Sharing File...");
                        fiberTerminalActivity.startActivity(Intent.createChooser(intent, "Share File"));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i3 = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberTerminalActivity, "this$0");
                TerminalScriptRunner runner = fiberTerminalActivity.getRunner();
                // Same steps as FiberCancelAction mode 2, followed by hiding the next-step panel;
                // the command list starts at index 0 with TRUE as its third argument.
                runner.isCertMode = false;
                ScriptCmd scriptCmd = runner.currentCmd;
                ArrayList<String> arrayListResolveVariables = runner.resolveVariables(scriptCmd != null ? scriptCmd.getScript() : null);
                Function3 function3 = runner.onCommandList;
                if (function3 != null) {
                    function3.invoke(arrayListResolveVariables, 0, Boolean.TRUE);
                }
                RouterTerminalBinding routerTerminalBinding = fiberTerminalActivity.binding;
                if (routerTerminalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat nextContent = (LinearLayoutCompat) routerTerminalBinding.vendorLayout.slotC;
                Intrinsics.checkNotNullExpressionValue(nextContent, "nextContent");
                ViewUtils.hide(nextContent);
                return;
            case 2:
                int i4 = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberTerminalActivity, "this$0");
                TerminalScriptRunner runner2 = fiberTerminalActivity.getRunner();
                // The step and command are cleared, and startSystemStep is set to the script's
                // firmware-specific part (null when no script is loaded), before advanceScript
                // runs, so advancing works from that reset state.
                runner2.currentStep = null;
                runner2.currentCmd = null;
                Script script = runner2.script;
                runner2.startSystemStep = script != null ? script.getScript_by_fmw() : null;
                runner2.advanceScript();
                // If advancing produced no command, the runner is executed directly with a null
                // state and flag 3.
                if (runner2.currentCmd == null) {
                    TerminalScriptRunner.executeCurrentCmdWithDefaults(runner2, null, 3);
                }
                RouterTerminalBinding routerTerminalBinding2 = fiberTerminalActivity.binding;
                if (routerTerminalBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the models panel first, then shows the vendor scroll view, moving the
                // screen from model selection to the vendor panel.
                RelativeLayout modelsRoot = (RelativeLayout) routerTerminalBinding2.modelsLayout.root;
                Intrinsics.checkNotNullExpressionValue(modelsRoot, "getRoot(...)");
                ViewUtils.hide(modelsRoot);
                RouterTerminalBinding routerTerminalBinding3 = fiberTerminalActivity.binding;
                if (routerTerminalBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView vendorRoot = (NestedScrollView) routerTerminalBinding3.vendorLayout.slotG;
                Intrinsics.checkNotNullExpressionValue(vendorRoot, "getRoot(...)");
                ViewUtils.show(vendorRoot);
                return;
            case 3:
                int i5 = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberTerminalActivity, "this$0");
                // Cancels the configuration before stopping execution, then finishes without
                // setting a result.
                fiberTerminalActivity.cancelConfig();
                fiberTerminalActivity.stopExecution();
                fiberTerminalActivity.finish();
                return;
            case 4:
                int i6 = FiberTerminalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(fiberTerminalActivity, "this$0");
                // Toggles on the running flag: a running session is stopped and an idle one is
                // started.
                if (fiberTerminalActivity.running) {
                    fiberTerminalActivity.stopExecution();
                    return;
                } else {
                    fiberTerminalActivity.startExecution();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(fiberTerminalActivity, "this$0");
                fiberTerminalActivity.stopExecution();
                // RESULT_OK lets the caller tell this exit apart from mode 3, which finishes
                // without setting a result.
                fiberTerminalActivity.setResult(Activity.RESULT_OK);
                fiberTerminalActivity.finish();
                return;
        }
    }
}
