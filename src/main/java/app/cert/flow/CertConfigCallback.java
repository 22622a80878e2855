/*
 * Single-argument callback whose kind number picks how a CertConfigActivity reacts to a value:
 * kinds 0 and 2 take a ResultStatus, 1 and 3 a message string, 4 a pair of message and status, and
 * any other kind a string shown in an OK dialog. Kinds 2 and 4 share the activity's Handler. Kind
 * 2 clears every pending post on it and queues a 2-second runnable. Kind 4 queues a 60-second
 * runnable while the status is LOADING and clears all posts otherwise.
 */
package app.cert.flow;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.cert.CertConfigActivity;

import app.dispatch2.DispatchRunnable;
import app.dispatch2.TimedRunnable;
import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;
import app.equality.AppUtils;
import app.resource.ResultStatus;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.OrderBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CertConfigCallback extends Lambda implements Function1 {
    public final int kind;
    public final CertConfigActivity activity;

    public CertConfigCallback(CertConfigActivity certConfigActivity, int i2) {
        super(1);
        this.kind = i2;
        this.activity = certConfigActivity;
    }

    /**
     * Kind 0 closes the loading dialog if one exists, then ends the screen with RESULT_OK. The
     * status argument is only used by the other branch.
     */
    public final void onStatusChanged(ResultStatus resultStatus) {
        CertConfigActivity certConfigActivity = this.activity;
        switch (this.kind) {
            case 0:
                AnimatedAlertDialog animatedAlertDialog = certConfigActivity.loadingDialog;
                if (animatedAlertDialog != null) {
                    animatedAlertDialog.dismiss();
                }
                certConfigActivity.setResult(Activity.RESULT_OK);
                certConfigActivity.finish();
                break;
            default:
                certConfigActivity.waitingForAirplaneMode = false;
                Handler handler = certConfigActivity.handler;
                // Passing null removes every pending callback and message on this handler,
                // including any 60-second timeout queued by kind 4, before the 2000 ms runnable
                // carrying the status is posted.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new DispatchRunnable(certConfigActivity, 15, resultStatus), 2000L);
                break;
        }
    }

    /**
     * Kind 1 offers cancel and retry, and kind 3 only updates the loading label. Any other kind
     * shows the text with an OK button whose action does nothing.
     */
    public final void showMessage(String str) {
        CertConfigActivity certConfigActivity = this.activity;
        AlertDialogHelper alertDialogHelper;
        switch (this.kind) {
            case 1:
                alertDialogHelper = new AlertDialogHelper(certConfigActivity, str, true, null, 24);
                alertDialogHelper.setNegativeButtonRes(R.string.cancel, new CertConfigAction(certConfigActivity, 0));
                alertDialogHelper.setPositiveButtonRes(R.string.retry, new CertConfigAction(certConfigActivity, 1));
                alertDialogHelper.build().show();
                break;
            case 3:
                OrderBinding binding = certConfigActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView tvLoadingMsg = ((MultiStateBinding) binding.formLayout).tvLoadingMsg;
                // fadeOutText never receives null: a null message arrives as an empty string.
                if (str == null) {
                    str = "";
                }
                AppUtils.fadeOutText(tvLoadingMsg, str);
                break;
            default:
                alertDialogHelper = new AlertDialogHelper(certConfigActivity, str, true, null, 24);
                alertDialogHelper.setPositiveButtonRes(R.string.ok, UnitActionHolder.first);
                alertDialogHelper.build().show();
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        CertConfigActivity certConfigActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onStatusChanged((ResultStatus) obj);
                break;
            case 1:
                showMessage((String) obj);
                break;
            case 2:
                onStatusChanged((ResultStatus) obj);
                break;
            case 3:
                showMessage((String) obj);
                break;
            case 4: {
                // The pair's first value is the message and its second the status. Both are cast
                // without checks, so a value of the wrong type throws ClassCastException.
                Pair pair = (Pair) obj;
                String str = (String) pair.getFirst();
                Object statusValue = pair.getSecond();
                ResultStatus resultStatus = (ResultStatus) statusValue;
                certConfigActivity.updateState(str, resultStatus);
                ResultStatus resultStatus2 = ResultStatus.LOADING;
                Handler handler = certConfigActivity.handler;
                // Enum constants are compared by reference. Each LOADING update queues another
                // 60000 ms timeout without removing earlier ones, and any other status clears them
                // all. Example: LOADING, LOADING, SUCCESS leaves no pending timeout.
                if (statusValue != resultStatus2) {
                    handler.removeCallbacksAndMessages(null);
                    break;
                } else {
                    handler.postDelayed(new TimedRunnable(15, certConfigActivity), 60000L);
                    break;
                }
            }
            default:
                showMessage((String) obj);
                break;
        }
        return unit;
    }
}
