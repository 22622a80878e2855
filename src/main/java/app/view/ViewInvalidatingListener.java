/*
 * Animator update listener that invalidates the parent of an owner's view on every frame, so the
 * parent redraws as values change.
 */
package app.view;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui2.AnimatedViewOwner;
import app.util.TaggedWrapper;

public final class ViewInvalidatingListener implements ValueAnimator.AnimatorUpdateListener {
    public final TaggedWrapper holder;

    public ViewInvalidatingListener(TaggedWrapper taggedWrapper, View view) {
        this.holder = taggedWrapper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // holder.value is read on each frame, so it must be an AnimatedViewOwner whose view
        // already has a View parent.
        AnimatedViewOwner owner = (AnimatedViewOwner)this.holder.value;
        ((View)owner.view.getParent()).invalidate();
    }
}
