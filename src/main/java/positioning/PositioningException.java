/*
 * Message-only IOException thrown by PositioningFile when lookups or format checks fail.
 */
package positioning;

import java.io.IOException;

public final class PositioningException extends IOException {

    public PositioningException(String message) {
        super(message);
    }
}
