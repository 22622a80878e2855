/*
 * Interrupted-I/O exception type that carries only a message.
 */
package net.norvavio.http;

import java.io.InterruptedIOException;

public final class RequestInterruptedException extends InterruptedIOException {
    public RequestInterruptedException(String str) {
        super(str);
    }
}
