package br.com.fenvedor.magictool.data.dao;

import android.database.Cursor;

import tasks.InsertCallable;

import coroutines.Continuation;

import br.com.fenvedor.magictool.data.entity.db.CertificationEntity;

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
 * Data access for the certification table. Reads run on the calling thread, and inserts go through
 * CoroutineRunner.
 */
public final class CertificationDao_Impl implements CertificationDao {

    private final Database db;
    private final InsertionAdapter insertionAdapter;

    public CertificationDao_Impl(Database database) {
        this.db = database;
        this.insertionAdapter = new EntityInserter(this, database, 7);
    }

    public static Database getDatabase(CertificationDao_Impl impl) {
        return impl.db;
    }

    public static InsertionAdapter getInsertionAdapter(CertificationDao_Impl impl) {
        return impl.insertionAdapter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // br.com.fenvedor.magictool.data.dao.CertificationDao
    public List<CertificationEntity> getLastTen() {
        // Returns at most the ten rows with the highest ids, newest first. An empty table gives an
        // empty list.
        final SqlQuery acquire = SqlQuery.acquire(0, "select * from certification order by id desc limit 10");
        this.db.assertNotSuspendingTransaction();
        final Cursor cursorQuery = ActivityUtils.query(this.db, acquire);
        try {
            // Indexes are looked up by column name, so column order in the table does not matter.
            int columnIndex = AttributeReader.columnIndex(cursorQuery, "id");
            int columnIndex2 = AttributeReader.columnIndex(cursorQuery, "number");
            int columnIndex3 = AttributeReader.columnIndex(cursorQuery, "protocol");
            int columnIndex4 = AttributeReader.columnIndex(cursorQuery, "activity_type");
            int columnIndex5 = AttributeReader.columnIndex(cursorQuery, "type");
            int columnIndex6 = AttributeReader.columnIndex(cursorQuery, "speed");
            int columnIndex7 = AttributeReader.columnIndex(cursorQuery, "date");
            int columnIndex8 = AttributeReader.columnIndex(cursorQuery, "is_b2c");
            int columnIndex9 = AttributeReader.columnIndex(cursorQuery, "status_cert");
            ArrayList<CertificationEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // is_b2c is stored as an integer, and any nonzero value reads as true.
                arrayList.add(new CertificationEntity(cursorQuery.getInt(columnIndex), cursorQuery.getString(columnIndex2), cursorQuery.getString(columnIndex3), cursorQuery.getString(columnIndex4), cursorQuery.getString(columnIndex5), cursorQuery.getString(columnIndex6), cursorQuery.getString(columnIndex7), cursorQuery.getInt(columnIndex8) != 0, cursorQuery.getString(columnIndex9)));
            }
            return arrayList;
        } finally {
            // The cursor and query are released even when mapping a row throws.
            cursorQuery.close();
            acquire.release();
        }
    }

    @Override // br.com.fenvedor.magictool.data.dao.CertificationDao
    public Object insert(final CertificationEntity certificationEntity, Continuation<? super Unit> continuation) {
        // Returns whatever CoroutineRunner.execute yields for this continuation.
        return CoroutineRunner.execute(this.db, new InsertCallable(this, 0, certificationEntity), continuation);
    }
}
