/*
 * I/O exception type that carries only a message.
 */
package net.norvavio.http;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(String str) {
        super(str);
    }
}
