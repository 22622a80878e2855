/*
 * Reports whether any network has capability 12, using the system ConnectivityManager. The
 * constructor registers an h_2 callback for networks with that capability, and shutdown
 * unregisters that same callback, so shutdown comes after construction and once per instance.
 * updateState rescans all networks when one changes and stores the result in the listener.
 * hasInternet does a plain scan on demand.
 */
package network2;

import a8.j_2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import s3.h_2;

public final class ConnectivityNetworkMonitor implements NetworkMonitor {
  public final ConnectivityManager connectivityManager;
  public final ConnectionListener connectionListener;
  public final h_2 networkCallback;

  public ConnectivityNetworkMonitor(
      ConnectivityManager connectivityManager, ConnectionListener connectionListener) {
    this.connectivityManager = connectivityManager;
    this.connectionListener = connectionListener;
    this.networkCallback = new h_2(1, this);
    connectivityManager.registerNetworkCallback(
        new NetworkRequest.Builder().addCapability(12).build(),
        this.networkCallback);
  }

  // Recomputes connectivity, using the given availability for the changed network
  public static final void updateState(
      ConnectivityNetworkMonitor connectivityNetworkMonitor,
      Network network,
      boolean available) {
    // The changed network counts only if available is true, whatever its capabilities, and every
    // other network needs capability 12. Take networks A and B, with A reported unavailable and B
    // lacking the capability: the result is false.
    Network[] allNetworks = connectivityNetworkMonitor.connectivityManager.getAllNetworks();
    boolean anyConnected = false;
    for (Network network2 : allNetworks) {
      if (kotlin.jvm.internal.Intrinsics.areEqual(network2, network)) {
        if (!available) {
          continue;
        }
      } else {
        NetworkCapabilities networkCapabilities =
            connectivityNetworkMonitor.connectivityManager.getNetworkCapabilities(network2);
        if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
          continue;
        }
      }
      anyConnected = true;
      break;
    }
    ConnectionListener listener = connectivityNetworkMonitor.connectionListener;
    // The listener must be a j_2, or this cast throws ClassCastException.
    j_2 callbacks = (j_2) listener;
    synchronized (callbacks) {
      xg.p_2 unit = null;
      // Under the j_2 lock, G receives the result only when i holds a value. Otherwise b() runs
      // and G is left unchanged.
      if (((m7.n_2) callbacks.i.get()) != null) {
        callbacks.G = anyConnected;
        unit = xg.p_2.a;
      }
      if (unit == null) {
        callbacks.b();
      }
    }
  }

  @Override
  public final boolean hasInternet() {
    ConnectivityManager connectivityManager = this.connectivityManager;
    Network[] allNetworks = connectivityManager.getAllNetworks();
    boolean z = false;
    // Returns true at the first network with capability 12, and false when there are no networks
    // or none has non-null capabilities with it.
    for (Network network : allNetworks) {
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
      if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
        z = true;
        break;
      }
    }
    return z;
  }

  @Override
  public final void shutdown() {
    this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
  }
}
