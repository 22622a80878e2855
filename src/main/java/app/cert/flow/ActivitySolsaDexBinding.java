/*
 * Single-argument callbacks for CertLoaderResultActivity, where one class covers several observers
 * and variant picks the behaviour at invoke time. Variants 0 and 2 take a Boolean duplicate-IP
 * result, 1 and 3 take an error message String, and any higher value takes a nullable Long that
 * starts either an elapsed-time runnable or a countdown. Dialog buttons and the jump to router
 * setup reuse SetupActivity actions, so this class decides what to show while SetupActivity
 * decides where to go next.
 */
package app.cert.flow;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;
import app.lp.RouterSession;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import app.timer.ElapsedTimerRunnable;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.widget.Loading;

import kotlin.jvm.functions.Function1;

/**
 * Observers of {@link CertLoaderResultActivity}; {@code variant} selects the handler.
 */
public final class ActivitySolsaDexBinding extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Fixed at construction, and invoke casts its argument by this value, so each instance must
     * observe data of the matching type: Boolean, String or Long.
     */
    public final int variant;
    public final CertLoaderResultActivity activity;

    public ActivitySolsaDexBinding(CertLoaderResultActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Reached for variants 0 and 2. Variant 0 asks the user through a dialog. Every other variant
     * skips the dialog, hides the loading view and goes straight to router setup.
     */
    public final void onDuplicateIpResult(Boolean bool) {
        CertLoaderResultActivity certLoaderResultActivity = activity;
        switch (variant) {
            case 0: {
                EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                // Stored in RouterSession before branching, so the shared flag holds the result on
                // both paths. The Boolean is unboxed on the next line, so callers must pass a
                // non-null value.
                RouterSession.pending = bool;
                if (bool) {
                    AnimatedAlertDialog createDialog = new AnimatedAlertDialog(certLoaderResultActivity, "N\u00e3o h\u00e1 IP duplicado na rede!", false);
                    createDialog.removeCancelButton();
                    // SetupActivity variant 4 falls to its default action, which opens
                    // RouterSetupActivity and then finishes this activity.
                    AnimatedAlertDialog.setPositiveButtonOptional(createDialog, "Continuar", new SetupActivity(certLoaderResultActivity, 4), 2);
                    createDialog.show();
                    createDialog.showDialog();
                } else {
                    AnimatedAlertDialog createDialog2 = new AnimatedAlertDialog(certLoaderResultActivity,
                            "Falha de IP duplicado na rede. Favor entrar em contato com o CO", false);
                    // SetupActivity variant 3 only finishes the activity, which returns the user
                    // to the previous screen.
                    AnimatedAlertDialog.setPositiveButtonOptional(createDialog2, "Voltar", new SetupActivity(certLoaderResultActivity, 3), 2);
                    createDialog2.setAnimation(R.raw.error_anim);
                    createDialog2.show();
                    createDialog2.showDialog();
                }
                return;
            }
            default: {
                // loadingView can be null, so it is checked here and again in onErrorMessage
                // before it is hidden or shown.
                Loading loading = certLoaderResultActivity.loadingView;
                if (loading != null) {
                    ViewUtils.hide(loading);
                }
                EvbeTorDataModel evbeTor2 = RouterSession.evbeTor;
                RouterSession.pending = bool;
                int i4 = RouterSetupActivity.DEFAULT_MODE;
                // startActivity runs before finish, so router setup is launched from a live
                // activity and this screen then leaves the back stack.
                certLoaderResultActivity.startActivity(RouterSetupActivity.createIntent(certLoaderResultActivity, certLoaderResultActivity.getViewModel().trackingType, false));
                certLoaderResultActivity.finish();
                return;
            }
        }
    }

    public final void onErrorMessage(String str) {
        CertLoaderResultActivity certLoaderResultActivity = activity;
        switch (variant) {
            // Variant 1 only shows the spinner and ignores the message text.
            case 1: {
                Loading loading = certLoaderResultActivity.loadingView;
                if (loading != null) {
                    ViewUtils.show(loading);
                }
                return;
            }
            default: {
                Loading loading = certLoaderResultActivity.loadingView;
                if (loading != null) {
                    ViewUtils.hide(loading);
                }
                // The OK button uses SetupActivity variant 2, which finishes the activity once the
                // message has been read.
                AlertDialogHelper createDialog = new AlertDialogHelper(certLoaderResultActivity, str, true, null, 24);
                createDialog.setPositiveButtonRes(R.string.ok, new SetupActivity(certLoaderResultActivity, 2));
                createDialog.build().show();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                onDuplicateIpResult((Boolean) obj);
                return unit;
            case 1:
                onErrorMessage((String) obj);
                return unit;
            case 2:
                onDuplicateIpResult((Boolean) obj);
                return unit;
            case 3:
                onErrorMessage((String) obj);
                return unit;
            default: {
                // Variants 4 and above land here. A null Long means no remaining time is known, so
                // an ElapsedTimerRunnable is posted on the main looper, starting from
                // SystemClock.elapsedRealtime(). A value such as 90000 instead starts a
                // CertCountdownTimer that updates the timer text once a second for 90 seconds.
                Long l = (Long) obj;
                CertLoaderResultActivity certLoaderResultActivity = activity;
                if (l == null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    handler.post(new ElapsedTimerRunnable(elapsedRealtime, certLoaderResultActivity, handler, 1));
                } else {
                    long longValue = l;
                    new CertCountdownTimer(longValue, certLoaderResultActivity).start();
                }
                return unit;
            }
        }
    }
}
