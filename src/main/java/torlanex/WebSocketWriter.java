/*
 * Encodes payloads as client WebSocket frames and queues them. send calls encodeFrame, checks the
 * closed and closeSent flags, then adds the buffer to pendingFrames.
 */
package torlanex;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public final class WebSocketWriter {

    public final TorlaNexService owner;
    public WritableByteChannel channel;
    public final Thread thread;
    public final LinkedBlockingQueue pendingFrames;
    public final Random random = new Random();
    public volatile boolean closed = false;
    public boolean closeSent = false;

    /**
     * Builds the named thread around a type-0 WorkerTask but does not start it.
     */
    public WebSocketWriter(TorlaNexService torlaNexService, int i) {
        String suffix = "TubeSockWriter-" + i;
        Thread newThread = TorlaNexService.threadFactory.newThread(new WorkerTask(0, this));
        this.thread = newThread;
        newThread.setName(suffix);
        this.owner = torlaNexService;
        this.pendingFrames = new LinkedBlockingQueue();
    }

    public final ByteBuffer encodeFrame(byte b, byte[] data) {
        // Setting the top bit marks the frame as final under the WebSocket standard.
        byte header = (byte) (b | 0x80);
        int length = data.length;
        // Capacity is header, length bytes and a 4-byte mask plus payload. A 10-byte payload needs
        // 6+10=16 bytes, and a 300-byte payload needs 8+300.
        ByteBuffer frame = ByteBuffer.allocate((length < 126 ? 6 : length <= 65535 ? 8 : 14) + data.length);
        frame.put(header);
        // Masked payload length: 7-bit, 16-bit or 64-bit extended form
        if (length < 126) {
            frame.put((byte) (length | Byte.MIN_VALUE));
        } else if (length <= 65535) {
            frame.put((byte) 254);
            frame.putShort((short) length);
        } else {
            frame.put((byte) 255);
            frame.putInt(0);
            frame.putInt(length);
        }
        // Each frame gets a fresh random mask, and payload byte i is XORed with mask[i % 4].
        byte[] mask = new byte[4];
        this.random.nextBytes(mask);
        frame.put(mask);
        for (int i = 0; i < data.length; i++) {
            byte value = data[i];
            frame.put((byte) (value ^ mask[i % 4]));
        }
        frame.flip();
        return frame;
    }

    public final synchronized void send(byte b, byte[] data) {
        ByteBuffer frame = encodeFrame(b, data);
        // Before closed is set every frame passes. After it, only opcode 8 passes, and only while
        // no close frame has been queued.
        if (this.closed && (this.closeSent || b != 8)) {
            throw new WriterException("Shouldn't be sending");
        }
        if (b == 8) {
            this.closeSent = true;
        }
        this.pendingFrames.add(frame);
    }
}
