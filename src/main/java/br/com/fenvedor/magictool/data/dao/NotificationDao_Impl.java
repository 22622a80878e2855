/*
 * Implements Room data access for notification rows and follows the same pattern as the
 * certification DAO. One method is a blocking read of the fifty rows with the highest ids; the
 * other is a suspending insert of one entity. The database and the insertion adapter built in the
 * constructor are exposed through static accessors, and no type converters are needed.
 */
package br.com.fenvedor.magictool.data.dao;

import android.database.Cursor;

import tasks.InsertCallable;

import kotlin.coroutines.Continuation;

import br.com.fenvedor.magictool.data.entity.db.NotificationEntity;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

import app.collect.EntityInserter;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class NotificationDao_Impl implements NotificationDao {

    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;

    public NotificationDao_Impl(RoomDatabase database) {
        this.db = database;
        // A single adapter is created here and held for the DAO's lifetime.
        this.insertionAdapter = new EntityInserter(this, database, 8);
    }

    public static RoomDatabase getDatabase(NotificationDao_Impl impl) {
        return impl.db;
    }

    public static EntityInsertionAdapter getInsertionAdapter(NotificationDao_Impl impl) {
        return impl.insertionAdapter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // br.com.fenvedor.magictool.data.dao.NotificationDao
    public List<NotificationEntity> getLastNotifications() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from notification order by id desc limit 50", 0);
        // Room throws if this blocking read runs inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        final Cursor cursorQuery = DBUtil.query(this.db, acquire, false, null);
        try {
            // The four column indices are resolved once. A missing column throws instead of
            // yielding wrong values.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "message");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "data");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "datetime");
            // An empty table gives an empty list, and the list never holds more than fifty
            // entries.
            ArrayList<NotificationEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new NotificationEntity(cursorQuery.getInt(columnIndex), cursorQuery.getString(columnIndex2), cursorQuery.getString(columnIndex3), cursorQuery.getString(columnIndex4)));
            }
            return arrayList;
        } finally {
            // Cleanup runs on every path, including a failed column lookup. The released query
            // goes back to Room's pool and must not be reused.
            cursorQuery.close();
            acquire.release();
        }
    }

    @Override // br.com.fenvedor.magictool.data.dao.NotificationDao
    public Object insert(final NotificationEntity notificationEntity, Continuation<? super Unit> continuation) {
        // The insert runs in a transaction, and the coroutine resumes once it finishes.
        return CoroutinesRoom.execute(this.db, true, new InsertCallable(this, 1, notificationEntity), continuation);
    }
}
