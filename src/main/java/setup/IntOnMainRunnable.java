package setup;

import app.equality.AppUtils;

/**
 * Main-thread step posted by AppUtils.postIntOnMain: kind 0 hands the int (a font request's
 * failure reason) on to the callback's setIconRes.
 */
public final class IntOnMainRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public IntOnMainRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((AppUtils) this.target).setIconRes(this.value);
    }
}
