/*
 * Holds a request's key, value, location observer and metrics context, plus a volatile done flag
 * that threads can read and set without locking.
 */
package app.radio2;

import platform.Context2;

/**
 * <p>リクエストパラメータ。</p>
 */
public final class TilingRequestParams {
    public final String key;

    public final String value;

    public final LocationObserver callback;

    public final Context2 metrics;

    public volatile boolean done = false;

    public TilingRequestParams(String key, String value, LocationObserver callback, Context2 metrics) {
        this.key = key;
        this.value = value;
        this.callback = callback;
        this.metrics = metrics;
    }
}
