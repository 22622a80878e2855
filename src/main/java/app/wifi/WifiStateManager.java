/*
 * Counts requests to turn Wi-Fi on and moves the radio toward that goal, remembering whether this
 * code enabled it, so that only Wi-Fi it turned on is ever disabled. request() stores the
 * WifiManager, counts enable calls and runs updateState, which computes a result of 1 (done), 2
 * (busy) or 3 (error). When retry is set and the result is not done, updateState posts a
 * PostedTask to the main-thread handler that reruns updateState(busy) after 1000 ms.
 * pendingUpdates ensures at most one such task is queued at a time.
 */
package app.wifi;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import app.location.TunableConfig;
import logging.Logger2;
import threading.MainThread;

public final class WifiStateManager {
    /**
     * When positive, updateState takes the enable branch; at zero or below it considers disabling.
     */
    public int enableRequests;
    /**
     * Number of posted retries not yet run; PostedTask decrements it before rerunning updateState.
     */
    public int pendingUpdates;
    /**
     * True only after setWifiEnabled(true) called from here succeeded, and it gates any later
     * disable.
     */
    public boolean enabledByUs;
    /**
     * Set once Wi-Fi is seen enabling or enabled, or is enabled from here; it blocks further
     * attempts until request moves the count off 0.
     */
    public boolean enableAttempted;
    /**
     * The last manager passed to request, which updateState needs set before it runs.
     */
    public WifiManager wifiManager;
    public final Logger2 log = new Logger2("WPS.SPI.WifiStateManager");

    /**
     * The first enable request, taking the count from 0 to 1, clears enableAttempted so a new
     * attempt is allowed. Because retry equals enable, only enable requests schedule retries.
     */
    public final synchronized void request(WifiManager manager, boolean enable) {
        this.wifiManager = manager;
        if (enable) {
            if (enableRequests++ == 0) {
                enableAttempted = false;
            } else {
                log.debug("wifi already enabled once");
            }
        }
        updateState(enable);
    }

    /**
     * Moves the WiFi state towards what was requested; result is 1 (done), 2 (busy) or 3 (error).
     */
    public final void updateState(boolean retry) {
        int count = this.enableRequests;
        int result = 3;
        Logger2 logger = this.log;
        update: {
            // With no outstanding requests this is the disable path, and it acts only if
            // enabledByUs is set.
            if (count <= 0) {
                if (!enabledByUs) {
                    logger.log(2, "we didn't enable wifi");
                } else if (count > 0) {
                    logger.log(2, "we don't want to disable wifi anymore");
                } else {
                    WifiInfo connectionInfo;
                    // DisableWifiIfConnected defaults to true; only when it is false does an
                    // active completed connection keep Wi-Fi on.
                    if (!TunableConfig.getBoolean("DisableWifiIfConnected", "", true)
                            && (connectionInfo = wifiManager.getConnectionInfo()) != null
                            && connectionInfo.getBSSID() != null
                            && connectionInfo.getNetworkId() != WifiConfiguration.INVALID_NETWORK_ID
                            && connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                        logger.log(2, "wifi is connected, won't disable");
                        enabledByUs = false;
                    } else {
                        int wifiState = wifiManager.getWifiState();
                        if (wifiState != WifiManager.WIFI_STATE_DISABLING) {
                            if (wifiState != WifiManager.WIFI_STATE_DISABLED) {
                                // While Wi-Fi is still enabling, result 2 asks for a later look so
                                // it can be disabled once it settles.
                                if (wifiState == WifiManager.WIFI_STATE_ENABLING) {
                                    logger.log(2, "wifi is enabling, will disable later");
                                    result = 2;
                                    break update;
                                }
                                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                                    logger.log(2, "wifi is enabled, will disable");
                                    try {
                                        wifiManager.setWifiEnabled(false);
                                    } catch (Throwable e) {
                                        logger.logThrowable(2, "couldn't disable wifi", e);
                                    }
                                }
                                // Cleared whether or not setWifiEnabled(false) succeeded, so no
                                // second disable is tried.
                                enabledByUs = false;
                            } else {
                                logger.log(2, "wifi is disabled");
                                enabledByUs = false;
                            }
                        } else {
                            logger.log(2, "wifi is disabling");
                            enabledByUs = false;
                        }
                    }
                }
            } else if (this.enableAttempted) {
                logger.log(2, "has been enabled before, so don't want to try again");
            } else if (count < 1) {
                logger.log(2, "we don't want to enable wifi anymore");
            } else {
                int wifiState = wifiManager.getWifiState();
                // Enabling is not possible while Wi-Fi is disabling, so result 2 schedules another
                // look.
                if (wifiState == WifiManager.WIFI_STATE_DISABLING) {
                    logger.log(2, "wifi is disabling, will enable later");
                    enabledByUs = false;
                    result = 2;
                    break update;
                }
                if (wifiState != WifiManager.WIFI_STATE_DISABLED) {
                    if (wifiState != WifiManager.WIFI_STATE_ENABLING) {
                        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                            logger.log(2, "wifi is enabled");
                            // Enabled by someone else: it is marked as attempted, but enabledByUs
                            // stays unchanged, so a later disable does not turn it off.
                            this.enableAttempted = true;
                        }
                    } else {
                        logger.log(2, "wifi is enabling");
                        this.enableAttempted = true;
                    }
                } else {
                    logger.log(2, "wifi is disabled, will enable");
                    try {
                        // enabledByUs mirrors setWifiEnabled's return value; false, or an
                        // exception, leaves result 3 (error).
                        enabledByUs = this.enableAttempted = wifiManager.setWifiEnabled(true);
                    } catch (Throwable e) {
                        logger.logThrowable(2, "couldn't enable wifi", e);
                        enabledByUs = false;
                    }
                    if (!enabledByUs) {
                        break update;
                    }
                }
            }
            // Every path that did not break out counts as done, including those that changed
            // nothing.
            result = 1;
        }
        if (logger.isLoggable(2)) {
            logger.log(2, "updateState: result=" + EnumSupport.statusName(result) + " retry=" + retry);
        }
        // Retries only when asked and not done. The task reruns with retry equal to busy, so an
        // error gets one more try without further retries, while a busy state keeps retrying every
        // second.
        if (result != 1 && retry) {
            boolean busy = result == 2;
            if (pendingUpdates > 0) {
                logger.log(2, "update already scheduled");
            } else {
                PostedTask task = new PostedTask(0, this, busy);
                ((Handler) MainThread.instance.handler).postDelayed(task, 1000L);
                pendingUpdates++;
                logger.log(2, "state update scheduled");
            }
        }
    }
}
