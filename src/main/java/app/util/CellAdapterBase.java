package app.util;

/** Root of the positioning components that are opened before use and closed after. */
public abstract class CellAdapterBase {

    private boolean open;

    public synchronized void open() {
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void close() {
        open = false;
    }

    /** Writes out what the component holds; nothing by default. */
    public void flush() {
    }
}
