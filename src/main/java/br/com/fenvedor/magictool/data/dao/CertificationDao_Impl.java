/*
 * Implements Room data access for certification rows. It reads the ten rows with the highest ids
 * synchronously and inserts one entity through a suspending call. Both operations use the database
 * given to the constructor. The database and the insertion adapter built once in the constructor
 * are exposed through static accessors that take the instance. No type converters are required.
 */
package br.com.fenvedor.magictool.data.dao;

import android.database.Cursor;

import tasks.InsertCallable;

import kotlin.coroutines.Continuation;

import br.com.fenvedor.magictool.data.entity.db.CertificationEntity;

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

public final class CertificationDao_Impl implements CertificationDao {

    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;

    public CertificationDao_Impl(RoomDatabase database) {
        this.db = database;
        // The adapter is created once and kept for the whole life of this DAO.
        this.insertionAdapter = new EntityInserter(this, database, 7);
    }

    public static RoomDatabase getDatabase(CertificationDao_Impl impl) {
        return impl.db;
    }

    public static EntityInsertionAdapter getInsertionAdapter(CertificationDao_Impl impl) {
        return impl.insertionAdapter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // br.com.fenvedor.magictool.data.dao.CertificationDao
    public List<CertificationEntity> getLastTen() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from certification order by id desc limit 10", 0);
        // This is a blocking read. Room throws here if the call happens inside a suspending
        // transaction, so it must run outside one.
        this.db.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and without a cancellation signal.
        final Cursor cursorQuery = DBUtil.query(this.db, acquire, false, null);
        try {
            // Column positions are resolved by name once, before the loop. A missing column throws
            // rather than reading a wrong field.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "number");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "protocol");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "activity_type");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "speed");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_b2c");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status_cert");
            // The list is sized to the row count, which the limit caps at ten. An empty table
            // yields an empty list, not null.
            ArrayList<CertificationEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // is_b2c is read as an integer and becomes true for any nonzero value. For
                // example, 0 gives false, while 1 or 2 give true.
                arrayList.add(new CertificationEntity(cursorQuery.getInt(columnIndex), cursorQuery.getString(columnIndex2), cursorQuery.getString(columnIndex3), cursorQuery.getString(columnIndex4), cursorQuery.getString(columnIndex5), cursorQuery.getString(columnIndex6), cursorQuery.getString(columnIndex7), cursorQuery.getInt(columnIndex8) != 0, cursorQuery.getString(columnIndex9)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            acquire.release();
        }
    }

    @Override // br.com.fenvedor.magictool.data.dao.CertificationDao
    public Object insert(final CertificationEntity certificationEntity, Continuation<? super Unit> continuation) {
        // The true argument runs the insert inside a transaction. The caller suspends until the
        // insert completes.
        return CoroutinesRoom.execute(this.db, true, new InsertCallable(this, 0, certificationEntity), continuation);
    }
}
