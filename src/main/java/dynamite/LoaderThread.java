package dynamite;

/**
 * The idle "GmsDynamite" thread of the dynamiteLoader group; its context class loader is the one
 * DynamiteLoader.getDynamiteClassLoader hands out once set.
 */
final class LoaderThread extends Thread {

    LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
