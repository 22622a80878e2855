/*
 * Immutable settings that an OpenHelperFactory receives to build an OpenHelper: an Android
 * context, a database name, an open-helper callback and two flags. Only context is checked, and a
 * null context throws NullPointerException; name and callback may be null.
 */
package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseConfiguration {

    public final Context context;

    public final String name;

    public final SupportSQLiteOpenHelper.Callback callback;

    public final boolean isEphemeral;

    public final boolean allowDataLoss;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                                 boolean isEphemeral, boolean allowDataLoss) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.isEphemeral = isEphemeral;
        this.allowDataLoss = allowDataLoss;
    }
}
