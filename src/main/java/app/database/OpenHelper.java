/*
 * A closeable source of a SqliteDatabase, with a write-ahead logging switch.
 */
package app.database;

import java.io.Closeable;

public interface OpenHelper extends Closeable {

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteDatabase getDatabase();
}
