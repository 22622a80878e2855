/*
 * Takes a Sender through accept; the counterpart of Sender.dispatch.
 */
package app.util;

public interface Receiver {
    void accept(Sender sender);
}
