package device.settings;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.p4_2;

import content.ContentWatcher;
import util.StringUtils;

import java.util.Iterator;

/**
 * Kinds R8 merged into SettingsObserver that cannot compile here: 2 and 3 are Play measurement's own
 * content observers (a flag holder and a config store, obfuscated members of
 * play-services-measurement that no served class exposes; only that library starts them), and 1
 * calls a ContentWatcher that no file of the app has and that no caller builds. Kept here as
 * they stood; this file is not built.
 */
public final class SettingsObserverLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class SettingsObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    SettingsObserver(Object target, int kind) {
        super(null);
        this.kind = kind;
        this.target = target;
    }

    public final void onChange(boolean selfChange) {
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
                return;
        }
    }

    public final void onChange(boolean selfChange, android.net.Uri uri) {
        switch (kind) {
            case 1:
                ((ContentWatcher) target).refresh();
                return;
            default:
                return;
        }
    }
    }
}
