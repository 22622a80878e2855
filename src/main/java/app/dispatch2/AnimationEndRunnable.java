package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * End action of a view animation: runs the next step of the animation (kind 4, a fade's
 * Function0) once the view has finished animating.
 */
public final class AnimationEndRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object action;

    public AnimationEndRunnable(View view, int kind, Object action, int flags) {
        this.view = view;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        ((Function0) this.action).invoke();
    }
}
