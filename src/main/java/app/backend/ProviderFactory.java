/*
 * Builds one of two objects on each get() call, chosen by switchId, from values pulled freshly
 * from three ValueSources; nothing is cached between calls. Id 0 produces a CreationContext from a
 * Context and two clocks, and any other id produces an o_2 from an int, the Context and a String.
 * The caller must pair the id with sources of the matching types, because get() casts each value
 * and a mismatch fails with ClassCastException.
 */
package app.backend;

import android.content.Context;

import d9.b_2;
import h9.o_2;
import vg.ValueSource;
import app.vivo2.state.AppConfig;
import app.vivo2.state.ScreenConfig;

public final class ProviderFactory implements b_2 {
  public final int switchId;
  public final ValueSource contextProvider;
  public final ValueSource stringProvider;
  public final ValueSource integerProvider;

  public ProviderFactory(
      ValueSource contextProvider,
      AppConfig stringProvider,
      ScreenConfig integerProvider,
      int switchId) {
    this.switchId = switchId;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.integerProvider = integerProvider;
  }

  @Override
  public final Object get() {
    ValueSource integerProvider1 = integerProvider;
    ValueSource stringProvider1 = stringProvider;
    ValueSource contextProvider1 = contextProvider;
    // The field names describe only the default case; for case 0, stringProvider supplies the
    // uptime clock and integerProvider supplies the event clock.
    switch (switchId) {
      case 0:
        {
          Context applicationContext = (Context) contextProvider1.get();
          j9.a_2 uptimeClock = (j9.a_2) stringProvider1.get();
          j9.a_2 clock = (j9.a_2) integerProvider1.get();
          return new CreationContext(applicationContext, uptimeClock, clock);
        }
      default:
        {
          Context applicationContext = (Context) contextProvider1.get();
          String featureName = (String) stringProvider1.get();
          // Unboxing happens here, so an integerProvider that yields null throws
          // NullPointerException.
          int switchState = (Integer) integerProvider1.get();
          return new o_2(switchState, applicationContext, featureName);
        }
    }
  }
}
