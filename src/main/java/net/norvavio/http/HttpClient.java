/*
 * Defines the HTTP transport contract. Requests take a URL, a header map, an optional body and a
 * client-authentication flag, while reset and shutdown manage the client's lifecycle.
 */
package net.norvavio.http;

import java.io.IOException;
import java.util.AbstractMap;

public interface HttpClient {
    HttpResponse2 execute(String str, AbstractMap abstractMap, boolean clientAuth) throws IOException;

    HttpResponse2 executeWithBody(String str, AbstractMap abstractMap, byte[] bArr, boolean clientAuth) throws IOException;

    /** The same as executeWithBody. */
    default HttpResponse2 execute(String str, AbstractMap abstractMap, byte[] bArr, boolean clientAuth) throws IOException {
        return executeWithBody(str, abstractMap, bArr, clientAuth);
    }

    void reset();

    void shutdown();
}
