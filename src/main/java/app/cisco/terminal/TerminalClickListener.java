/*
 * Click listener that carries out the terminal screen's button actions, selected by the type given
 * at construction. Type 0 writes the session log to a text file and offers it through the system
 * share sheet, and type 1 calls startScript. Type 2 resets the runner to the script's
 * script_by_fmw start step, advances it and swaps the model picker for the terminal view. Type 3
 * cancels the configuration and leaves, type 4 toggles the device connection, and any other type
 * disconnects and finishes with RESULT_OK. Branches that touch views throw if the activity's
 * binding was never set.
 */
package app.cisco.terminal;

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
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;

import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.StateBinding;
import app.lp.RouterSession;
import app.view.ViewUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class TerminalClickListener implements View.OnClickListener {

    public final int type;

    public final CiscoTerminalActivity activity;

    public TerminalClickListener(CiscoTerminalActivity ciscoTerminalActivity, int type) {
        this.type = type;
        this.activity = ciscoTerminalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        CiscoTerminalActivity activity = this.activity;
        switch (type) {
            case 0:
                CiscoTerminalActivity.Companion companion = CiscoTerminalActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                RouterConfig routerConfig = RouterSession.routerConfig;
                String model;
                String replace;
                // Spaces are stripped from model and vendor so the file name has none; a missing
                // config or value leaves that part null.
                if (routerConfig != null && (model = routerConfig.getModel()) != null) {
                    replace = kotlin.text.StringsKt.replace(model, " ", "", false);
                } else {
                    replace = null;
                }
                RouterConfig routerConfig2 = RouterSession.routerConfig;
                String vendor;
                String replace2;
                if (routerConfig2 != null && (vendor = routerConfig2.getVendor()) != null) {
                    replace2 = kotlin.text.StringsKt.replace(vendor, " ", "", false);
                } else {
                    replace2 = null;
                }
                // StringBuilder appends a null part as the text null. For model M 100 and vendor V
                // Z the name is M100VZ.txt, and with no config it is nullnull.txt.
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(replace);
                nameBuilder.append(replace2);
                nameBuilder.append(".txt");
                String fileName = nameBuilder.toString();
                // Lines are joined with newlines and no prefix or suffix. A limit of -1 keeps
                // every line, so the truncation marker is never added.
                String logText = kotlin.collections.CollectionsKt.joinToString(activity.logLines, "\n", "", "", -1, "...", null);
                File file = null;
                try {
                    // The folder magiclog sits at the root of external storage and is created,
                    // with any missing parents, on first use.
                    File dir = new File(Environment.getExternalStorageDirectory(), "magiclog");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File logFile = new File(dir, fileName);
                    if (!logFile.exists()) {
                        logFile.createNewFile();
                    }
                    // A FileWriter opened without the append flag truncates the file, so each
                    // share writes only the current log instead of adding to an earlier one.
                    FileWriter fileWriter = new FileWriter(logFile);
                    try {
                        fileWriter.append((CharSequence) logText);
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                    file = logFile;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Existence is checked again on the written path; if the file is gone, no
                    // share intent is sent.
                    if (new File(file.getPath()).exists()) {
                        intent.setType("text/plain");
                        // A content URI of the app's FileProvider: a file URI may not leave the app.
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, "br.com.fenvedor.magictool.fileprovider", file));
                        intent.putExtra("android.intent.extra.SUBJECT", "Sharing File...");
                        intent.putExtra("android.intent.extra.TEXT", "Sharing File...");
                        activity.startActivity(Intent.createChooser(intent, "Share File"));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CiscoTerminalActivity.Companion companion2 = CiscoTerminalActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startScript();
                RouterTerminalBinding routerTerminalBinding = activity.binding;
                if (routerTerminalBinding != null) {
                    LinearLayoutCompat nextContent = routerTerminalBinding.vendorLayout.nextContent;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextContent, "nextContent");
                    ViewUtils.hide(nextContent);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                CiscoTerminalActivity.Companion companion3 = CiscoTerminalActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                TerminalScriptRunner viewModel = activity.getViewModel();
                // Clearing the current step and command first lets the check after moveToNextStep
                // tell whether that call selected a command.
                viewModel.currentStep = null;
                viewModel.currentCmd = null;
                Script script = viewModel.script;
                // The start step becomes the script's script_by_fmw entry, or null when no script
                // is loaded.
                viewModel.startSystemStep = script != null ? script.getScript_by_fmw() : null;
                viewModel.moveToNextStep();
                if (viewModel.currentCmd == null) {
                    // If moveToNextStep left no current command, the runner is called through
                    // runNextCommand$default with a null state and 3.
                    TerminalScriptRunner.runNextCommand$default(viewModel, null, 3);
                }
                RouterTerminalBinding routerTerminalBinding2 = activity.binding;
                if (routerTerminalBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The model picker is hidden and the terminal scroll view shown, so the user sees
                // the script output.
                RelativeLayout root2 = (RelativeLayout) routerTerminalBinding2.modelsLayout.root;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewUtils.hide(root2);
                RouterTerminalBinding routerTerminalBinding3 = activity.binding;
                if (routerTerminalBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView root3 = routerTerminalBinding3.vendorLayout.scrollView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                ViewUtils.show(root3);
                return;
            case 3:
                CiscoTerminalActivity.Companion companion4 = CiscoTerminalActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cancels the configuration before disconnecting, and finishes without setting an
                // activity result.
                activity.cancelConfig();
                activity.disconnectDevice();
                activity.finish();
                return;
            case 4:
                CiscoTerminalActivity.Companion companion5 = CiscoTerminalActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // One button toggles the link: it disconnects when getConnected reports a
                // connection and connects otherwise.
                if (activity.getConnected()) {
                    activity.disconnectDevice();
                    return;
                } else {
                    activity.connectDevice();
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reached with type 5 from the completion panel's done button. It disconnects,
                // then reports RESULT_OK and finishes.
                activity.disconnectDevice();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
        }
    }
}
