package app.collect;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.fenvedor.magictool.data.entity.db.CertificationEntity;
import br.com.fenvedor.magictool.data.entity.db.NotificationEntity;

/**
 * Insert statements of the local database's DAOs: kind 7 writes a certification row, kind 8 a
 * notification row. An id of 0 lets the table assign the next one.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {
    private final int kind;

    public EntityInserter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 7) {
            return "INSERT OR ABORT INTO `certification` (`id`,`number`,`protocol`,`activity_type`,`type`,`speed`,`date`,`is_b2c`,`status_cert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR ABORT INTO `notification` (`id`,`message`,`data`,`datetime`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 7) {
            CertificationEntity certification = (CertificationEntity) entity;
            statement.bindLong(1, certification.getId());
            statement.bindString(2, certification.getNumber());
            statement.bindString(3, certification.getProtocol());
            statement.bindString(4, certification.getActivityType());
            statement.bindString(5, certification.getType());
            statement.bindString(6, certification.getSpeed());
            statement.bindString(7, certification.getDate());
            statement.bindLong(8, certification.isB2C() ? 1L : 0L);
            statement.bindString(9, certification.getStatusCert());
            return;
        }
        NotificationEntity notification = (NotificationEntity) entity;
        statement.bindLong(1, notification.getId());
        statement.bindString(2, notification.getMessage());
        statement.bindString(3, notification.getData());
        statement.bindString(4, notification.getDatetime());
    }
}
