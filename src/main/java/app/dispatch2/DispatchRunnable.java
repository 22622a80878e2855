/*
 * Packs many unrelated deferred actions into one Runnable: an int kind picks the action, and two
 * untyped slots carry the objects it needs. run switches on kind, casts receiver and payload to
 * the types that branch expects and acts on them. Whoever builds an instance must pair each kind
 * with matching objects, or the cast throws ClassCastException when the instance runs, not when it
 * is built. The branches update a result panel, replace a loading dialog, feed terminal output to
 * activities or script runners, rethrow a fragment strict-mode violation, advance a transaction
 * queue, notify constraint listeners and finish a scheduled job.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.TransactionExecutor;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.cert.CertConfigActivity;
import br.com.fenvedor.magictool.features.gpon.EmpGponActivity;
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;

import app.alert.EmpGponStepAction;
import app.cert.flow.CertClickListener;
import work.constraints.ConstraintTrackingTags;
import app.equality.AppUtils;
import app.loading.AnimatedAlertDialog;
import app.resource.ResultStatus;
import app.provisioning.TerminalScriptRunner;
import app.view.ViewUtils;
import app.ui.binding.DialogBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.OrderBinding;
import app.vivo2.state.AppConfig;
import app.vivo2.state.OrderIntentFactory;
import app.scheduling.WorkSpecHolder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Chosen once by the creator; it fixes which branch of run executes and therefore which types
     * receiver and payload must have.
     */
    public final int kind;
    /**
     * First object for the branch: in most kinds it is the activity or runner that gets the call,
     * but it is the command in kind 9, the listener list in 12 and the loading dialog in 16.
     */
    public final Object receiver;
    /**
     * Second object for the branch, such as a typeface, result status or output string, or the
     * queue, tracker and activity that kinds 9, 12 and 16 act on.
     */
    public final Object payload;

    /**
     * Arguments arrive as receiver, kind, payload, which differs from the field order; passing the
     * two objects the other way round still compiles but fails in the cast inside run.
     */
    public DispatchRunnable(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Kinds 15 and 16 change views and dialogs, so they must run on the main thread, because
     * Android views may only be changed there.
     */
    @Override
    public final void run() {
        // Each branch returns or throws, so none falls into the next case. Kinds 4, 5, 17 and any
        // unlisted value reach the default branch, which does nothing.
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 14:
            case 26:
            case 27:
            default:
                // Kinds 0 to 14 other than 2, 6, 9 and 12, kinds 26, 27 and the rest were lambdas of
                // the libraries' own classes (activity, Room, WorkManager, fragment, profile
                // installer, Firebase), which only those libraries can reach; here they do nothing.
                return;

            case 2:
                // A font callback's typeface, delivered on the main thread (AppUtils.postTypefaceOnMain).
                ((AppUtils) this.receiver).setTypeface((Typeface) this.payload);
                return;

            case 6:
                String fragmentName = (String) this.receiver;
                Violation violation = (Violation) this.payload;
                // Only the violation is checked; a null fragment name would appear as the word
                // null in the log message.
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                // The violation is rethrown after logging, so it propagates out of run to whatever
                // thread executes this; logging first keeps the fragment name on record.
                throw violation;

            case 9:
                // Here receiver holds the queued command and payload holds the TransactionExecutor
                // that owns the queue.
                Runnable command = (Runnable) this.receiver;
                TransactionExecutor taskQueue = (TransactionExecutor) this.payload;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(taskQueue, "this$0");
                // scheduleNext runs in finally, so the next queued task starts even when command
                // throws, and the exception still propagates afterward; the return inside try also
                // passes through the finally.
                try {
                    command.run();
                    return;
                } finally {
                    taskQueue.scheduleNext();
                }

            case 12:
                List list = (List) this.receiver;
                ConstraintTracker stateTracker = (ConstraintTracker) this.payload;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(stateTracker, "this$0");
                // The raw list is read as ConstraintListener elements; an element of any other
                // type fails the cast in the loop, and an empty list notifies nobody.
                for (ConstraintListener listener : (List<ConstraintListener>) list) {
                    // getState is called afresh for each listener, so each listener gets the
                    // tracker's state as it is at the moment of that call.
                    listener.onConstraintChanged(stateTracker.getState());
                }
                return;

            case 15:
                // Receiver is the activity and payload is the status it reports; the activity is
                // null-checked but the status is not.
                CertConfigActivity activity = (CertConfigActivity) this.receiver;
                ResultStatus status = (ResultStatus) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only ERROR selects the error text and animation; any other status, null
                // included, takes the success branch with the check animation.
                if (status == ResultStatus.ERROR) {
                    OrderBinding binding = activity.binding;
                    // Every read of binding is checked on its own: if the binding has not been
                    // set, throwUninitializedPropertyAccessException throws, so the throw null
                    // after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) ((DialogBinding) binding.resultLayout).headerView)
                            .setText("Certificação finalizada, porém com erros.");
                    OrderBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) ((DialogBinding) binding1.resultLayout).footerView)
                            .setAnimation(R.raw.error_anim);
                } else {
                    OrderBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatTextView) ((DialogBinding) binding.resultLayout).headerView)
                            .setText("Certificação finalizada com sucesso!");
                    OrderBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) ((DialogBinding) binding1.resultLayout).footerView)
                            .setAnimation(R.raw.check);
                }
                // Set on both paths and before any view changes, so it stays true even if a later
                // binding check throws.
                activity.waitingForAirplaneMode = true;
                OrderBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The result panel is shown and the form is hidden, leaving only the result
                // visible.
                LinearLayoutCompat compat = ((DialogBinding) binding.resultLayout).asLinearLayoutCompat();
                Intrinsics.checkNotNullExpressionValue(compat, "getRoot(...)");
                ViewUtils.show(compat);
                OrderBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView formRoot = (NestedScrollView) ((MultiStateBinding) binding1.formLayout).getRoot();
                Intrinsics.checkNotNullExpressionValue(formRoot, "getRoot(...)");
                ViewUtils.hide(formRoot);
                OrderBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The retry button is revealed and, like the primary button, gets a
                // CertClickListener for the same activity; the two listeners differ only in their
                // int code, 4 and 5.
                MaterialButton btnRetry = (MaterialButton) ((DialogBinding) binding2.resultLayout).secondaryButton;
                Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
                ViewUtils.show(btnRetry);
                OrderBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((DialogBinding) binding3.resultLayout).secondaryButton)
                        .setOnClickListener(new CertClickListener(activity, 4));
                OrderBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((DialogBinding) binding4.resultLayout).primaryButton).setText("Continuar");
                OrderBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) ((DialogBinding) binding5.resultLayout).primaryButton)
                        .setOnClickListener(new CertClickListener(activity, 5));
                return;

            case 16:
                // Receiver is the loading dialog and payload is the activity that owns both
                // dialogs.
                AnimatedAlertDialog loadingDialog = (AnimatedAlertDialog) this.receiver;
                EmpGponActivity activity1 = (EmpGponActivity) this.payload;
                Intrinsics.checkNotNullParameter(loadingDialog, "$loadingDialog");
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // The loading dialog is dismissed before the result dialog is built, so this
                // branch never shows the two together.
                loadingDialog.dismiss();
                AnimatedAlertDialog dialog = new AnimatedAlertDialog(activity1, "Processo finalizado com sucesso", false);
                // The positive action gets EmpGponStepAction code 3 and the negative action gets
                // code 4, both bound to the same activity; the final argument 2 is passed through
                // unchanged.
                AnimatedAlertDialog.setPositiveButtonOptional(dialog, "Enviar certificado",
                        new EmpGponStepAction(activity1, 3), 2);
                dialog.setNegativeButton("Refazer", R.drawable.ic_refresh_bt,
                        new EmpGponStepAction(activity1, 4));
                dialog.show();
                dialog.showDialog();
                return;

            case 18:
                TerminalActivity terminalActivity = (TerminalActivity) this.receiver;
                String output = (String) this.payload;
                Intrinsics.checkNotNullParameter(terminalActivity, "this$0");
                Intrinsics.checkNotNullParameter(output, "$data");
                // Kinds 18, 20, 22 and 24 each pass one non-null output string to an activity's
                // append method with the same hex string; only the activity class and the method
                // differ.
                terminalActivity.appendLine(output, "#17C190");
                return;

            case 19:
                TerminalScriptRunner scriptRunner = (TerminalScriptRunner) this.receiver;
                String script = (String) this.payload;
                Intrinsics.checkNotNullParameter(scriptRunner, "this$0");
                // Kinds 19, 21 and 23 check only the runner, so a null output string reaches the
                // runner's handler unchanged.
                scriptRunner.onTerminalOutput(script);
                return;

            case 20:
                CertTerminalActivity certActivity = (CertTerminalActivity) this.receiver;
                String terminalOutput = (String) this.payload;
                Intrinsics.checkNotNullParameter(certActivity, "this$0");
                Intrinsics.checkNotNullParameter(terminalOutput, "$data");
                certActivity.appendOutput(terminalOutput, "#17C190");
                return;

            case 21:
                // This TerminalScriptRunner is a different class from the one imported for kinds
                // 19 and 23, so it is named in full.
                app.cisco.terminal.TerminalScriptRunner ciscoRunner = (app.cisco.terminal.TerminalScriptRunner) this.receiver;
                String output2 = (String) this.payload;
                Intrinsics.checkNotNullParameter(ciscoRunner, "this$0");
                ciscoRunner.handleOutput(output2);
                return;

            case 22:
                CiscoTerminalActivity ciscoActivity = (CiscoTerminalActivity) this.receiver;
                String output3 = (String) this.payload;
                Intrinsics.checkNotNullParameter(ciscoActivity, "this$0");
                Intrinsics.checkNotNullParameter(output3, "$data");
                ciscoActivity.appendHtml(output3, "#17C190");
                return;

            case 23:
                TerminalScriptRunner termRunner = (TerminalScriptRunner) this.receiver;
                String output4 = (String) this.payload;
                Intrinsics.checkNotNullParameter(termRunner, "this$0");
                termRunner.processTerminalData(output4);
                return;

            case 24:
                FiberTerminalActivity fiberActivity = (FiberTerminalActivity) this.receiver;
                String output5 = (String) this.payload;
                Intrinsics.checkNotNullParameter(fiberActivity, "this$0");
                Intrinsics.checkNotNullParameter(output5, "$data");
                fiberActivity.appendLine(output5, "#17C190");
                return;

            case 25:
                // The receiver's type is JobInfoSchedulerService, held through its JobService base
                // type, so any other receiver fails the cast.
                JobService jobService = (JobInfoSchedulerService) this.receiver;
                JobParameters parameters = (JobParameters) this.payload;
                // Passing false tells the job scheduler the work is done and should not be
                // rescheduled; parameters must be the ones the job was started with.
                jobService.jobFinished(parameters, false);
                return;

        }
    }
}
