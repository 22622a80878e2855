/*
 * Receives a status and then a completion call, the order in which checkAuthorized invokes them.
 */
package app.location;

public interface ResultCallback {

  int onStatus(WpsStatus status);

  void onComplete();
}
