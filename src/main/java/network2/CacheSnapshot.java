/*
 * Pairs the request stored as metadata with its CacheMetadata, and DEFAULT_CONFIG is one AppConfig
 * shared by all instances.
 */
package network2;

import app.vivo2.state.AppConfig;

import mk.i0_2;

public final class CacheSnapshot {

  public static final AppConfig DEFAULT_CONFIG = new AppConfig(22, 0);
  public final i0_2 metadata;
  public final CacheMetadata cacheMetadata;

  public CacheSnapshot(i0_2 request, CacheMetadata cacheMetadata) {
    this.metadata = request;
    this.cacheMetadata = cacheMetadata;
  }
}
