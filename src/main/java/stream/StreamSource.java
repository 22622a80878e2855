/*
 * Read side of one multiplexed stream: received bytes wait in closeBuffer, read drains them while
 * tracking flow-control credit, and close discards them. Buffer and flag changes happen under the
 * owning Stream's monitor, and close wakes threads waiting on it.
 */
package stream;

import io.Buffer;
import io.Source;
import io.Timeout;
import java.io.IOException;

public final class StreamSource implements Source {
	public final Buffer closeBuffer;
	public boolean closed;
	public boolean finished;
	public final long initialWindow;
	public final Stream stream;
	public final Buffer trailerBuffer;

	public StreamSource(Stream stream, long initialWindow, boolean finished) {
		super();
		this.stream = stream;
		this.initialWindow = initialWindow;
		this.finished = finished;
		this.trailerBuffer = new Buffer();
		this.closeBuffer = new Buffer();
	}

	@Override
	public final void close() {
		long byteCount;
		Stream owner = this.stream;
		synchronized (owner) {
			this.closed = true;
			byteCount = this.closeBuffer.size;
			this.closeBuffer.clear();
			owner.notifyAll();
		}
		// Discarded bytes were never read, so their count is returned to the connection's
		// flow-control window, outside the lock.
		if (byteCount > 0) {
			owner.connection.updateConnectionFlowControl(byteCount);
		}
		owner.cancelStreamIfNecessary();
	}

	@Override
	public final long read(Buffer sink, long byteCount) {
		try {
			if (byteCount < 0L) {
				String message = new StringBuilder().append("byteCount < 0: ").append(byteCount).toString();
				throw new IllegalArgumentException(message);
			}
			while (true) {
				Stream owner = this.stream;
				IOException errorInTheMiddle;
				boolean doRead;
				long bytesRead;
				synchronized (owner) {
					owner.readTimeout.enter();
					try {
						ErrorCode errorCode;
						synchronized (owner) {
							errorCode = owner.errorCode;
						}
						// An error only counts while more data was expected; a stored
						// errorInTheMiddle takes precedence over a new StreamResetException.
						if (errorCode != null && !this.finished) {
							errorInTheMiddle = owner.errorInTheMiddle;
							if (errorInTheMiddle == null) {
								synchronized (owner) {
									errorCode = owner.errorCode;
								}
								errorInTheMiddle = new StreamResetException(errorCode);
							}
						} else {
							errorInTheMiddle = null;
						}
						if (this.closed) {
							throw new IOException("stream closed");
						}
						long available = this.closeBuffer.size;
						doRead = false;
						// Buffered bytes are returned before any pending error, which surfaces on
						// a later call once the buffer is empty.
						if (available > 0L) {
							bytesRead = this.closeBuffer.read(sink, Math.min(byteCount, available));
							long unacknowledgedBytesRead = (owner.readBytesTotal += bytesRead) - owner.readBytesAcknowledged;
							// Example: with an initial window of 65,535 the threshold is 32,767.
							// Once 40,000 bytes are read since the last acknowledgement, a window
							// update of 40,000 is queued and the acknowledged count catches up;
							// none is sent after an error.
							if (errorInTheMiddle == null && unacknowledgedBytesRead >= ((long) (owner.connection.settings.initialWindowSize() / 2))) {
								owner.connection.writeWindowUpdateLater(unacknowledgedBytesRead, owner.id);
								owner.readBytesAcknowledged = owner.readBytesTotal;
							}
						} else {
							if (!this.finished && errorInTheMiddle == null) {
								// Nothing is buffered and more is expected: wait, then loop to
								// recheck the error, the closed state and the buffer.
								owner.waitForIo();
								doRead = true;
							}
							bytesRead = -1L;
						}
					} catch (Throwable th) {
						owner.readTimeout.throwIfReached();
						throw th;
					}
					owner.readTimeout.throwIfReached();
				}
				if (doRead) {
					continue;
				}
				if (bytesRead != -1L) {
					return bytesRead;
				}
				if (errorInTheMiddle != null) {
					throw errorInTheMiddle;
				}
				return -1L;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public final Timeout timeout() {
		return this.stream.readTimeout;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
