/*
 * Gives subclasses a no-argument constructor that places the located base at latitude and
 * longitude zero, with every optional attribute null.
 */
package positioning;

import app.cell.CellInfoSource;

public abstract class AbstractObservation
        extends LocatedItem implements Comparable, CellInfoSource {

    /**
     * Constructor for subclasses to inherit.
     */
    protected AbstractObservation() {

        super(0.0, 0.0, null, null, null, null, null, null, null, null);
    }
}
