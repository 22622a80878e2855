/*
 * Pairs SQL text with a step that binds its arguments to a statement.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlQuery {

    String getSql();

    void bind(SupportSQLiteProgram statement);
}
