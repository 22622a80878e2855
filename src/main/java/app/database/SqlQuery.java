package app.database;

import app.database.query.CopyCablesListener;

public interface SqlQuery {

    String getSql();

    /**
     * Binds the parameters for the getSql text onto the given CopyCablesListener.
     */
    void bind(CopyCablesListener statement);
}
