package app.backend;

import android.content.Context;

/** Handle for accessing useful parts of the environment for backend creation. */
public final class CreationContext {

  public final Context applicationContext;
  public final j9.a_2 uptimeClock;
  public final j9.a_2 eventClock;

  /**
   * All three values are stored as given, and nothing here checks them for null.
   */
  public CreationContext(
      Context applicationContext, j9.a_2 uptimeClock, j9.a_2 eventClock) {
    this.applicationContext = applicationContext;
    this.uptimeClock = uptimeClock;
    this.eventClock = eventClock;
  }
}
