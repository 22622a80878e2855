/*
 * Builds backends on demand and keeps one instance per name. getBackend first checks backendCache,
 * then asks cctFactoryRegistry for a factory matching the name. It wraps the name together with
 * the application context and both clocks from the shared CreationContext into a per-backend
 * context, hands that to the factory, and caches the result. The whole lookup-or-create path runs
 * under the registry's monitor.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import app.collect.CellFilter;

public final class BackendRegistry {

  /**
   * Maps each backend name to the instance created for it; it is read and written only inside the
   * synchronized block in getBackend.
   */
  public final HashMap<String, RemoteRequester> backendCache = new HashMap<>();
  public final CellFilter cctFactoryRegistry;
  public final CreationContext creationContext;

  public BackendRegistry(Context context, CreationContext creationContext) {
    this.cctFactoryRegistry = new CellFilter(context, 8);
    this.creationContext = creationContext;
  }

  public final RemoteRequester getBackend(String backendName) {
    // Holding the lock across check, create and put makes the sequence atomic, so two threads
    // asking for the same name cannot each create a backend.
    synchronized (this) {
      // If it's already present in the backendCache, then it's already registered. Return backend
      // appropriately.
      if (backendCache.containsKey(backendName)) {
        return backendCache.get(backendName);
      }

      CctBackendFactory factory = cctFactoryRegistry.z(backendName);
      // An unknown name caches nothing, so every later call for that name repeats the lookup and
      // also returns null.
      if (factory == null) {
        return null;
      }
      CreationContext creationContext = this.creationContext;
      LocationListener2 factoryContext =
          new LocationListener2(
              creationContext.applicationContext,
              creationContext.uptimeClock,
              creationContext.eventClock,
              backendName);

      RemoteRequester backend = factory.create(factoryContext);
      backendCache.put(backendName, backend);
      return backend;
    }
  }
}
