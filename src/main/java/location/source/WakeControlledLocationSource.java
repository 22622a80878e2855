package location.source;

import java.util.concurrent.CopyOnWriteArrayList;

import app.util.EventSource;
import app.util.Receiver;
import app.util.Sender;

/**
 * Where the positioning engine learns whether network location (Wi-Fi and cell) and GPS are
 * allowed. Once started it tells its receivers whenever that may have changed; each receiver then
 * reads the flags again.
 */
public abstract class WakeControlledLocationSource implements EventSource, Sender {
    public final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();
    public volatile boolean started;

    @Override
    public void addReceiver(Receiver receiver) {
        receivers.add(receiver);
    }

    @Override
    public void dispatch(Receiver receiver) {
        receiver.accept(this);
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    /** Tells every receiver that the flags may have changed. */
    public void notifyReceivers() {
        for (Receiver receiver : receivers) {
            dispatch(receiver);
        }
    }

    protected abstract void onStart();

    public abstract boolean isNetworkLocationAllowed();

    public abstract boolean isGpsAllowed();
}
