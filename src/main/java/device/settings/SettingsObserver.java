package device.settings;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Iterator;

import app.task.HandlerThreads;

/**
 * Content observer shared by several owners; {@link #kind} selects what a change does with
 * {@link #target}.
 */
public final class SettingsObserver extends ContentObserver {
    /**
     * The kind values are 0 (post a SettingChangeTask), 1, 2 and 3 (moved to
     * SettingsObserverLibraryKinds, they do nothing here); any other kind falls back to
     * ContentObserver. The target must have the type its kind casts
     * to, or onChange throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SettingsObserver(Object target, int kind) {
        // With no Handler, changes are delivered on whichever thread dispatches the notification.
        super(null);
        this.kind = kind;
        this.target = target;
    }

    public SettingsObserver(Object target, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Kinds 2 and 3 arrive here through the default branch of onChange(boolean, Uri), which
        // ContentObserver forwards to this overload.
        switch (kind) {
            case 2:
            case 3:
                // Play measurement's own observers (SettingsObserverLibraryKinds) do nothing here.
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        switch (kind) {
            case 0:
                {
                    // A settings URI ends in the setting name. A URI with no path gives null and
                    // the change is dropped.
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment != null) {
                        // The handling is moved onto the main thread, whatever thread the change
                        // arrived on.
                        SettingChangeTask task = new SettingChangeTask(this, 0, lastPathSegment);
                        ((Handler) HandlerThreads.main.handler).post(task);
                    }
                    return;
                }
            case 1:
                // A kind nothing of the app builds (SettingsObserverLibraryKinds) does nothing here.
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
