package device.settings;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.p4_2;

import content.ContentWatcher;

import java.util.Iterator;

import app.task.HandlerThreads;

import util.StringUtils;

/**
 * Content observer shared by several owners; {@link #kind} selects what a change does with
 * {@link #target}.
 */
public final class SettingsObserver extends ContentObserver {
    /**
     * The kind values are 0 (post a SettingChangeTask), 1 (ContentWatcher), 2 (m4_2) and 3 (p4_2);
     * any other kind falls back to ContentObserver. The target must have the type its kind casts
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
                ((m4_2) this.target).a.set(true);
                return;
            case 3:
                {
                    p4_2 store = (p4_2) this.target;
                    synchronized (store.G) {
                        store.H = null;
                        store.E.run();
                    }
                    synchronized (store) {
                        Iterator iterator = store.I.iterator();
                        if (iterator.hasNext()) {
                            StringUtils.requireType(iterator.next());
                            throw null;
                        }
                    }
                    return;
                }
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
                ((ContentWatcher) target).refresh();
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
