/*
 * Marker result whose only behaviour is printing SUCCESS.
 */
package app.log;

import app.equality.a_2;

public final class Success extends a_2 {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
