/*
 * Holds a fixed pool of four threads named "arch_disk_io_N", a lock, and a main-thread Handler
 * that MainThreadExecutor creates lazily under that lock.
 */
package threading;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dynamite.DynamiteLoader;

public final class IoExecutorHolder extends DynamiteLoader {

    public final Object lock;
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public IoExecutorHolder() {
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }
}
