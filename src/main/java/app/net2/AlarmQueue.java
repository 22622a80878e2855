package app.net2;

import java.lang.reflect.Method;

import app.util.LocationResult;
import app.util.Receiver;
import app.util.Sender;
import logging.Logger2;
import reflect.InvokeResult;

/**
 * Two helpers of the positioning engine. Built from a name and outputs, it passes what it is
 * given on to each output in turn (the wakeful executor's wake lock and queues). Built from a
 * class and a method name, it is a method that may be missing on this device (hidden Wi-Fi and
 * telephony calls): looked up once, then invoked with every failure logged, never thrown.
 */
public final class AlarmQueue implements Sender {
    public final String name;
    public final Sender[] outputs;
    public final Logger2 log;
    public final Method method;

    public AlarmQueue(String name, Sender[] outputs) {
        this.name = name;
        this.outputs = outputs;
        this.log = null;
        this.method = null;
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
