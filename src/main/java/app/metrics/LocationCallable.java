package app.metrics;

import app.location.AddressFlags;
import app.location.WpsStatus;
import app.location.xml.WirelessXml;
import app.radio2.IndexedCache;
import app.radio2.ScanCache;
import app.radio2.SizedCache;
import app.request.ScanSnapshot;
import app.metrics.CacheSettings;
import app.time.ElapsedTime;
import app.util.LocationResult;

import logging.Logger2;
import net.norvavio.http.HttpResponse2;
import net.norvavio.http.RequestInterruptedException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Wraps a remote location request so that it can be resolved on a background thread. Instances of
 * this class represent an asynchronous task.
 */
public final class LocationCallable implements Callable<LocationResult> {
  /** The lookup parameters of the request. */
  public final AddressFlags request;

  /** The scan the request is sent for. */
  public final ScanSnapshot key;

  /**
   * The only constructor sets this to false, so requests go to /location and the scan cache is
   * updated after every call.
   */
  public final boolean withScore;

  /** The owning remote location lookup. */
  public final RemoteLocationLookup owner;

  /**
   * Constructs a new task that performs location determination.
   *
   * @param owner The owning remote location lookup.
   * @param request The lookup parameters of the request.
   * @param key The scan the request is sent for.
   */
  public LocationCallable(
      RemoteLocationLookup owner,
      AddressFlags request,
      ScanSnapshot key) {
    this.owner = owner;
    this.request = request;
    this.key = key;
    this.withScore = false;
  }

  /**
   * Sends the location request to the server.
   *
   * @return A pair of the resulting status and the list of locations.
   */
  @Override
  public LocationResult call() {
    final RemoteLocationLookup owner = this.owner;
    final AddressFlags request = this.request;
    final boolean withScore = this.withScore;
    final Logger2 logger = RemoteLocationLookup.logger;

    LocationResult result;
    ResponseHandler lookup;
    String requestBuffer =
        WirelessXml.buildLocationRequest(
            request, this.key, null, null, null, withScore, -1L, false,
            CacheSettings.collect(owner.resolver));

    // When no request body can be built, nothing is sent and the result is WPS_ERROR.
    if (null == requestBuffer) {
      logger.log(5, "location request is empty");
      result = new LocationResult(WpsStatus.WPS_ERROR, null);
    } else {
      final String path = (withScore ? "/location-with-score" : "/location");

      lookup = new ResponseHandler(request, withScore);

      HttpResponse2 response = null;
      try {
        // The timer is taken before the post and handed to the parser along with the response.
        final var timer = ElapsedTime.nowSnapshot();
        System.currentTimeMillis();

        response = WpsApiClient.postXml(path, null, requestBuffer, false);

        // Only 200 is parsed. 401 and 403 map to unauthorized, and every other status maps to
        // server unavailable.
        if (200 == response.statusCode) {
          if (logger.isLoggable(2)) {
            logger.log(2, "status code: " + response.statusCode);
          }

          result =
              lookup.parseLocation(
                  owner.client.parseDocument(response.content).getDocumentElement(), timer);

        } else if (401 == response.statusCode
            || 403 == response.statusCode) {
          logger.log(5, "status code: " + response.statusCode);

          result = new LocationResult(WpsStatus.WPS_ERROR_UNAUTHORIZED, null);
        } else {
          logger.log(5, "status code: " + response.statusCode);
          if (logger.isLoggable(2)) {
            logger.log(2, "status text: " + response.statusMessage);
          }

          result = new LocationResult(WpsStatus.WPS_ERROR_SERVER_UNAVAILABLE, null);
        }
      } catch (RequestInterruptedException ex) {
        // An interrupted request maps to WPS_ERROR, not server unavailable like other I/O
        // failures.
        logger.log(3, "getRemotely() interrupted");
        result = new LocationResult(WpsStatus.WPS_ERROR, null);
      } catch (IOException ex) {
        logger.logThrowable(5, "getRemotely() failed", ex);
        result = new LocationResult(WpsStatus.WPS_ERROR_SERVER_UNAVAILABLE, null);
      } catch (Throwable ex) {
        // Any other failure, such as an error while parsing the document, becomes WPS_ERROR
        // instead of escaping call().
        logger.logThrowable(5, "getRemotely() failed", ex);
        result = new LocationResult(WpsStatus.WPS_ERROR, null);
      } finally {
        // Response is still null when postXml threw. A failure while closing is only logged and
        // does not replace the result.
        if (null != response) {
          try {
            response.close();
          } catch (Throwable ex) {
            logger.logThrowable(4, "exception while closing response", ex);
          }
        }
      }

      // a successful response without locations means the location can't be determined
      if (WpsStatus.WPS_OK == result.first && ((List) result.second).isEmpty()) {
        result = new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
      }
    }

    // The cache is updated whatever the outcome, errors included. Both updates run under the store
    // lock so they stay together with respect to other code locking the same store.
    if (!this.withScore) {
      final ScanCache store = this.owner.store;
      if (store != null) {
        final ScanSnapshot key = this.key;
        synchronized (store) {
          ((IndexedCache) store.snapshotHolder).remove(key);
          ((SizedCache) store.sizedCache).put(key);
        }
      }
    }

    return result;
  }
}
