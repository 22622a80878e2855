/*
 * Wraps a string as a key whose equality and hash both follow the string's value, so two keys
 * holding equal text match in hashed collections.
 */
package ml;

import kotlin.jvm.internal.Intrinsics;

/** A string-valued key. */
public final class Key {
    /** The underlying string. */
    public final String value;

    public Key(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Key)) return false;
        Key other = (Key) o;
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // A null value makes this throw.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
