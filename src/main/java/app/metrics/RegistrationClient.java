package app.metrics;

import android.net.Network;

import app.util.LocationResult;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.AbstractMap;

import logging.Logger2;
import net.norvavio.http.HttpUtils;
import net.norvavio.http.RestClient;

/**
 * Sends registration requests that trade an auth key for an auth token, and opens connections over
 * a custom network.
 */
public final class RegistrationClient {
  public final Logger2 logger;

  /**
   * Constructs a new client.
   *
   * @param kind 1 to log as the network request factory; any other value to log as the auth token
   *     client.
   */
  public RegistrationClient(int kind) {
    // Any value other than 1, including 0 or a negative, selects the auth token client logger.
    if (kind != 1) {
      this.logger = new Logger2("WPS.API.AuthTokenClient");
      return;
    }
    this.logger = new Logger2("WPS.SPI.AndroidNetworkRequestFactory");
  }

  /**
   * Sends a request to the server to register the specified key and obtain an auth token.
   *
   * @param authKey The auth key.
   * @param sku The SKU.
   * @param pid The platform id.
   * @param cc Optional value for the CC header; omitted when null.
   * @return A pair of the HTTP status code and the token (empty if registration failed).
   * @throws IOException If an I/O error occurred or the response held no token.
   */
  public LocationResult registerToken(
      String authKey,
      String sku,
      String pid,
      String cc)
      throws IOException {
    final var headers = HttpUtils.newHeaderMap();
    headers.put("Skyhook-Auth-Key", authKey);
    headers.put("Skyhook-SKU", sku);
    headers.put("Skyhook-PID", pid);
    // The CC header is the only optional one; the other three are always put.
    if (null != cc) {
      headers.put("Skyhook-CC", cc);
    }

    final var logger = this.logger;
    logger.log(2, "sending a registration request", new Object[] {});

    final AbstractMap requestHeaders = RestClient.mergeHeaders(headers, true);
    final String url;

    // The refresh runs before the URL is built and before clientInstance is read, so both come
    // after it.
    RestClient.refreshClient();
    url = RestClient.buildUrl(null, "/registration-token");

    final var response = RestClient.clientInstance.execute(url, requestHeaders, false);

    RestClient.logResponse(url, response);

    // Any status other than 200, including other 2xx codes, is returned with an empty token rather
    // than thrown, so callers must check the status.
    if (200 != response.statusCode) {
      logger.log(5, "registration failed: %d", response.statusCode);
      response.close();
      return new LocationResult(response.statusCode, "");
    }

    final var token = (String) response.headers.get("Skyhook-Auth-Token");
    // A 200 with a missing or empty token throws instead of returning, so a returned 200 always
    // carries a non-empty token.
    if (null == token || token.isEmpty()) {
      logger.log(5, "response didn't contain a token");
      response.close();
      throw new IOException("Invalid server response");
    }

    response.close();

    logger.log(2, "registration request succeeded");

    return new LocationResult(200, token);
  }

  /**
   * Callback used to create a connection using a custom network.
   *
   * @param network Must be a {@link Network} object.
   * @param url The complete URL to use for the connection.
   * @return An open connection to the specified target (resource may not be accessed yet).
   * @throws IOException If an I/O error occurs.
   */
  public URLConnection openConnection(Object network, URL url)
      throws IOException {
    // The parameter is typed Object, so the check is needed. Null fails instanceof and also ends
    // in IllegalArgumentException.
    if (network instanceof Network) {
      final var logger = this.logger;

      // The guard skips building the message string when this level is not logged.
      if (logger.isLoggable(2)) {
        logger.log(2, "opening request using custom network: " + network);
      }

      return ((Network) network).openConnection(url);
    }
    throw new IllegalArgumentException("unrecognized network object: " + network);
  }
}
