/*
 * A closeable target for binding SQL parameters by index. bindLong and bindBlob take the value
 * first; the other methods take the index first.
 */
package app.database;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindNull(int index);

    void bindLong(long value, int index);

    void bindBlob(byte[] value, int index);

    void bindString(int index, String value);

    void bindDouble(int index, double value);
}
