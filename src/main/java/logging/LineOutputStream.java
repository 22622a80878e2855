/*
 * Turns bytes written by a PrintStream into whole lines sent to a Logger at a fixed level, one log
 * call per line.
 */
package logging;

import java.io.OutputStream;

public final class LineOutputStream extends OutputStream {
    public final int level;
    public StringBuilder lineBuffer = new StringBuilder();
    public final Logger logger;

    public LineOutputStream(Logger logger, int level) {
        this.logger = logger;
        this.level = level;
    }

    public final void flushLine() {
        if (this.lineBuffer.length() > 0) {
            String line = this.lineBuffer.toString();
            this.logger.log(this.level, line, new Object[0]);
            this.lineBuffer = new StringBuilder();
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushLine();
    }

    @Override // java.io.OutputStream
    public final void write(int c) {
        // Both CR and LF end a line and empty buffers are skipped, so CRLF gives a single call.
        // Each byte is stored as one char, without charset decoding.
        if (c == 10 || c == 13) {
            flushLine();
        } else {
            this.lineBuffer.appendCodePoint(c);
        }
    }
}
