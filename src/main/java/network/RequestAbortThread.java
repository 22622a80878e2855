/*
 * Thread that calls abort on each request in the list it was given, in list order. It keeps the
 * caller's list itself, so the list must not change while run iterates.
 */
package network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.methods.HttpUriRequest;

public final class RequestAbortThread extends Thread {
    public final List requests;

    public RequestAbortThread(ArrayList list) {
        this.requests = list;
    }

    @Override
    public final void run() {
        Iterator iterator = this.requests.iterator();

        while (iterator.hasNext()) {
            HttpUriRequest request = (HttpUriRequest) iterator.next();
            request.abort();
        }

    }
}
