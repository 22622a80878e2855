/*
 * Value holder for a required name: construction rejects null, and equality, hashing and toString
 * all depend on the name alone.
 */
package app.transport;

import app.text.StringFormat;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, since the hash is the name's hash XOR 1000003.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // For the name "gzip" this prints Encoding{name="gzip"}.
        return StringFormat.join(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
