/*
 * Process-wide singleton, created on first use, that posts tasks to the main thread. getInstance
 * uses double-checked locking on the class with a volatile field, so at most one instance is
 * published. runOnMainThread creates the holder's async main-looper Handler once under the
 * holder's lock, then posts each task to it.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import dynamite.DynamiteLoader;

public final class MainThreadExecutor extends DynamiteLoader {

    public static volatile MainThreadExecutor instance;
    public final IoExecutorHolder holder = new IoExecutorHolder();
    public static final ExpectRetryTask executor;

    static {
        executor = new ExpectRetryTask(1);
    }

    public static MainThreadExecutor getInstance() {
        // Fast path without locking once the instance is published.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public void runOnMainThread(Runnable task) {
        IoExecutorHolder holder = this.holder;
        // The main-thread handler is created lazily, once.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    // An async handler's messages are not held back by synchronous barriers in the
                    // main looper's queue.
                    holder.mainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(task);
    }
}
