package app.wifi;

import delivery.CallReceiver;
import pending.PendingCall;

import app.tasks.k5_2;
import app.tasks.o4_2;
import app.tasks.t4_2;
import app.tasks.z5_2;

/**
 * Runnable that picks its work by kind. Kind 0 is the delayed WifiStateManager update posted by
 * updateState.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public PostedTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs under the manager's lock because updateState is not synchronized itself.
                // pendingUpdates is lowered first so updateState can post the next retry.
                synchronized ((WifiStateManager) target) {
                    WifiStateManager manager = (WifiStateManager) target;
                    manager.pendingUpdates--;
                    // flag carries whether the last result was BUSY. A busy state keeps being
                    // retried every second, while an ERROR gets only one more attempt, which does
                    // not retry.
                    manager.updateState(flag);
                    return;
                }
            case 1:
                ((t4_2) target).a.D();
                return;
            case 2:
                {
                    z5_2 service = (z5_2) target;
                    boolean wasEnabled = ((k5_2) service.D).j();
                    k5_2 scion = (k5_2) service.D;
                    boolean previous = scion.c0 != null && scion.c0;
                    boolean enabled = flag;
                    ((k5_2) service.D).c0 = enabled;
                    if (previous == enabled) {
                        o4_2 logger = ((k5_2) service.D).K;
                        k5_2.i(logger);
                        logger.Q.c(Boolean.valueOf(enabled), "Default data collection state already set to");
                    }
                    if (((k5_2) service.D).j() != wasEnabled) {
                        boolean nowEnabled = ((k5_2) service.D).j();
                        k5_2 current = (k5_2) service.D;
                        if (nowEnabled == (current.c0 != null && current.c0.booleanValue())) {
                            service.e0();
                            return;
                        }
                    }
                    o4_2 logger = ((k5_2) service.D).K;
                    k5_2.i(logger);
                    logger.N.b(Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled),
                            "Default data collection is different than actual status");
                    service.e0();
                    return;
                }
            // Every kind other than 0, 1 and 2 lands here.
            default:
                {
                    PendingCall call = (PendingCall) target;
                    ((CallReceiver) call.receiver).deliver(call.argument(), flag, false);
                    return;
                }
        }
    }
}
