/*
 * Bridges an Activity's OnBackInvokedDispatcher. Callers fetch the dispatcher, register a listener
 * wrapped in an adapter, and keep the returned callback to pass back later when unregistering from
 * the same dispatcher. Dispatcher and callback are typed as Object, so an object of the wrong type
 * fails with a ClassCastException at the cast.
 */
package app.ui2;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

import app.dispatch2.BackInvokedCallbackAdapter;
import app.webview.script.BackInvokerHelper;

/**
 * Helpers for the Activity back-invoked dispatcher.
 */
public abstract class BackDispatchCompat
{
  /* ===================================================================== */
  /* (Compat) Get BackInvokedDispatcher                                              */
  /* ===================================================================== */

  public static OnBackInvokedDispatcher getBackDispatcher(Activity activit)
  {
    return activit.getOnBackInvokedDispatcher();
  }

  /* ===================================================================== */
  /* (Compat) Register (Compat) Back Callback                                         */
  /* ===================================================================== */
  public static OnBackInvokedCallback registerBackCallback(
      Object dispatcher,
      BackInvokedListener invoker
  )
  {
    // Fails fast with a NullPointerException on a null listener, before any adapter is created or
    // registered.
    Objects.requireNonNull(invoker);

    BackInvokedCallbackAdapter CallbackAdapter = new BackInvokedCallbackAdapter(1, invoker);

    BackInvokerHelper.registerCallback(
        (OnBackInvokedDispatcher) dispatcher,
        CallbackAdapter);

    // The adapter itself is returned because unregistering needs the same callback instance that
    // was registered.
    return CallbackAdapter;
  }

  /* ===================================================================== */
  /* (Compat) Unregister (Compat) Back Callback                                       */
  /* ===================================================================== */

  public static void unregisterBackCallback(
      Object dispatcher,
      Object callback
  )
  {
    // The stored callback is converted through the helper before the cast dispatcher removes it.
    OnBackInvokedCallback backCallback =
        BackInvokerHelper.asCallback(callback);

    ((OnBackInvokedDispatcher) dispatcher)
        .unregisterOnBackInvokedCallback(backCallback);
  }
}
