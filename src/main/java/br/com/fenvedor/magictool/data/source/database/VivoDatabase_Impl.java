/*
 * Room database implementation over two tables, certification and notification, each reached
 * through one lazily built DAO. createOpenHelper gives Room a RoomOpenHelper whose delegate
 * creates or drops the tables. On open, the delegate records the database and starts the
 * invalidation tracker, which watches both tables by name. Each DAO getter builds its DAO once
 * under the instance lock and then returns the cached one. clearAllTables empties both tables in
 * one transaction, then checkpoints and compacts the file.
 */
package br.com.fenvedor.magictool.data.source.database;

import android.content.Context;


import br.com.fenvedor.magictool.data.dao.CertificationDao;
import br.com.fenvedor.magictool.data.dao.CertificationDao_Impl;
import br.com.fenvedor.magictool.data.dao.NotificationDao;
import br.com.fenvedor.magictool.data.dao.NotificationDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import kotlin.jvm.internal.Intrinsics;

public final class VivoDatabase_Impl extends VivoDatabase {
    public static final int VERSION = 0;

    /**
     * Written once under the instance lock; volatile so that the unlocked first check in
     * getCertificationDao sees a fully built DAO.
     */
    public volatile CertificationDao_Impl _certificationDao;

    public volatile NotificationDao_Impl _notificationDao;

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // Empty because no auto migrations are declared, which matches the empty spec set returned
        // below.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys each DAO interface to the converter classes its generated implementation reports,
        // so Room can check that those converters were supplied.
        HashMap hashMap = new HashMap();
        hashMap.put(CertificationDao.class, CertificationDao_Impl.getRequiredConverters());
        hashMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final CertificationDao getCertificationDao() {
        // Fast path without locking; the second check inside the block stops two threads that both
        // saw null from each building a DAO.
        if (this._certificationDao != null) {
            return this._certificationDao;
        }
        CertificationDao_Impl dao;
        synchronized (this) {
            if (this._certificationDao == null) {
                this._certificationDao = new CertificationDao_Impl(this);
            }
            dao = this._certificationDao;
        }
        return dao;
    }

    @Override
    public final NotificationDao getNotificationDao() {
        // Same double-checked pattern as getCertificationDao, guarding _notificationDao.
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        NotificationDao_Impl dao;
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDao_Impl(this);
            }
            dao = this._notificationDao;
        }
        return dao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; observers are registered against
        // these two table names.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "certification", "notification");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings go to Room as schema identity values; createAllTables stores the
        // first of them in the master table.
        RoomOpenHelper callback = new RoomOpenHelper(config, new OpenHelperDelegate(4), "30fb33d246a7830a4ce97c10f5f4d25f", "8455b7f35ef9a81ce64ec722162c5d38");
        Context context = config.context;
        // Fails fast with a Kotlin null-check error if the configuration carries no context,
        // before the helper factory runs.
        Intrinsics.checkNotNullParameter(context, "context");
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, since the deletes and VACUUM would block the UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `certification`");
            db.execSQL("DELETE FROM `notification`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failed DELETE, and it rolls back unless
            // setTransactionSuccessful was reached.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back into the main file, so VACUUM can
            // reclaim their space.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates the two tables (certification, notification) on a new database file, and drops them
     * when a version change cannot be migrated.
     */
    private final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `certification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `protocol` TEXT NOT NULL, `activity_type` TEXT NOT NULL, `type` TEXT NOT NULL, `speed` TEXT NOT NULL, `date` TEXT NOT NULL, `is_b2c` INTEGER NOT NULL, `status_cert` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `data` TEXT NOT NULL, `datetime` TEXT NOT NULL)");
            // The master table holds the identity hash, so a later open can compare it with the
            // one passed to RoomOpenHelper.
            db.execSQL(RoomMasterTable.CREATE_QUERY);
            db.execSQL(RoomMasterTable.createInsertQuery("30fb33d246a7830a4ce97c10f5f4d25f"));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // IF EXISTS lets this run on a file where either table was never created.
            db.execSQL("DROP TABLE IF EXISTS `certification`");
            db.execSQL("DROP TABLE IF EXISTS `notification`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Stores the opened database on the enclosing RoomDatabase before the tracker is
            // initialized on it.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
