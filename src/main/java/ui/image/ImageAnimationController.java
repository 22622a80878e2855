/*
 * An image view's Animatable drawable runs only while the lifecycle owner is started: onStart and
 * onStop set running, and updateAnimation applies it to whatever drawable is showing.
 * replaceDrawable stops the old drawable before the swap, then applies the flag to the new one.
 * The cast to ImageViewTarget means any other subclass throws ClassCastException here.
 */
package ui.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import coil.target.Target;

public abstract class ImageAnimationController implements DefaultLifecycleObserver, Target {
    public boolean running;

    public final void updateAnimation() {
        ImageView imgView = ((ImageViewTarget) this).imageView;
        Drawable currentDrawable = imgView.getDrawable();
        Animatable animatable = null;
        if (currentDrawable instanceof Animatable) {
            animatable = (Animatable) currentDrawable;
        }
        if (animatable == null) {
            return;
        }
        // Non-animatable drawables return early above, so only animatables are started or stopped.
        if (this.running) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void replaceDrawable(Drawable drawable) {
        ImageView imgView = ((ImageViewTarget) this).imageView;
        Drawable currentDrawable = imgView.getDrawable();
        Animatable animatable = null;
        if (currentDrawable instanceof Animatable) {
            animatable = (Animatable) currentDrawable;
        }
        // Stopping first keeps the outgoing drawable from animating after it leaves the view.
        if (animatable != null) {
            animatable.stop();
        }
        imgView.setImageDrawable(drawable);
        updateAnimation();
    }

    // Lifecycle callback that lets the current animation run.
    @Override
    public final void onStart(LifecycleOwner owner) {
        this.running = true;
        updateAnimation();
    }

    // Lifecycle callback that stops the current animation.
    @Override
    public final void onStop(LifecycleOwner owner) {
        this.running = false;
        updateAnimation();
    }
}
