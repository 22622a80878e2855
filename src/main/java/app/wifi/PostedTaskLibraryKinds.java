package app.wifi;

import delivery.CallReceiver;
import pending.PendingCall;
import app.tasks.k5_2;
import app.tasks.o4_2;
import app.tasks.t4_2;
import app.tasks.z5_2;

/**
 * Play measurement's own runnables R8 merged into PostedTask (kinds 1, 2 and the default: its
 * scion start, default data collection switch and pending call delivery). They read obfuscated
 * members of play-services-measurement and cannot compile against it; only that library starts
 * them. Kept here as they stood; this file is not built.
 */
public final class PostedTaskLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public final void run() {
        switch (kind) {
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
            default:
                {
                    PendingCall call = (PendingCall) target;
                    ((CallReceiver) call.receiver).deliver(call.argument(), flag, false);
                    return;
                }
        }
    }
    }
}
