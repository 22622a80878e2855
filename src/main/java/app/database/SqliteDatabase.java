/*
 * A closeable database handle that runs queries, with an optional cancellation signal, executes
 * raw SQL and compiles statements. It has separate begin, mark-successful and end calls for
 * transactions.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {

    void beginTransaction();

    void beginTransactionNonExclusive();

    Cursor queryWithSignal(SqlQuery query, CancellationSignal signal);

    Cursor query(SqlQuery query);

    void setTransactionSuccessful();

    void endTransaction();

    boolean isOpen();

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    void execSql(String sql);

    SqlStatement compileStatement(String sql);
}
