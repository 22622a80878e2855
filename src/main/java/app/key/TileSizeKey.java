/*
 * A constant key: every instance equals every other and shares one hash, and key is the class name
 * plus "-32.0,32.0,32.0,32.0".
 */
package app.key;

public final class TileSizeKey {
    public final String key = (TileSizeKey.class.getName() + "-" + (Float) 32.0f + "," + (Float) 32.0f + "," + (Float) 32.0f + "," + (Float) 32.0f);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TileSizeKey);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(32.0f) + ((Float.hashCode(32.0f) + ((Float.hashCode(32.0f) + (Float.hashCode(32.0f) * 31)) * 31)) * 31);
    }
}
