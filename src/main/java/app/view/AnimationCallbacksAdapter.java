/*
 * Base for animation listeners: onStart and onCancel do nothing, onEnd is left to subclasses, and
 * abstract hooks cover waiter moves, thread binding, replace/update/change decisions and value
 * binding. Two final factories hand this instance to HandlerProvider with selector 0 or 1.
 */
package app.view;

import app.async.ValueHolder;
import app.sync.ApFilter;
import app.sync.LocationClient;
import app.sync.Waiter;

public abstract class AnimationCallbacksAdapter implements AnimationCallbacks {
    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    public abstract void onItemMoved(Waiter waiter, Waiter waiter2);

    public abstract void onThreadBound(Waiter waiter, Thread thread);

    public abstract boolean shouldReplace(ApFilter apFilter, LocationClient locationClient, LocationClient locationClient2);

    public abstract boolean shouldUpdate(ApFilter apFilter, Object oldValue, Object newValue);

    public abstract boolean shouldChange(ApFilter apFilter, Waiter waiter, Waiter waiter2);

    /**
     * Differs from createHandlerOne only in the int passed along with this adapter.
     */
    public final app.async.HandlerProvider createHandlerZero() {
        return new app.async.HandlerProvider(this, 0);
    }

    public final app.async.HandlerProvider createHandlerOne() {
        return new app.async.HandlerProvider(this, 1);
    }

    public abstract void bindValue(ValueHolder valueHolder, Object obj);
}
