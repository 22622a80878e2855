package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/** Handle for accessing useful parts of the environment for backend creation. */
public final class CreationContext {

  public final Context applicationContext;
  public final Clock uptimeClock;
  public final Clock eventClock;

  /**
   * All three values are stored as given, and nothing here checks them for null.
   */
  public CreationContext(
      Context applicationContext, Clock uptimeClock, Clock eventClock) {
    this.applicationContext = applicationContext;
    this.uptimeClock = uptimeClock;
    this.eventClock = eventClock;
  }
}
