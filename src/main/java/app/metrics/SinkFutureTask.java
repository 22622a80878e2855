package app.metrics;

import app.util.LocationResult;
import app.util.Receiver;
import app.util.Sender;

import java.util.concurrent.FutureTask;

/**
 * An asynchronous task that, when it completes, will call back to a supplied consumer.
 */
public final class SinkFutureTask extends FutureTask<LocationResult> implements Sender {
  public final Receiver sink;

  /**
   * Constructs a new task.
   *
   * @param sink The sink to call back to when the operation is complete.
   * @param callable The task that does the actual long-term work.
   */
  public SinkFutureTask(Receiver sink, LocationCallable callable) {
    super(callable);
    this.sink = sink;
  }

  /**
   * FutureTask calls done() after normal completion, failure or cancellation. The task itself is
   * passed so the sink can read the outcome with get().
   */
  @Override
  public final void done() {
    this.sink.accept(this);
  }

  @Override
  public final void dispatch(Receiver sink) {
    throw new UnsupportedOperationException("can't reassign the EventSink");
  }
}
