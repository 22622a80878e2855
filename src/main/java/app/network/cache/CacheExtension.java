/*
 * Enumerates file suffixes; each constant's toString returns its suffix, such as ".json" for JSON.
 */
package app.network.cache;

public enum CacheExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
