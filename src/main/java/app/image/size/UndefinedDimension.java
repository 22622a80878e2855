/*
 * A single shared dimension meaning no fixed pixel length; Size.UNDEFINED uses it for both sides.
 */
package app.image.size;

import app.scheduling.i0_2;

public final class UndefinedDimension extends i0_2 {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override // java.lang.Object
    public final String toString() {
        return "Dimension.Undefined";
    }
}
