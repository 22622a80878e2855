/*
 * Lets callers query internet reachability and stop monitoring with shutdown.
 */
package network2;

public interface NetworkMonitor {
  boolean hasInternet();

  void shutdown();
}
