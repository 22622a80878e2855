package app.net2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.soldedex.UsbSerialConfigActivity;





import java.util.List;










import app.terminal.UsbSerialActivity;
import app.cisco.terminal.UsbTerminalActivity;
import terminal.BaseTerminalActivity;

import app.network.cache.LottieCacheHelper;
import app.equality.AppUtils;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Ref;

// Shared runnable; the task id selects which job it runs.
public final class TaskRunnable implements Runnable {
    /**
     * What target, primary and secondary hold depends on taskId; each case casts them to the types
     * its task was built with.
     */
    public int taskId;
    public final Object target;
    public final Object primary;
    public final Object secondary;

    /**
     * Arguments are stored as target, primary, secondary, in that order; the five-argument
     * constructor takes them in a different order.
     */
    public TaskRunnable(Object o, Object o2, Object o3, int i) {
        this.taskId = i;
        this.target = o;
        this.primary = o2;
        this.secondary = o3;
    }

    /**
     * Same field roles as the four-argument constructor, but the arguments are taken in a
     * different order: the first becomes primary, the second secondary and the third target. The
     * last int is not stored.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.taskId = i;
        this.primary = obj;
        this.secondary = obj2;
        this.target = obj3;
    }


    /**
     * Delivers the same Intent to every receiver in list order, using the context held by the
     * target. An exception from one receiver stops delivery to the ones after it.
     */
    private void dispatchReceivers() {
        for (BroadcastReceiver receiver : (List<BroadcastReceiver>) this.primary) {
            receiver.onReceive((Context) ((HttpClient) this.target).base, (Intent) this.secondary);
        }
    }


    /**
     * One frame of a five-LED chase. All LEDs are set to grey, the LED at the current step turns
     * purple, the step advances, and the same runnable is posted again after 600 ms. The loop
     * stops only when the handler's pending callbacks for it are removed.
     */
    private void pulseButtonTints() {
        int i = UsbSerialConfigActivity.DEFAULT_FLAG;
        ((UsbSerialConfigActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        // The step cycles 1 to 5: after step 5 it becomes 6 and wraps to 1. A step outside that
        // range lights nothing on this frame, and any value above 5 wraps to 1 for the next frame.
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        ((Handler) this.target).postDelayed(this, 600L);
    }

    /**
     * Same five-LED chase as pulseButtonTints, driven on the BaseTerminalActivity layout.
     */
    private void pulseChartTints() {
        int i = BaseTerminalActivity.DEFAULT_FLAGS;
        ((BaseTerminalActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((BaseTerminalActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((BaseTerminalActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((BaseTerminalActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((BaseTerminalActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((BaseTerminalActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        ((Handler) this.target).postDelayed(this, 600L);
    }

    /**
     * Same five-LED chase as pulseButtonTints, driven on the UsbSerialActivity layout.
     */
    private void pulseRecordTints() {
        int i = UsbSerialActivity.DEFAULT_FLAG;
        ((UsbSerialActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((UsbSerialActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((UsbSerialActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((UsbSerialActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((UsbSerialActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((UsbSerialActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        ((Handler) this.target).postDelayed(this, 600L);
    }

    /**
     * Same five-LED chase as pulseButtonTints, driven on the UsbTerminalActivity layout.
     */
    private void pulseTextTints() {
        int i = UsbTerminalActivity.DEFAULT_FLAGS;
        ((UsbTerminalActivity) this.primary).getSheetBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        ((Handler) this.target).postDelayed(this, 600L);
    }


    @Override
    public final void run() {
        // The task id picks both the routine and how target, primary and secondary are cast, so
        // each id must be built with the argument types its case expects. A mismatch fails with
        // ClassCastException when run, and any id not listed falls to the connectivity handler in
        // the default branch.
        switch (this.taskId) {
            case 0:
                dispatchReceivers();
                return;
            case 1:
            case 2:
            case 3:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
            case 4: {
                AppUtils appUtils = (AppUtils) ((LottieCacheHelper) this.primary).delegate;
                // If the helper has no delegate, the typeface is discarded without any log.
                if (appUtils != null) {
                    appUtils.setTypeface((Typeface) this.secondary);
                    return;
                }
                return;
            }
            case 5:
            case 6:
            case 7:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
            case 8:
                pulseButtonTints();
                return;
            case 9:
                pulseRecordTints();
                return;
            case 10:
                pulseTextTints();
                return;
            case 11:
                pulseChartTints();
                return;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
            case 27:
                throw new RuntimeException((String) this.primary, (Throwable) this.secondary);
            default:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
        }
    }
}
