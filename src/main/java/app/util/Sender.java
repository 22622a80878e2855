/*
 * Takes a Receiver through dispatch; the counterpart of Receiver.accept.
 */
package app.util;

public interface Sender {
    void dispatch(Receiver receiver);
}
