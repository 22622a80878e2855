package network;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;
import platform.Context2;

/**
 * The device's networks as the last connectivity event listed them. The event handler rebuilds
 * {@link #networks} under this object's lock, then publishes the list (readers see it whole
 * through {@link #published}) and flushes it to the listener, if one is set.
 */
public final class NetworkMonitor {
    public final Logger logger = new Logger("WPS.SPI.NetworkMonitor");
    public final ArrayList<NetworkEntry> networks = new ArrayList<>();
    public final ConnectivityManager connectivityManager;
    public volatile List<NetworkEntry> published = Collections.emptyList();
    public Runnable listener;

    public NetworkMonitor(Context2 context) {
        this.connectivityManager = (ConnectivityManager) context.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public synchronized void publish() {
        published = Collections.unmodifiableList(new ArrayList<>(networks));
    }

    public synchronized void flush() {
        if (listener != null) {
            listener.run();
        }
    }
}
