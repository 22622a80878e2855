package app.metrics;

import platform.Context2;
import app.network.cache.LottieCacheHelper;
import app.radio2.ScanCache;

import logging.Logger2;

/** Holds the state shared by remote location determination requests. */
public final class RemoteLocationLookup {
  /**
   * Shared by every lookup; LocationCallable and ResponseHandler log through it.
   */
  public static final Logger2 logger = new Logger2("WPS.API.LocationDeterminationRemote");

  public final LottieCacheHelper client;

  /** The scan cache updated when a request completes. */
  public final ScanCache store;

  public final Context2 resolver;

  /**
   * Constructs a new lookup.
   *
   * @param queue The scan cache updated when a request completes.
   * @param resolver The context the request is built with.
   */
  public RemoteLocationLookup(ScanCache queue, Context2 resolver) {
    this.client = new LottieCacheHelper(1);
    // May be null, in which case completed requests leave the scan cache untouched.
    this.store = queue;
    this.resolver = resolver;
  }
}
