package tasks;

import androidx.room.RoomDatabase;

import br.com.fenvedor.magictool.data.dao.CertificationDao_Impl;
import br.com.fenvedor.magictool.data.dao.NotificationDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one row in a transaction of the local database: kind 0 through the certification DAO,
 * kind 1 through the notification DAO.
 */
public final class InsertCallable implements Callable<Unit> {
    private final Object dao;
    private final int kind;
    private final Object entity;

    public InsertCallable(Object dao, int kind, Object entity) {
        this.dao = dao;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        RoomDatabase db = kind == 0
                ? CertificationDao_Impl.getDatabase((CertificationDao_Impl) dao)
                : NotificationDao_Impl.getDatabase((NotificationDao_Impl) dao);
        db.beginTransaction();
        try {
            if (kind == 0) {
                CertificationDao_Impl.getInsertionAdapter((CertificationDao_Impl) dao).insert(entity);
            } else {
                NotificationDao_Impl.getInsertionAdapter((NotificationDao_Impl) dao).insert(entity);
            }
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
