package app.recycler;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * target picks the action. 0 hides a CardPanel. Any other value calls N0 on a
 * StaggeredGridLayoutManager.
 */
public final class ScrollRunnable implements Runnable {
    public final Object kind;
    public final int target;

    public ScrollRunnable(int i, Object obj) {
        this.target = i;
        this.kind = obj;
    }

    @Override
    public final void run() {
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 0:
                // Animates the panel out unless it is already hidden or hiding.
                CardPanel cardPanel = (CardPanel) obj;
                int state = cardPanel.animationState;
                ValueAnimator valueAnimator = cardPanel.animator;
                // A panel in state 1 has its running animation cancelled. States other than 1 and
                // 2 are left untouched.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;

                }
                cardPanel.animationState = 3;
                // The animation starts from the current animated value, so a cancelled animation
                // reverses without a jump. It ends at 0 after 500 ms.
                valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;

            default:
                ((StaggeredGridLayoutManager) obj).N0();
                return;

        }
    }
}
