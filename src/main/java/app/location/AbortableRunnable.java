/*
 * Runnable that can also be stopped; AbstractWps.abort calls abort on the running task.
 */
package app.location;

public interface AbortableRunnable extends Runnable {
  void abort();
}
