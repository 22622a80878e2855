/*
 * Holds a back-press handler's enabled flag, a thread-safe list of cancellables and an optional
 * change hook; subclasses supply handleOnBackPressed.
 */
package app.dispatch2;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public abstract class BackCallback {
    public final CopyOnWriteArrayList cancellables;
    public boolean enabled;
    public Function0 onEnabledChanged;

    public BackCallback(boolean isEnabled) {
        this.enabled = isEnabled;
        this.cancellables = new CopyOnWriteArrayList();
    }

    public abstract void handleOnBackPressed();
}
