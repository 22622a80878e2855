package threading;

import android.os.Handler;
import android.os.Looper;

/** The app's main thread, for work that must run there. */
public final class MainThread {
    public static final MainThread instance = new MainThread();

    /** A Handler on the main looper. */
    public final Object handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
