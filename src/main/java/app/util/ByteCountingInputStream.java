/*
 * Counts the bytes that pass through a wrapped stream on every read and skip, so the count follows
 * the position in the underlying data. mark saves the current count and reset restores it, which
 * keeps the two in step after a rewind. The first read that reports end of stream runs the onEnd
 * callback once.
 */
package app.util;

import network.ResponseLogger;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ByteCountingInputStream extends FilterInputStream {
   public long count;
   public long markPosition = -1L;
   /** Run once when the end of the stream is reached. */
   public Runnable onEnd;

   /**
    * The logger is cast to Runnable, so it must implement that interface or the constructor throws
    * ClassCastException; a null logger leaves no callback.
    */
   public ByteCountingInputStream(InputStream stream, ResponseLogger onEnd) {
      super(stream);
      this.onEnd = (Runnable)onEnd;
   }

   /**
    * The callback is cleared only after it returns, so later end-of-stream reads do not run it
    * again; if it throws, it stays set and runs at the next end.
    */
   public final synchronized void notifyEnd() {
      Runnable callback = this.onEnd;
      if (callback != null) {
         callback.run();
         this.onEnd = null;
      }
   }

   @Override
   public final synchronized void mark(int readLimit) {
      this.in.mark(readLimit);
      this.markPosition = this.count;
   }

   @Override
   public final int read() throws IOException {
      int result = this.in.read();
      if (result != -1) {
         this.count += 1L;
      } else {
         this.notifyEnd();
      }

      return result;
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      int read = this.in.read(buffer);
      if (read != -1) {
         this.count += (long)read;
      } else {
         this.notifyEnd();
      }

      return read;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int read = this.in.read(buffer, offset, length);
      if (read != -1) {
         this.count += (long)read;
      } else {
         this.notifyEnd();
      }

      return read;
   }

   @Override
   public final synchronized void reset() throws IOException {
      if (!this.in.markSupported()) {
         throw new IOException("Mark not supported");
      } else if (this.markPosition == -1L) {
         throw new IOException("Mark not set");
      } else {
         this.in.reset();
         this.count = this.markPosition;
      }
   }

   @Override
   public final long skip(long n) throws IOException {
      long skipped = this.in.skip(n);
      this.count += skipped;
      return skipped;
   }
}
