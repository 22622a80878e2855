/*
 * Listener contract for an animation's start, end and cancel events.
 */
package app.view;

public interface AnimationCallbacks {
	void onCancel();
	void onEnd();
	void onStart();
}
