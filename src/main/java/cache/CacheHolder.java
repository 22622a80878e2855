/*
 * Holds an enabled flag that the only constructor sets to true and a final HttpClient built with a
 * fixed argument.
 */
package cache;

import app.net2.HttpClient;

public final class CacheHolder {
    public final boolean enabled;
    public final HttpClient cache = new HttpClient(12);

    public CacheHolder() {
        enabled = true;
    }
}
