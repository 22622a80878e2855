package positioning;

import android.util.Log;

import beacon.Beacon;
import app.collect.CellFilter;
import dynamite.DynamiteLoader;
import logging.Logger2;
import app.wifi.MacAddress2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

public final class PositioningFile extends LocationProvider {

    /**
     * The first four bytes of the file pick the reader: V3 gives PositioningFileV3Reader; V2 is
     * refused (no reader of that format is in the project).
     */
    public static final byte[] MAGIC_V2 = new byte[] { 'W', 'P', 'S', '2' };
    public static final byte[] MAGIC_V3 = new byte[] { 'W', 'P', 'S', '3' };

    public final Logger2 logger = new Logger2("WPS.API.PositioningFileImpl");

    // the name handed to the format reader
    public final String name;

    // the full path
    public final String filePath;

    // the format reader
    public Locator reader;

    // the index read from the mapped file
    public BitReader index;


    /**
     * Constructor to create a new instance for the given file.
     */
    public PositioningFile(String canonicalName, String filePath) {
        this.name = canonicalName;
        this.filePath = filePath;
    }

    /**
     * Returns an access point object for the given MAC address.
     *
     * @param macAddress a <code>MacAddress2</code>
     * @return an <code>AccessPoint</code>
     */
    @Override
    public final AccessPoint locate(MacAddress2 macAddress)
            throws PositioningException {

        // Buffer and reader failures arrive as RuntimeException; they are logged and rethrown as
        // the checked PositioningException naming the address.
        try {
            return this.reader.find(macAddress, this.index);
        } catch (RuntimeException e) {
            logger.warnThrowable("buffer error", e);
            throw new PositioningException("AP lookup failed for "
                    + macAddress.toString());
        }
    }

    /**
     * Looks up user BLE observation information for a given BLE identity.
     *
     * @param id the BLE identity
     * @return a {@code BleObservation}
     */
    @Override
    public final BleObservation locateBle(Beacon id) throws PositioningException {

        try {
            return this.reader.findLocal(id, this.index);
        } catch (RuntimeException e) {
            logger.warnThrowable("buffer error", e);
            throw new PositioningException("user BLE lookup failed for "
                    + id.toString());
        }
    }

    /**
     * Gets a user location for an access point.
     *
     * @param macAddress the id of the peer to locate
     * @return an <code>AccessPoint</code>
     * @throws PositioningException if an error occurred
     */
    @Override
    public final AccessPoint locateFallback(MacAddress2 macAddress)
            throws PositioningException {

        try {
            return this.reader.findRemote(macAddress, this.index);
        } catch (RuntimeException e) {
            logger.warnThrowable("buffer error", e);
            throw new PositioningException("user AP lookup failed for "
                    + macAddress.toString());
        }
    }


    /**
     * Tests whether the segment data file is open.
     * @return <code>true</code> if the file is open; <code>false</code> otherwise.
     */
    @Override
    public final boolean isAvailable() {
        // The index is set only after mapping and the format check succeed, so non-null means
        // usable.
        return (this.index != null);
    }

    /**
     * Opens the segment data file.
     */
    @Override
    public final void close()
            throws IOException {

        // Returns at once when the index is already set, so repeated calls map the file only once.
        if (this.isAvailable())
            return;

        final Logger2 logger = this.logger;

        RandomAccessFile raf = null;
        FileChannel channel = null;
        boolean succeeded = false;

        try {

            raf = new RandomAccessFile(new File(this.filePath), "r");
            channel = raf.getChannel();
            long fileSize = channel.size();

            // One mapping covers the whole file; FileChannel.map accepts at most Integer.MAX_VALUE
            // bytes.
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY,
                    0, DynamiteLoader.toIntExact(fileSize));
            // Byte order must be set before any reader parses the buffer.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).mark();

            // close file and channel (but buffer is still usable)
            succeeded = true;
            // A mapping stays valid after its file and channel close; succeeded is set first so
            // the finally block does not close them again.
            try {
                raf.close();
            } catch (IOException e) {
                logger.log(Log.WARN, "problem closing file");
            }
            channel.close();

            // The reader is chosen only on the first call; later calls rewrap the index with the
            // existing reader.
            if (this.reader == null) {

                byte[] key = new byte[4];
                try {
                    // A file shorter than four bytes throws BufferUnderflowException here,
                    // reported as a format problem.
                    buffer.get(key);

                    // determine format version
                    if (Arrays.equals(key, MAGIC_V2)) {
                        throw new PositioningException("unsupported format: version 2");
                    } else if (Arrays.equals(key, MAGIC_V3)) {
                        this.reader = new PositioningFileV3Reader(buffer, this.name);
                    } else {
                        // PositioningException is not a RuntimeException, so it passes the catch
                        // below unchanged.
                        throw new PositioningException("unsupported format");
                    }
                } catch (RuntimeException e) {
                    logger.logThrowable(Log.WARN, "buffer error", e);
                    throw new PositioningException("problem checking file format");
                }
                // The index is set last, so isAvailable turns true only once a reader exists.
                this.index = BitReader.wrap(buffer);
            } else {
                this.index = BitReader.wrap(buffer);
            }
        } finally {

            // On success both were already closed above; only a failure path closes them here.
            if (raf != null) {
                if (!succeeded) {
                    try { raf.close(); } catch (IOException e) {
                        logger.log(Log.WARN, "problem closing file"); }
                }
            }
            if (channel != null) {
                if (!succeeded) { channel.close(); }
            }
        }
    }

    /**
     * @return the full path
     */
    @Override
    public final String toString() {
        return this.filePath;
    }
}
