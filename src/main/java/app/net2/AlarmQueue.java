package app.net2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.util.LocationResult;
import app.util.Receiver;
import app.util.Sender;
import logging.Logger2;
import reflect.InvokeResult;

/**
 * Two helpers of the positioning engine. Built from a name and sources, it is the wakeful
 * executor's wait: it listens to each source (the wake lock's alarm and the executor's queues)
 * and collectDue blocks until one or more of them signal, handing back those that did. Built from a
 * class and a method name, it is a method that may be missing on this device (hidden Wi-Fi and
 * telephony calls): looked up once, then invoked with every failure logged, never thrown.
 */
public final class AlarmQueue implements Sender, Receiver {
    public final String name;
    public final Sender[] outputs;
    public final Logger2 log;
    public final Method method;
    private final List<Sender> signalled = new ArrayList<>();

    public AlarmQueue(String name, Sender[] outputs) {
        this.name = name;
        this.outputs = outputs;
        this.log = null;
        this.method = null;
        for (Sender output : outputs) {
            output.dispatch(this);
        }
    }

    public AlarmQueue(Logger2 log, Class<?> owner, String methodName, Class<?>[] parameterTypes) {
        this.name = methodName;
        this.outputs = new Sender[0];
        this.log = log;
        Method found = null;
        try {
            found = owner.getMethod(methodName, parameterTypes);
        } catch (Throwable e) {
            log.log(2, "method not available: %s.%s", owner.getName(), methodName);
        }
        this.method = found;
    }

    @Override
    public void dispatch(Receiver receiver) {
        for (Sender output : outputs) {
            output.dispatch(receiver);
        }
    }

    /** A source signalled: it is kept until the next collectDue and the waiting thread wakes. */
    @Override
    public synchronized void accept(Sender sender) {
        if (!signalled.contains(sender)) {
            signalled.add(sender);
        }
        notifyAll();
    }

    /**
     * Waits until a source has signalled, at most delayMs (0: until one does), and returns the
     * sources that signalled since the last call (empty when the time ran out).
     */
    public synchronized List<Sender> collectDue(long delayMs) throws InterruptedException {
        if (signalled.isEmpty()) {
            if (delayMs > 0) {
                long end = System.nanoTime() + delayMs * 1000000L;
                long left = delayMs;
                while (signalled.isEmpty() && left > 0) {
                    wait(left);
                    left = (end - System.nanoTime()) / 1000000L;
                }
            } else {
                while (signalled.isEmpty()) {
                    wait();
                }
            }
        }
        List<Sender> due = new ArrayList<>(signalled);
        signalled.clear();
        return due;
    }

    /** Calls the method on target; success is false when it is missing or the call failed. */
    public InvokeResult invoke(Object target, Object... args) {
        if (method == null) {
            return new InvokeResult(Boolean.FALSE, null);
        }
        try {
            return new InvokeResult(Boolean.TRUE, method.invoke(target, args));
        } catch (Throwable e) {
            log.logThrowable(5, "failed to invoke " + method.getName(), e);
            return new InvokeResult(Boolean.FALSE, null);
        }
    }

    /** The same call without arguments, as a pair (success, value). */
    public LocationResult read(Object target) {
        InvokeResult result = invoke(target);
        return new LocationResult(result.success, result.value);
    }
}
