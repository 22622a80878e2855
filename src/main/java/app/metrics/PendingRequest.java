package app.metrics;

import app.location.AddressFlags;
import app.time.ElapsedTime;

import java.util.Locale;
import java.util.concurrent.Future;

/**
 * Represents a request that has been sent asynchronously to the server.
 */
public final class PendingRequest {
  /**
   * Holds the SinkFutureTask; removeByFuture matches it by reference, not equals.
   */
  public final Future future;
  public final int version;
  public final int scansCompleted;

  /** The lookup parameters that were sent to the server. */
  public final AddressFlags remoteLookup;

  public final ElapsedTime timer;

  public PendingRequest(
      SinkFutureTask future,
      int version,
      int scansCompleted,
      AddressFlags remoteLookup,
      ElapsedTime timer) {
    this.future = future;
    this.version = version;
    this.scansCompleted = scansCompleted;
    this.remoteLookup = remoteLookup;
    this.timer = timer;
  }

  @Override
  public final String toString() {
    // Locale.ROOT keeps the digits the same on every device locale. The timer age is read when
    // this string is built.
    return String.format(Locale.ROOT, "iteration=%d scansCompleted=%d remoteLookup=%s timer=%dms", this.version, this.scansCompleted, this.remoteLookup, this.timer.age());
  }
}
