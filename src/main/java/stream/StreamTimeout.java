/*
 * Read timeout for one stream: expiry cancels the stream and probes the connection with a ping,
 * and throwIfReached turns an expired deadline into a SocketTimeoutException.
 */
package stream;

import io.AsyncTimeout;
import java.io.IOException;
import java.net.SocketTimeoutException;
import tasks.ConnectionTask;
import tasks.TaskRunner;
import text.StringUtils;

public final class StreamTimeout extends AsyncTimeout {
    public final Stream stream;

    public StreamTimeout(Stream stream) {
        this.stream = stream;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (cause != null) {
            ste.initCause(cause);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        // The stream is cancelled first. A ping is queued only if every earlier ping has had its
        // pong, so repeated timeouts never stack pings.
        this.stream.closeLater(ErrorCode.CANCEL);
        final Connection connection = this.stream.connection;
        synchronized (connection) {
            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            if (pongsReceived < pingsSent) {
                return;
            }
            connection.pingsSent = pingsSent + 1L;
            // The pong deadline is one second ahead, and the ping task is scheduled on the
            // connection's writer queue with no delay.
            connection.pongDeadlineNs = System.nanoTime() + 1000000000;
        }
        final TaskRunner taskRunner = connection.writerQueue;
        String name = StringUtils.concat(new StringBuilder(), connection.name, " ping");
        taskRunner.schedule(new ConnectionTask(2, connection, name), 0L);
    }

    public final void throwIfReached() {
        try {
            // A true result from exit() is reported as a SocketTimeoutException with no cause;
            // checked exceptions pass through sneakyThrow unwrapped.
            if (exit()) {
                throw newTimeoutException((IOException) null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
