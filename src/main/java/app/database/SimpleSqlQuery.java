/*
 * A SqlQuery for fixed SQL text with no arguments. The constructor rejects null text, and bind
 * leaves the statement untouched.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleSqlQuery implements SqlQuery {
    public final String sql;

    public SimpleSqlQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.sql = query;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bind(SupportSQLiteProgram statement) { }
}
