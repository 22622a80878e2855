/*
 * One shared p_2 per process is created lazily under a lock on INSTANCE and then handed to every
 * caller.
 */
package app.equality;

import android.content.Context;

import c2.p_2;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;
    public p_2 cache;

    public static p_2 getCache(Context context) {
        CacheHolder cacheHolder = INSTANCE;
        p_2 result;
        synchronized (cacheHolder) {
            if (cacheHolder.cache == null) {
                // The first caller's context fixes the cache; later contexts are ignored.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                cacheHolder.cache = new p_2(appContext);
            }
            result = cacheHolder.cache;
        }
        return result;
    }

    static {
        CacheHolder holder = new CacheHolder();
        holder.cache = null;
        INSTANCE = holder;
    }
}
