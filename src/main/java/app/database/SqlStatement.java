/*
 * A compiled statement that runs either as an insert or as an update/delete.
 */
package app.database;

public interface SqlStatement extends SqlProgram {
    long executeInsert();

    int executeUpdateDelete();
}
