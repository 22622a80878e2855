package app.util;

/**
 * Root of the positioning components that are opened before use and closed after. Each is also an
 * event source: one receiver is set through dispatch or setListener, and notifyListeners (or flush)
 * hands this source to it.
 */
public abstract class CellAdapterBase implements Sender {

    private boolean open;

    private volatile Receiver listener;

    public synchronized void open() {
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void close() {
        open = false;
    }

    @Override
    public void dispatch(Receiver receiver) {
        this.listener = receiver;
    }

    public void setListener(Receiver receiver) {
        this.listener = receiver;
    }

    /** Tells the receiver, if one is set, that this source has news. */
    public void notifyListeners() {
        Receiver receiver = this.listener;
        if (receiver != null) {
            receiver.accept(this);
        }
    }

    /** Signals the receiver. */
    public void flush() {
        notifyListeners();
    }
}
