/*
 * One ThreadFactory with three modes chosen by the constructor through kind. The fields factory
 * and name hold different types per mode and are cast back in newThread. Mode 0 creates plain
 * threads named "arch_disk_io_" plus a counter from 0. Mode 1 wraps each task in GuardedRunnable,
 * uses the default factory and gives every thread the same name. Mode 2 wraps each task in
 * SafeRunnable and appends the next value of a caller-supplied AtomicLong.
 */
package threading;

import app.concurrent.GuardedRunnable;
import app.runnable.SafeRunnable;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Per kind: the holder (0), the default ThreadFactory (1) or the AtomicLong counter (2).
     */
    public final Object factory;
    /**
     * An AtomicInteger counter for kind 0, the name or prefix String for kinds 1 and 2.
     */
    public final Serializable name;
    public final int kind;

    public NamedThreadFactory(IoExecutorHolder config) {
        this.kind = 0;
        this.factory = config;
        this.name = new AtomicInteger(0);
    }

    public NamedThreadFactory(String prefix) {
        this.kind = 1;
        this.factory = Executors.defaultThreadFactory();
        this.name = prefix;
    }

    public NamedThreadFactory(String prefix, AtomicLong counter) {
        this.kind = 2;
        this.name = prefix;
        this.factory = counter;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (this.kind) {
            case 0: {
                Thread t = new Thread(r);
                // Threads are numbered in creation order: "arch_disk_io_0", then "arch_disk_io_1".
                t.setName("arch_disk_io_" + ((AtomicInteger)this.name).getAndIncrement());
                return t;
            }
            case 1: {
                GuardedRunnable guarded = new GuardedRunnable(r, 0);
                Thread t = ((ThreadFactory)this.factory).newThread(guarded);
                // Every thread from this mode gets the identical name, with no counter.
                t.setName((String)this.name);
                return t;
            }
            default: {
                r = new SafeRunnable(r);
                Thread t = Executors.defaultThreadFactory().newThread((Runnable)r);
                // The counter belongs to the caller: prefix "w-" with counter 7 names the thread
                // "w-7" and advances it to 8.
                t.setName((String)this.name + ((AtomicLong)this.factory).getAndIncrement());
                return t;
            }
        }
    }
}
