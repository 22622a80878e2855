package app.scheduler;

/**
 * The listener which receives NetworkStart and NetworkStop notifications
 */
public interface NetworkListener {
    /**
     * Called back when the network is up and connected.
     */
    void onNetworkStart();

    /**
     * Called back when the network is disconnected
     */
    void onNetworkStop();
}
