/*
 * Waits for a view to become measurable before it draws. On each pre-draw pass it asks
 * ViewSizeProvider.measure for a size, and once there is one it unregisters itself and hands that
 * size to the continuation. The handled flag keeps the size from being handed over twice if
 * another pass comes first.
 */
package app.image.size;

import android.view.ViewTreeObserver;

import app.concurrency.g_2;
import app.concurrency.h_2;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final g_2 continuation;
    public boolean handled;
    public final ViewSizeProvider request;
    public final ViewTreeObserver observer;

    public PreDrawSizeListener(ViewSizeProvider provider, ViewTreeObserver viewTreeObserver, h_2 cancellableContinuation) {
        this.request = provider;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuation;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ViewSizeProvider provider = this.request;
        Size size = ViewSizeProvider.measure(provider);
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // A dead observer cannot remove listeners, so the view's current observer is used
            // instead, which requires the provider to be a ViewSizeKey.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                ((ViewSizeKey) provider).view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.handled) {
                this.handled = true;
                int i = xg.j_2.i;
                this.continuation.k(size);
            }
        }
        // Returning true lets this draw go ahead whether or not a size was found.
        return true;
    }
}
