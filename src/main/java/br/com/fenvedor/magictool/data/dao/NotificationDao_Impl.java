package br.com.fenvedor.magictool.data.dao;

import android.database.Cursor;

import tasks.InsertCallable;

import coroutines.Continuation;

import br.com.fenvedor.magictool.data.entity.db.NotificationEntity;

import app.time2.AttributeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.scheduling.ActivityUtils;

import app.collect.EntityInserter;

import core.Unit;

import persistence.CoroutineRunner;
import persistence.Database;
import persistence.InsertionAdapter;
import persistence.SqlQuery;

/**
 * Data access for the notification table. Reads run on the calling thread, and inserts go through
 * CoroutineRunner.
 */
public final class NotificationDao_Impl implements NotificationDao {

    private final Database db;
    private final InsertionAdapter insertionAdapter;

    public NotificationDao_Impl(Database database) {
        this.db = database;
        this.insertionAdapter = new EntityInserter(this, database, 8);
    }

    public static Database getDatabase(NotificationDao_Impl impl) {
        return impl.db;
    }

    public static InsertionAdapter getInsertionAdapter(NotificationDao_Impl impl) {
        return impl.insertionAdapter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // br.com.fenvedor.magictool.data.dao.NotificationDao
    public List<NotificationEntity> getLastNotifications() {
        // Returns at most the fifty rows with the highest ids, newest first. An empty table gives
        // an empty list.
        final SqlQuery acquire = SqlQuery.acquire(0, "select * from notification order by id desc limit 50");
        this.db.assertNotSuspendingTransaction();
        final Cursor cursorQuery = ActivityUtils.query(this.db, acquire);
        try {
            // Indexes are looked up by column name, so column order in the table does not matter.
            int columnIndex = AttributeReader.columnIndex(cursorQuery, "id");
            int columnIndex2 = AttributeReader.columnIndex(cursorQuery, "message");
            int columnIndex3 = AttributeReader.columnIndex(cursorQuery, "data");
            int columnIndex4 = AttributeReader.columnIndex(cursorQuery, "datetime");
            ArrayList<NotificationEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new NotificationEntity(cursorQuery.getInt(columnIndex), cursorQuery.getString(columnIndex2), cursorQuery.getString(columnIndex3), cursorQuery.getString(columnIndex4)));
            }
            return arrayList;
        } finally {
            // The cursor and query are released even when mapping a row throws.
            cursorQuery.close();
            acquire.release();
        }
    }

    @Override // br.com.fenvedor.magictool.data.dao.NotificationDao
    public Object insert(final NotificationEntity notificationEntity, Continuation<? super Unit> continuation) {
        // Returns whatever CoroutineRunner.execute yields for this continuation.
        return CoroutineRunner.execute(this.db, new InsertCallable(this, 1, notificationEntity), continuation);
    }
}
