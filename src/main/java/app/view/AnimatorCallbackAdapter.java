/*
 * Animator listener that routes by kind: kind 0 forwards start, end and cancel to an
 * AnimationCallbacks, while any other kind ignores start and cancel and, on end, fills a
 * ViewBinder's progress and finishes the target view.
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
	public final Object owner;

	public final Object callback;

	public final Object target;

	public final int kind; // immutable

	/**
	 * callback must be an AnimationCallbacks when kind is 0 and a ViewBinder otherwise, or the
	 * casts below throw ClassCastException; target must be a View for non-zero kinds.
	 */
	public AnimatorCallbackAdapter(final Object object, final Object callback, final Object target, final int kind) {
		super();
		this.kind = kind;

		this.owner = object;
		this.callback = callback;
		this.target = target;
	}

	@Override
	public final void onAnimationCancel(final Animator animator) {
		switch(kind) {
			case 0:
				((AnimationCallbacks) callback).onCancel();
				return;
			default:
				super.onAnimationCancel(animator);
		}
	}

	@Override
	public final void onAnimationEnd(final Animator animator) {
		final Object callback = this.callback;
		final Object target = this.target;

		switch(kind) {
			case 0:
				((AnimationCallbacks) callback).onEnd();
				return;
			// Progress is forced to 1.0 before finishing the view, so a cancelled run, which also
			// ends, still stops at full progress.
			default:
				((ViewBinder) callback).progress.setProgress(1.0f);
				ViewUtils.finish((View)target);
				return;
		}
	}

	@Override
	public final void onAnimationStart(final Animator animator) {
		switch(kind) {
			case 0:
				((AnimationCallbacks) callback).onStart();
				return;
			default:
				super.onAnimationStart(animator);
		}
	}
}
