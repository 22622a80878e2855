/*
 * Failure result that holds its Throwable. It prints as FAILURE followed by the throwable's
 * message in parentheses.
 */
package app.log;

import app.equality.a_2;

public final class Failure extends a_2 {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}
