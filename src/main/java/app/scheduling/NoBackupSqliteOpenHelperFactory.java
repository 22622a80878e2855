/*
 * Creates framework SQLite helpers whose database file goes in the no-backup directory and may be
 * deleted when it cannot be recovered. The name and callback come from the incoming configuration,
 * but the context is the one given to this factory.
 */
package app.scheduling;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NoBackupSqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public NoBackupSqliteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        String str = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty name is rejected with IllegalArgumentException, because a no-backup
        // database needs a file name.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // The two true arguments set useNoBackupDirectory and allowDataLossOnRecovery.
        SupportSQLiteOpenHelper.Configuration configuration2 = new SupportSQLiteOpenHelper.Configuration(context, str, callback, true, true);
        return new FrameworkSQLiteOpenHelper(configuration2.context, configuration2.name, configuration2.callback, configuration2.useNoBackupDirectory, configuration2.allowDataLossOnRecovery);
    }
}
