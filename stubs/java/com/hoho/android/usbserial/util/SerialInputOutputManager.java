/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial, not served): reads a serial port
 * on its own thread and hands each chunk received to a listener; a read error ends the thread and
 * goes to the listener too.
 */
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

public class SerialInputOutputManager implements Runnable {
    private static final int READ_TIMEOUT = 100;

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private Listener listener;
    private volatile boolean running;
    private Thread thread;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized Listener getListener() {
        return listener;
    }

    public synchronized void start() {
        if (running) {
            throw new IllegalStateException("already started");
        }
        running = true;
        thread = new Thread(this, "SerialInputOutputManager");
        thread.start();
    }

    public synchronized void stop() {
        running = false;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        try {
            while (running) {
                int n = port.read(buffer, READ_TIMEOUT);
                if (n > 0 && running) {
                    byte[] data = new byte[n];
                    System.arraycopy(buffer, 0, data, 0, n);
                    Listener current = getListener();
                    if (current != null) {
                        current.onNewData(data);
                    }
                }
            }
        } catch (Exception e) {
            Listener current = getListener();
            if (running && current != null) {
                current.onRunError(e);
            }
        } finally {
            running = false;
        }
    }
}
