/*
 * Background thread that, when started, disconnects each HttpURLConnection in the list in order; a
 * non-connection element fails the cast and stops the loop.
 */
package net;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;

public final class ConnectionCloser extends Thread {
    public final List connections;

    public ConnectionCloser(List list) {
        super();
        this.connections = list;
    }

    @Override // java.lang.Thread
    public final void run() {
        Iterator iterator = this.connections.iterator();
        while (iterator.hasNext()) {
            ((HttpURLConnection) iterator.next()).disconnect();
        }
    }
}
