/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial, not served): the FTDI adapter
 * driver with one port. No adapter or network gear is behind it: the port plays the console of a
 * router or switch. Each command written (ended by a carriage return) is echoed back, followed by
 * the console prompt; an empty command gets the prompt alone. As a console does, it answers a line
 * only after it has taken it in (ANSWER_MS).
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class FtdiSerialDriver implements UsbSerialDriver {
    public static final String PROMPT = "Router#";
    /** How long the console takes to answer a line it was sent. */
    public static final long ANSWER_MS = 100;

    private final UsbDevice device;
    private final UsbSerialPort port = new FtdiSerialPort(0);

    public FtdiSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    public class FtdiSerialPort implements UsbSerialPort {
        private final int portNumber;
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        private final StringBuilder line = new StringBuilder();
        private UsbDeviceConnection connection;
        private boolean dtr;
        private boolean rts;
        /** When the reply to the last line is on the wire. */
        private long readyAt;

        FtdiSerialPort(int portNumber) {
            this.portNumber = portNumber;
        }

        @Override
        public UsbSerialDriver getDriver() {
            return FtdiSerialDriver.this;
        }

        @Override
        public int getPortNumber() {
            return portNumber;
        }

        @Override
        public synchronized void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) {
                throw new IOException("Already open");
            }
            if (connection == null) {
                throw new IllegalArgumentException("Connection is null");
            }
            this.connection = connection;
        }

        @Override
        public synchronized void close() throws IOException {
            if (connection == null) {
                throw new IOException("Already closed");
            }
            connection = null;
            pending.reset();
            line.setLength(0);
            notifyAll();
        }

        @Override
        public synchronized boolean isOpen() {
            return connection != null;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            checkOpen();
            if (baudRate <= 0) {
                throw new IllegalArgumentException("Invalid baud rate: " + baudRate);
            }
        }

        @Override
        public boolean getDTR() throws IOException {
            checkOpen();
            return dtr;
        }

        @Override
        public void setDTR(boolean value) throws IOException {
            checkOpen();
            dtr = value;
        }

        @Override
        public boolean getRTS() throws IOException {
            checkOpen();
            return rts;
        }

        @Override
        public void setRTS(boolean value) throws IOException {
            checkOpen();
            rts = value;
        }

        @Override
        public synchronized int read(byte[] dest, int timeout) throws IOException {
            checkOpen();
            long end = System.currentTimeMillis() + Math.max(timeout, 0);
            for (long now = System.currentTimeMillis(); pending.size() == 0 ? now < end : now < readyAt; now = System.currentTimeMillis()) {
                try {
                    wait(pending.size() == 0 ? end - now : readyAt - now);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return 0;
                }
                checkOpen();
            }
            if (System.currentTimeMillis() < readyAt) {
                return 0;
            }
            byte[] data = pending.toByteArray();
            int n = Math.min(data.length, dest.length);
            System.arraycopy(data, 0, dest, 0, n);
            pending.reset();
            pending.write(data, n, data.length - n);
            return n;
        }

        @Override
        public synchronized void write(byte[] src, int timeout) throws IOException {
            checkOpen();
            for (char c : new String(src, StandardCharsets.UTF_8).toCharArray()) {
                if (c == '\r' || c == '\n') {
                    answer(line.toString());
                    line.setLength(0);
                } else {
                    line.append(c);
                }
            }
            notifyAll();
        }

        /** The console's reply to one command line: its echo, then the prompt. */
        private void answer(String command) {
            String reply = (command.isEmpty() ? "" : command + "\r\n") + PROMPT;
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            pending.write(bytes, 0, bytes.length);
            readyAt = System.currentTimeMillis() + ANSWER_MS;
        }

        private synchronized void checkOpen() throws IOException {
            if (connection == null) {
                throw new IOException("Port not open");
            }
        }
    }
}
