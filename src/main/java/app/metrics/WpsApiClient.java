package app.metrics;

import app.util.LocationResult;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import net.norvavio.http.HttpResponse2;
import net.norvavio.http.HttpUtils;
import net.norvavio.http.NetworkException;
import net.norvavio.http.RestClient;
import preferences.AndroidPreferences;
import app.time.ElapsedTime;
import app.net2.TaskRunnable;
import app.network.cache.LottieCacheHelper;
import platform.Context2;
import app.scheduling.ActivityUtils;
import errors.RestrictedRegionException;
import app.location.CountryCodeUtils;
import app.location.TunableConfig;
import logging.Logger2;

/**
 * WPS API client
 */
public abstract class WpsApiClient {
    public static final Logger2 logger = new Logger2("WPS.API.WPSClient");

    public static final RegistrationClient lock = new RegistrationClient(0);

    /**
     * MCC lookups read cellInfo. tokenStore doubles as the initialization marker checked by
     * checkInitialized.
     */
    public static Context2 cellInfo;
    public static LottieCacheHelper tokenStore;

    public static final StaticResultHandler callback = new StaticResultHandler();

    /**
     * Client configuration: API key
     */
    public static String apiKey;

    /**
     * Per key back-off timers
     */
    public static final HashMap<AuthKey, ElapsedTime> authBackoffs = new HashMap<>();

    /**
     * Registration threads per key
     */
    public static final HashMap<AuthKey, Thread> registrationThreads = new HashMap<>();

    /**
     * Keys with expired subscription
     */
    public static final HashSet<AuthKey> expiredAuths = new HashSet<>();

    /**
     * Current registration data
     */
    public static volatile AuthKey currentAuth = new AuthKey("", "");

    /**
     * Posts an XML payload to the given endpoint, honouring the auth and network back-off
     * and the regional restrictions
     *
     * @param path      endpoint path
     * @param headers   optional request headers
     * @param payload   XML-serialized request
     * @param useCipher flag passed to the HTTP client for the first attempt
     * @return HTTP response entry
     * @throws IOException network I/O error
     */
    public static HttpResponse2 postXml(
            String path,
            final TreeMap<String, String> headers,
            final String payload,
            boolean useCipher
    ) throws IOException {
        if (logger.isLoggable(2)) {
            logger.log(2, "posting RQ (XML) to %s (@:%s): %s",
                    path,
                    "null",
                    payload);
        }
        // Prepare request headers
        final TreeMap<String, String> requestHeaders = HttpUtils.newHeaderMap();
        // Content-Type is put after the caller's headers, so it replaces any caller entry under
        // that key.
        if (headers != null) requestHeaders.putAll(headers);
        requestHeaders.put("Content-Type", "text/xml");
        // Prepare payload
        byte[] payloadBytes = payload.getBytes("UTF-8");
        // Fails before any back-off or network work when the class was never initialized.
        checkInitialized();
        // currentAuth is read once, so back-off checks, token fetch and renewal all use one key
        // even if it is replaced meanwhile.
        AuthKey key = currentAuth;
        if (key.authentication.isEmpty()) {
            throw new IllegalStateException("Authentication is not set");
        }
        // Check auth back-off
        synchronized (WpsApiClient.class) {
            // setAuthBackoff stores the end time, so a negative age means the back-off is still
            // running and -age is the time left. An expired entry is dropped.
            final ElapsedTime start = authBackoffs.get(key);
            if (start != null) {
                final long age = start.age();
                if (age < 0) {
                    if (logger.isLoggable(2)) {
                        logger.log(2, "[auth] backing off for another: %s",
                                ActivityUtils.formatDuration(-age));
                    }
                    throw new NetworkException("Request is not allowed due to back-off (auth)");
                } else {
                    logger.log(3, "[auth] back-off timer expired");
                    authBackoffs.remove(key);
                }
            }
        }
        // Check network back-off
        synchronized (WpsApiClient.class) {
            checkInitialized();
            // The network back-off is shared by all keys. outDuration is the time left: a delay of
            // 20000 at age 5000 leaves 15000.
            if (networkBackoff != null) {
                final long age = networkBackoff.age();
                final long outDuration = networkBackoffDelay - age;
                if (outDuration > 0) {
                    if (logger.isLoggable(2)) {
                        logger.log(2, "[network] backing off for another: %s",
                                ActivityUtils.formatDuration(outDuration));
                    }
                    throw new NetworkException("Request is not allowed due to back-off (network)");
                } else if (logger.isLoggable(3)) {
                    logger.log(3, "[network] back-off timer expired (%s elapsed out of %s)",
                            ActivityUtils.formatDuration(age),
                            ActivityUtils.formatDuration(networkBackoffDelay));
                }
            }
        }
        // Check regional restrictions
        boolean suppressed = true;
        // Restriction is the default. It is lifted only when the MCC is known and unlisted, or
        // unknown with RestrictedIfMccUnavailable false. This runs before any token fetch, so a
        // restricted region never starts a registration.
        final String mcc = CountryCodeUtils.getCountryCode(cellInfo);
        if (mcc == null) {
            if (TunableConfig.getBoolean("RestrictedIfMccUnavailable", "", false)) {
                logger.warn("MCC is currently unavailable - service is restricted");
            } else {
                logger.verbose("MCC is currently unavailable - service is not restricted");
                suppressed = false;
            }
        } else {
            String rstMccList = TunableConfig.getString("RestrictedMccList", "",
                            "460,368,432,467,250,417");
            // Codes match as exact strings after splitting on commas, so spaces in the list stop a
            // code from matching.
            List<String> rstMccListItems = Arrays.asList(rstMccList.split(","));
            if (rstMccListItems.contains(mcc)) {
                logger.warn("MCC %s is in the restricted list (%s)", mcc, rstMccList);
            } else {
                suppressed = false;
            }
        }
        if (suppressed) {
            throw new RestrictedRegionException("Current region is restricted");
        }
        // Add the auth token when a SKU is set
        final TreeMap<String, String> authHeaders = HttpUtils.newHeaderMap();
        // The copy lets the retry replace the token header without touching the caller's map.
        authHeaders.putAll(requestHeaders);
        // Keys without a SKU send no token and never take the 511 renewal path.
        if (!key.sku.isEmpty()) {
            authHeaders.put(AUTH_TOKEN_HEADER, fetchToken(key, false));
        }
        try {
            // Run HTTP(S) query
            AbstractMap<String, String> paramsToSend = RestClient.mergeHeaders(authHeaders, false);
            RestClient.refreshClient();
            String epUri = RestClient.buildUrl(null, path);
            HttpResponse2 response = RestClient.clientInstance.execute(epUri, paramsToSend, payloadBytes, useCipher);
            RestClient.logResponse(epUri, response);
            // A 401 sets the per-key auth back-off, leaves the network back-off untouched and
            // still returns the response.
            if (response.statusCode == 401) {
                // Retry in a while (same as remote unauthorized timeout)
                setAuthBackoff(key, TunableConfig.getLong("RemoteUnauthorizedTimeout",
                        (long) 3600000, (long) 0, (long) 86400000));
            } else {
                // Handle auth token expiry: renew the token and try once more
                if (!key.sku.isEmpty() && response.statusCode == 511) {
                    // The first response is closed before one retry with a freshly registered
                    // token; the retry always passes false for useCipher.
                    response.close();
                    logger.log(3, "auth token expired");
                    authHeaders.put(AUTH_TOKEN_HEADER, fetchToken(key, true));
                    logger.log(3, "auth token renewed - trying again");
                    AbstractMap<String, String> paramsToSend1 = RestClient.mergeHeaders(authHeaders, false);
                    RestClient.refreshClient();
                    String epUri1 = RestClient.buildUrl(null, path);
                    response = RestClient.clientInstance.execute(epUri1, paramsToSend1, payloadBytes, false);
                    RestClient.logResponse(epUri1, response);
                }
                // Only the final response counts: after a retry, its status decides whether the
                // network back-off resets or grows.
                if (response.statusCode == 200) {// Handle overall result of execution
                    logger.log(2, "request succeeded - resetting back-off");
                    resetNetworkBackoff();
                } else {
                    logger.log(2, "request failed (%d)", response.statusCode);
                    increaseNetworkBackoff();
                }
            }
            return response;
        } catch (NetworkException e) {
            // A NetworkException is rethrown without growing the network back-off; other I/O
            // failures grow it.
            logger.log(5, "request was suppressed: " + e.getMessage());
            throw e;
        } catch (IOException e) {
            logger.log(5, "request failed: " + e.getMessage());
            increaseNetworkBackoff();
            throw e;
        }
    }

    /**
     * Obtains the stored token for a given {authentication, SKU} pair, or the thread of
     * an ongoing or newly started registration
     *
     * @param forceRegistration if set no stored entry will be returned
     * @param requestAllowed    if set then a new registration may be started; otherwise only an
     *                          existing registration is joined (fails if none is in progress)
     * @return token and registration thread (either may be {@code null})
     * @throws IOException token acquisition failure
     */
    public static LocationResult obtainToken(
            AuthKey key,
            boolean forceRegistration,
            boolean requestAllowed
    ) throws IOException {
        final StaticResultHandler finalCallback = callback;
        String token;
        // The whole lookup runs under the class lock, so the check and start of a registration are
        // atomic and at most one registration thread exists per key.
        synchronized (WpsApiClient.class) {
            checkInitialized();
            if (key.authentication.isEmpty()) {
                throw new IllegalStateException("Authentication is not set");
            } else if (key.sku.isEmpty()) {
                throw new IllegalStateException("SKU is not set");
            } else if (expiredAuths.contains(key)) {
                logger.log(5, "authentication is not extended for: " + key.sku);
                // Back off for a very long time
                setAuthBackoff(key, 31536000000000L);
                throw new IOException("Contract has expired");
            }
            token = ((AndroidPreferences) tokenStore.delegate).getString(
                    LottieCacheHelper.buildCacheKey(key.authentication, key.sku));
            // An empty stored token counts as missing. forceRegistration ignores the stored token
            // but still joins a running registration.
            if (token != null && !token.isEmpty() && !forceRegistration) {
                logger.log(3, "auth token is available for: " + key.sku);
                return new LocationResult(token, null);
            } else {
                logger.log(3, "no auth token found in storage for: " + key.sku);
                Thread ongoingRegistration = registrationThreads.get(key);
                if (ongoingRegistration != null) {
                    logger.log(3, "registration is already in progress for: " + key.sku);
                    return new LocationResult(null, ongoingRegistration);
                } else {
                    // With requestAllowed false and nothing running, control falls through to the
                    // IOException below.
                    if (requestAllowed) {
                        // unregistered (no token stored yet)
                        String mcc = CountryCodeUtils.getCountryCode(cellInfo);
                        final Thread registration = new Thread(
                                new TaskRunnable(key, mcc, finalCallback, 2, 0));
                        // The entry stays until clearRegistration removes it; until then, callers
                        // join this thread.
                        registrationThreads.put(key, registration);
                        if (logger.isLoggable(2)) {
                            logger.log(2, "starting registration asynchronously (now running: %d)",
                                    registrationThreads.size());
                        }
                        registration.start();
                        return new LocationResult(null, registration);
                    }
                }
            }
            logger.log(5, "no token is available for: " + key.sku);
            throw new IOException("No auth token is available");
        }
    }

    /**
     * Returns token entry for a given {authentication, SKU} pair. The method starts a registration if
     * needed (in case no token is stored) and waits for its completion
     *
     * @param forceRenew forces token renewal
     * @return token entry
     * @throws IOException network error
     */
    public static String fetchToken(AuthKey key,boolean forceRenew) throws IOException {
        // Returns the stored token, or waits for a running or new registration and then reads
        // storage again.
        LocationResult pair = obtainToken(key,forceRenew, true);
        final String token = (String) pair.value;
        final Thread registrationThread = (Thread) pair.extra;
        if (token != null) {
            return token;
        } else if (registrationThread == null) {
            // unexpected return value
            throw new IllegalStateException("Registration process is in invalid state");
        } else {
            logger.log(3, "waiting for the ongoing registration to complete");
            try {
                // Waits without holding the class lock, so the registration can take it to store
                // its result.
                registrationThread.join();
                logger.log(3, "waiting done");
            } catch (InterruptedException e) {
                logger.log(5, "waiting has been interrupted");
                throw new IOException("Waiting for registration has been interrupted");
            }
            // Read the token left by the finished registration; do not start a new one
            String result = (String) obtainToken(key, false, false).value;
            // If nothing was stored, the lookup above throws or gives null. Either way no second
            // registration is started.
            if (result != null) {
                return result;
            } else {
                throw new IOException("Failed to obtain a token from server");
            }
        }
    }

    /**
     * Force retry-after timer
     *
     * @param key      credentials
     * @param duration back-off duration
     */
    public static synchronized void setAuthBackoff(AuthKey key, long duration) {
        // Stores the end time, now + duration, and only ever extends it. With 5000 left, a request
        // for 3000 is ignored and one for 8000 replaces it.
        final ElapsedTime now = ElapsedTime.now();
        final ElapsedTime start = authBackoffs.get(key);
        if (start != null) {
            // Stored end minus now, i.e. the time left. It is negative once expired, so any new
            // duration then wins.
            final long existingDuration = -(now.timestamp - start.timestamp);
            if (existingDuration >= duration) {
                if (logger.isLoggable(2)) {
                    logger.log(2, "[auth] already backing off for a longer period: %s",
                            ActivityUtils.formatDuration(existingDuration));
                }
                return;
            }
        }
        authBackoffs.put(key, new ElapsedTime(now.timestamp - (-duration)));
        if (logger.isLoggable(3)) {
            logger.log(3, "[auth] backing off for: %s",
                    ActivityUtils.formatDuration(duration));
        }
    }

    /**
     * Post-processing for registration response
     *
     * @param key           request credentials
     * @param result        registration result (HTTP status and token)
     * @param finalCallback completion callback
     * @return {@code true} if registration has succeeded
     */
    public static synchronized boolean handleRegistrationResult(
            final AuthKey key,
            final LocationResult result,
            final StaticResultHandler finalCallback
    ) {
        // value holds the HTTP status and extra the token; a null status fails on unboxing.
        final int code = (int) result.value;
        switch (code) {
            case 200: {
                logger.log(3, "registration succeeded");
                // Store the token together with the time it was stored
                String entryKey = LottieCacheHelper.buildCacheKey(key.authentication, key.sku);
                ((AndroidPreferences) tokenStore.delegate).putString(entryKey, (String) result.extra);
                ((AndroidPreferences) tokenStore.delegate).putLong(System.currentTimeMillis(),
                        entryKey.concat("-time"));
                // Finally report completion (success)
                finalCallback.onComplete();
                return true;
            }
            // After a 401 the key is usable again once the back-off ends.
            case 401:
                logger.log(5, "registration failed - API key is unauthorized");
                // remove the stored token
                tokenStore.removeCachedEntry(key.authentication, key.sku);
                // Retry in a while (same as remote unauthorized timeout)
                setAuthBackoff(key, TunableConfig.getLong("RemoteUnauthorizedTimeout",
                        (long) 3600000, (long) 0, (long) 86400000));
                // Finally report (failure)
                finalCallback.onStatus(null);
                return false;
            // Unlike 401, the key is also marked expired, so obtainToken rejects it while it stays
            // in expiredAuths.
            case 510:
                logger.log(5, "authentication not extended");
                // Mark as expired
                expiredAuths.add(key);
                // remove the stored token
                tokenStore.removeCachedEntry(key.authentication, key.sku);
                // Back off for a very long time
                setAuthBackoff(key, 31536000000000L);
                // Finally report (failure)
                finalCallback.onStatus(null);
                return false;
            // Other statuses drop the token but set no back-off, so a later request may register
            // again straight away.
            default: {
                logger.log(5, "registration failed - HTTP %d", result.value);
                // remove the stored token
                tokenStore.removeCachedEntry(key.authentication, key.sku);
                // Finally report (failure)
                finalCallback.onStatus(null);
                return false;
            }
        }
    }

    /**
     * Checks that this class is initialized
     *
     * @throws IllegalStateException if initialization has not been performed
     */
    public static synchronized void checkInitialized() {
        // Only tokenStore is checked; cellInfo is not.
        if (tokenStore == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Clears registration thread entry for a given key
     * @param key registration key
     */
    public static synchronized void clearRegistration(AuthKey key) {
        logger.log(2, "registration done for: " + key.sku);
        registrationThreads.remove(key);
    }

    /**
     * Reset network back-off
     */
    public static synchronized void resetNetworkBackoff() {
        logger.error("resetting network backoff");
        // A null timer and zero delay make the next "exp" failure start again from the initial
        // timeout.
        networkBackoff = null;
        networkBackoffDelay = 0;
    }

    public static ElapsedTime networkBackoff;
    public static long networkBackoffDelay;

    /**
     * Increases network back-off
     */
    public static synchronized void increaseNetworkBackoff() {
        checkInitialized();
        final ElapsedTime now = ElapsedTime.now();
        if (logger.isLoggable(2)) {
            logger.log(2, "[network] previous back-off: %s elapsed out of %s",
                    (networkBackoff != null) ? (now.timestamp - networkBackoff.timestamp) : 0,
                    networkBackoffDelay
            );
        }
        // Any mode other than "fixed" or "exp", including the default "off", clears the back-off.
        final String back_off_mode = TunableConfig.getString("NetworkBackoffMode", "", "off");
        switch (back_off_mode) {
            default: {
                logger.log(3, "[network] back-off is disabled");
                resetNetworkBackoff();
                break;
            }
            case "fixed": {
                // set timer to longer time
                networkBackoff = now;
                networkBackoffDelay = TunableConfig.getLong("NetworkBackoffTimeout",
                        (long) 10000, (long) 0, (long) 86400000);
                if (logger.isLoggable(3)) {
                    logger.log(3, "[network] back-off set for: %s (fixed)",
                            ActivityUtils.formatDuration(networkBackoffDelay));
                }
                break;
            }
            case "exp": {
                networkBackoff = now;
                // Example with defaults: 10000, then 20000, 40000, 80000, 160000, then 300000
                // (capped) from then on. The initial timeout is not capped: a value above the
                // limit applies once, then drops to the limit.
                if (networkBackoffDelay <= 0) {
                    // initial failure detected - set back-off to a default value
                    networkBackoffDelay = TunableConfig.getLong("NetworkBackoffTimeout",
                            (long) 10000, (long) 0, (long) 86400000);
                    if (logger.isLoggable(3)) {
                        logger.log(3, "[network] back-off set for: %s (initial)",
                                ActivityUtils.formatDuration(networkBackoffDelay));
                    }
                } else {
                    // exponential back-off in effect
                    final long previousDelay = networkBackoffDelay;
                    final long networkBackoffLimit = TunableConfig.getLong("NetworkBackoffLimit",
                            (long) 300000, (long) 0, (long) 604800000);
                    final long expNetworkBackoffDelay = networkBackoffDelay * 2;
                    networkBackoffDelay = Math.min(expNetworkBackoffDelay, networkBackoffLimit);
                    if (logger.isLoggable(3)) {
                        logger.log(3, "[network] back-off increased from %s to %s (capped at %s)",
                                ActivityUtils.formatDuration(previousDelay),
                                ActivityUtils.formatDuration(networkBackoffDelay),
                                ActivityUtils.formatDuration(networkBackoffLimit)
                        );
                    }
                }
                break;
            }
        }
    }

    private static final String AUTH_TOKEN_HEADER = "Skyhook-Auth-Token";

    /** The device id sent with registrations ("null" when the device has none). */
    public static String deviceId;

    /** Starts the client afresh: no network back-off is carried over. */
    public static synchronized void initialize() {
        resetNetworkBackoff();
    }

}
