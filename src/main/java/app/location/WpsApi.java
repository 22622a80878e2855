/*
 * Public entry point that wraps an Android Context in Context2 for AbstractWps setup.
 */
package app.location;

import android.content.Context;

import platform.Context2;

public final class WpsApi extends AbstractWps {

  public WpsApi(Context context) {
    super(new Context2(context));
  }
}
