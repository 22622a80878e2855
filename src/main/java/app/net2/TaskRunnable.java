/*
 * Packs many unrelated jobs into one Runnable: each instance holds an integer task id plus three
 * untyped object slots, and run() switches on the id to pick a job that casts those slots to the
 * types it expects. The jobs range from fanning an intent out to receivers, delivering a server
 * location fix, registering a key and starting a positioning request with diagnostic event
 * logging, to UI work and rebuilding a network list. The LED jobs repost the same instance through
 * a Handler, so their shared step counter survives from frame to frame. Each id must be paired
 * with slot contents of the matching types, because a mismatch shows up only as a
 * ClassCastException when run() executes.
 */
package app.net2;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.soldedex.UsbSerialConfigActivity;


import app.util.LocationResult;


import app.model.BaroBias;
import app.model.BaroCalibration;
import app.model.TopicOperationQueue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;



import app.location.WpsStatus;
import app.location.LocationFix;
import app.location.AddressFlags;
import app.location.TunableConfig;
import app.location.TunableStore;

import positioning.Deserializer;

import app.metrics.StaticResultHandler;
import app.metrics.AuthKey;
import app.metrics.WpsApiClient;


import logging.EventLog;
import logging.Logger2;

import app.async.XpsScanner;
import app.async.LocationProvider;
import app.async.LocationRequest;
import app.async.ProviderApi;
import app.async.LocationEventListener;
import app.async.LocationRequestListener;
import async.Sources;

import app.wifi.DispatchingReceiver;

import app.platform.DeviceIdentity;
import app.telemetry.TelemetryPayloads;
import app.terminal.UsbSerialActivity;
import app.cisco.terminal.UsbTerminalActivity;
import terminal.BaseTerminalActivity;

import app.lock.Lock;
import app.network.cache.LottieCacheHelper;
import app.equality.AppUtils;
import debug.DebugFlags;
import build.BuildTunables;
import app.text.StringFormat;
import common.CoroutineUtils;
import app.json.JsonUtils;
import androidx.core.content.ContextCompat;
import platform.Context2;
import runtime.PackageLookups;
import kotlin.jvm.internal.Ref;
import network.NetworkMonitor;
import network.NetworkEntry;
import preferences.AndroidPreferences;

// Shared runnable; the task id selects which job it runs.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the job in run(); ids 5 to 7 and 12 to 26 do nothing, and any id not listed in the
     * switch, including negatives, falls to the network-event job.
     */
    public int taskId;
    /**
     * The three slots are cast per job: for example target is a Handler in the LED jobs, a
     * TopicOperationQueue in reportLocation and a Deserializer in startWpsRequest.
     */
    public final Object target;
    public final Object primary;
    public final Object secondary;

    /**
     * Slot order here is target, primary, secondary, then the task id.
     */
    public TaskRunnable(Object o, Object o2, Object o3, int i) {
        this.taskId = i;
        this.target = o;
        this.primary = o2;
        this.secondary = o3;
    }

    /**
     * Takes the slots in a different order, primary, secondary, target, so swapping constructors
     * silently moves objects between slots; the fifth argument is not stored.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.taskId = i;
        this.primary = obj;
        this.secondary = obj2;
        this.target = obj3;
    }


    /**
     * Delivers one Intent (secondary) to every receiver in the list (primary) in list order, all
     * with the Context held in the client's base field; an exception thrown by one receiver stops
     * delivery to the rest.
     */
    private void dispatchReceivers() {
        for (BroadcastReceiver receiver : (List<BroadcastReceiver>) this.primary) {
            receiver.onReceive((Context) ((HttpClient) this.target).base, (Intent) this.secondary);
        }
    }

    /**
     * Delivers a server location fix (primary) and an optional barometer bias (secondary) to the
     * queue in target and then to its location provider, dropping the result when either side has
     * already stopped.
     */
    private final void reportLocation() {
        if (((Logger2) ((TopicOperationQueue) this.target).prefs).isLoggable(3)) {
            ((Logger2) ((TopicOperationQueue) this.target).prefs).log(3, "determined location: %s (newBaroBias: %s)", this.primary, this.secondary);
        }
        TopicOperationQueue topicOperationQueue = (TopicOperationQueue) this.target;
        // Guards against late callbacks: a result arriving after the queue stopped is logged at
        // level 4 and ignored.
        if (!topicOperationQueue.running) {
            ((Logger2) topicOperationQueue.prefs).log(4, "not running - late callback");
            return;
        }
        // Cleared before any further work, so a second callback for the same request takes the
        // late-callback branch above.
        topicOperationQueue.running = false;
        // The event log receives both the converted fix with its bias and a described copy of the
        // fix, only when event logging is on.
        if (EventLog.isEnabled()) {
            EventLog.write(TelemetryPayloads.buildBarometerInfo("LocationRS", 200, null, new LocationResult("location", JsonUtils.converter.convert((LocationFix) this.primary, null, null)), new LocationResult("baroBias", (BaroBias) this.secondary)));
            EventLog.write(JsonUtils.describe((LocationFix) this.primary, "skyhook_baro"));
        }
        LocationProvider locationProvider = (LocationProvider) ((TopicOperationQueue) this.target).queue;
        if (locationProvider != null) {
            LocationFix locationFix = (LocationFix) this.primary;
            BaroBias baroBias = (BaroBias) this.secondary;
            locationProvider.getClass();
            locationProvider.logger.log(2, "remote request result: " + locationFix, new Object[0]);
            // The pending flag is cleared before the running check, so it is reset even when the
            // provider has stopped and the result is then thrown away.
            locationProvider.remoteRequestPending = false;
            if (!locationProvider.isRunning()) {
                locationProvider.logger.log(4, "not running - late callback");
                return;
            }
            BaroCalibration baroCalibration = locationProvider.gpsListener;
            // The external bias is applied only when calibration is ready and a bias was sent; a
            // null bias or an unready calibration leaves calibration untouched.
            if (baroCalibration.isReady() && baroBias != null) {
                baroCalibration.log.log(2, "updating with external baro bias: " + baroBias, new Object[0]);
                // When applyBias reports true for the bias at the current wall-clock time, the
                // existing calibration is cleared.
                if (baroCalibration.applyBias(baroBias, System.currentTimeMillis())) {
                    baroCalibration.clearCalibration();
                }
            }
            // A fix without altitude is still stored and delivered; the missing altitude is only
            // logged.
            if (!locationFix.hasAltitude()) {
                locationProvider.logger.log(4, "location from server has no altitude");
            }
            // The fix becomes the provider's last location before the user callback, which
            // receives the signal count the request's provider computes from that fix.
            locationProvider.lastLocation = locationFix;
            locationProvider.onUserCallback(locationProvider.request.provider.getSignalCount(locationFix));
        }
    }

    /**
     * Registers the auth key (primary) with the payload string (secondary) and the static API key,
     * and hands the outcome to the result handler (target).
     */
    private void registerSku() {
        AuthKey authKey = (AuthKey) this.primary;
        String apiKey = WpsApiClient.apiKey;
        String payload = (String) this.secondary;
        StaticResultHandler staticResultHandler = (StaticResultHandler) this.target;
        Logger2 logger = WpsApiClient.logger;
        try {
            try {
                logger.error("registering with SKU: " + authKey.sku);
                // registerToken's result goes straight to handleRegistrationResult together with
                // the key and handler.
                WpsApiClient.handleRegistrationResult(authKey, WpsApiClient.lock.registerToken(authKey.authentication, authKey.sku, apiKey, payload), staticResultHandler);
            } catch (IOException e) {
                // An IOException is logged and swallowed, so the handler gets no result in that
                // case.
                logger.warnThrowable("registration failed", e);
                staticResultHandler.getClass();
            }
        } finally {
            // Runs on success, on IOException and on any unchecked exception, so the key's
            // registration state is always cleared once this job ends.
            WpsApiClient.clearRegistration(authKey);
        }
    }

    /**
     * One frame of a five-LED chase. All LEDs are set to grey, the LED at the current step turns
     * purple, the step advances, and the same runnable is posted again after 600 ms while the sheet
     * shows and the screen lives.
     */
    private void pulseButtonTints() {
        int i = UsbSerialConfigActivity.DEFAULT_FLAG;
        ((UsbSerialConfigActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialConfigActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        // Example: step 5 lights led5, the counter moves to 6 and wraps to 1, so the next frame
        // lights led1; a value outside 1 to 5, such as 0, lights nothing and becomes 1.
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((UsbSerialConfigActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialConfigActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        // When the sheet is hidden or the activity destroyed the chain simply stops, because
        // nothing is reposted.
        if (((UsbSerialConfigActivity) this.primary).getFirstScreen().isShowing() && !((UsbSerialConfigActivity) this.primary).isDestroyed()) {
            ((Handler) this.target).postDelayed(this, 600L);
        }
    }

    /**
     * Same five-LED chase as pulseButtonTints, but on the terminal activity's binding, and it
     * reposts itself every 600 ms with no condition.
     */
    private void pulseChartTints() {
        int i = BaseTerminalActivity.DEFAULT_FLAGS;
        ((BaseTerminalActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((BaseTerminalActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        // The IntRef in secondary is shared across frames because the same instance is reposted,
        // so the sequence runs 1, 2, 3, 4, 5, 1 and so on.
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((BaseTerminalActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((BaseTerminalActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((BaseTerminalActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((BaseTerminalActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((BaseTerminalActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((BaseTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        ((Handler) this.target).postDelayed(this, 600L);
    }

    /**
     * Same chase on the USB serial activity's binding; like pulseChartTints it reposts every 600
     * ms without checking screen state.
     */
    private void pulseRecordTints() {
        int i = UsbSerialActivity.DEFAULT_FLAG;
        ((UsbSerialActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbSerialActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((UsbSerialActivity) this.primary).getBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((UsbSerialActivity) this.primary).getBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((UsbSerialActivity) this.primary).getBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((UsbSerialActivity) this.primary).getBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((UsbSerialActivity) this.primary).getBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbSerialActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        ((Handler) this.target).postDelayed(this, 600L);
    }

    /**
     * Same chase, but on the LEDs of the USB terminal's sheet binding rather than the main
     * binding.
     */
    private void pulseTextTints() {
        int i = UsbTerminalActivity.DEFAULT_FLAGS;
        ((UsbTerminalActivity) this.primary).getSheetBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        ((UsbTerminalActivity) this.primary).getSheetBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.light_gray1));
        int step = ((Ref.IntRef) this.secondary).element;
        if (step == 1) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led1.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 2) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led2.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 3) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led3.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 4) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led4.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        } else if (step == 5) {
            ((UsbTerminalActivity) this.primary).getSheetBinding().led5.setBackgroundTintList(ContextCompat.getColorStateList(((UsbTerminalActivity) this.primary).getApplicationContext(), R.color.purple_500));
        }
        ((Ref.IntRef) this.secondary).element++;
        if (((Ref.IntRef) this.secondary).element > 5) {
            ((Ref.IntRef) this.secondary).element = 1;
        }
        // Continues only while the USB dialog shows and the activity is alive; otherwise the
        // animation ends after this frame.
        if (((UsbTerminalActivity) this.primary).getUsbDialog().isShowing() && !((UsbTerminalActivity) this.primary).isDestroyed()) {
            ((Handler) this.target).postDelayed(this, 600L);
        }
    }

    /**
     * Starts a positioning request (primary) for the source set (secondary) on the deserializer
     * (target), optionally logging build, device, app and tunable details first.
     */
    private void startWpsRequest() {
        Deserializer deserializer = (Deserializer) this.target;
        // An active request is aborted first so that a new one can take its place.
        if (deserializer.hasMemberDeserializer()) {
            ((Logger2) deserializer.components).log(2, "aborting");
            ((ProviderApi) deserializer.context).abort();
        }
        LocationRequest locationRequest = (LocationRequest) this.primary;
        EnumSet enumSet = (EnumSet) this.secondary;
        // Checked again after the abort: if a request is still active, the new request's provider
        // gets the not-supported status and is reset, and nothing else happens.
        if (deserializer.hasMemberDeserializer()) {
            ((Logger2) deserializer.components).log(5, "already running");
            locationRequest.provider.getStatusCode(WpsStatus.WPS_ERROR_NOT_SUPPORTED);
            locationRequest.provider.onReset();
        } else {
            synchronized (Lock.class) {
            }
            synchronized (Lock.class) {
            }
            if (EventLog.isEnabled()) {
                // The version, system and app blocks depend on this tunable, which defaults to
                // true; the tunables block below is written whenever event logging is on.
                if (TunableConfig.getBoolean("WpsConfigLogEnabled", "", true)) {
                    EventLog.write(CoroutineUtils.withName(CoroutineUtils.toMap(new LocationResult("version", DebugFlags.version), new LocationResult("protocolVersion", DebugFlags.protocolVersion), new LocationResult("debug", Boolean.FALSE), new LocationResult("internalLogEnabled", DebugFlags.internalLogEnabled)), "wpsInfo"));
                    Context2 context2 = (Context2) deserializer.nameResolver;
                    DeviceIdentity deviceIdentity = new DeviceIdentity(context2);
                    // Fourteen entries; the release entry is always null, and optionalEntry is
                    // used for values that may be missing, such as GNSS details or package
                    // versions.
                    LocationResult[] systemInfo = new LocationResult[14];
                    systemInfo[0] = new LocationResult("osName", "android");
                    systemInfo[1] = new LocationResult("osVersion", String.valueOf(Build.VERSION.RELEASE));
                    systemInfo[2] = new LocationResult("deviceId", deviceIdentity.getAndroidId());
                    systemInfo[3] = new LocationResult("deviceManufacturer", Build.MANUFACTURER);
                    systemInfo[4] = new LocationResult("deviceModel", Build.MODEL);
                    systemInfo[5] = new LocationResult("board", Build.BOARD);
                    systemInfo[6] = new LocationResult("brand", Build.BRAND);
                    systemInfo[7] = new LocationResult("device", Build.DEVICE);
                    systemInfo[8] = new LocationResult("hardware", Build.HARDWARE);
                    systemInfo[9] = new LocationResult("product", Build.PRODUCT);
                    systemInfo[10] = new LocationResult("release", null);
                    StringBuilder sb = new StringBuilder();
                    LocationManager locationManager = (LocationManager) deviceIdentity.appContext.getSystemService(Context.LOCATION_SERVICE);
                    // Without a LocationManager the GNSS entry is built from null; otherwise it
                    // joins the hardware model name and year with a space.
                    systemInfo[11] = CoroutineUtils.optionalEntry(locationManager == null ? null : sb.append(locationManager.getGnssHardwareModelName()).append(" ").append(locationManager.getGnssYearOfHardware()).toString(), "gnssInfo");
                    Context context = deviceIdentity.appContext;
                    String googleVersion;
                    try {
                        // A missing package yields a null version rather than an exception, as
                        // does the second lookup below.
                        googleVersion = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        googleVersion = null;
                    }
                    systemInfo[12] = CoroutineUtils.optionalEntry(googleVersion, "googleVersion");
                    PackageInfo izatInfo = null;
                    try {
                        izatInfo = deviceIdentity.appContext.getPackageManager().getPackageInfo("com.qualcomm.location", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    systemInfo[13] = CoroutineUtils.optionalEntry(izatInfo != null ? izatInfo.versionName : null, "iZatVersion");
                    EventLog.write(CoroutineUtils.withName(CoroutineUtils.toMap(systemInfo), "systemInfo"));
                    // Looks up this app's own package info with its requested permissions for the
                    // appInfo block.
                    PackageInfo appInfoSource = PackageLookups.getPackageInfo(context2.context, PackageManager.GET_PERMISSIONS);
                    LocationResult[] appInfo = new LocationResult[5];
                    appInfo[0] = new LocationResult("packageName", appInfoSource.packageName);
                    appInfo[1] = new LocationResult("version", appInfoSource.versionName);
                    appInfo[2] = new LocationResult("versionCode", appInfoSource.versionCode);
                    appInfo[3] = new LocationResult("permissions", Arrays.asList(appInfoSource.requestedPermissions));
                    appInfo[4] = CoroutineUtils.optionalEntry(appInfoSource.sharedUserId, "sharedUserId");
                    EventLog.write(CoroutineUtils.withName(CoroutineUtils.toMap(appInfo), "appInfo"));
                }
                TunableStore tunableStore = TunableConfig.store;
                tunableStore.getClass();
                // A LinkedHashMap keeps insertion order, so the logged tunables read build
                // entries, then file properties, then preferences sorted by name.
                Map map = new LinkedHashMap();
                LinkedHashMap buildEntries = BuildTunables.entries;
                AndroidPreferences androidPreferences = tunableStore.preferences;
                // Reading preferences after the store has closed throws instead of logging partial
                // data.
                if (androidPreferences.prefs == null) {
                    throw new IllegalStateException("called while closed");
                }
                HashMap hashMap = new HashMap();
                for (Map.Entry<String, ?> entry : androidPreferences.prefs.getAll().entrySet()) {
                    String key = entry.getKey();
                    // Only keys under the store's realm prefix are kept, with the prefix removed,
                    // so a key made of the realm plus Foo is listed as pref:Foo.
                    if (key.startsWith(androidPreferences.realm)) {
                        hashMap.put(key.substring(androidPreferences.realm.length()), entry.getValue());
                    }
                }
                for (Map.Entry buildEntry : (Set<Map.Entry>) buildEntries.entrySet()) {
                    // Build entries keep only keys starting with tunable., so tunable.Foo is
                    // listed as build:Foo; the build:, file: and pref: prefixes keep the three
                    // sources from overwriting each other.
                    if (((String) buildEntry.getKey()).startsWith("tunable.")) {
                        map.put("build:" + ((String) buildEntry.getKey()).substring("tunable.".length()), (String) buildEntry.getValue());
                    }
                }
                if (tunableStore.fileProperties != null) {
                    Enumeration<?> propertyNames = tunableStore.fileProperties.propertyNames();
                    while (propertyNames.hasMoreElements()) {
                        String propertyName = propertyNames.nextElement().toString();
                        map.put(StringFormat.concat("file:", propertyName), tunableStore.fileProperties.getProperty(propertyName));
                    }
                }
                ArrayList arrayList = new ArrayList(hashMap.keySet());
                Collections.sort(arrayList);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String prefName = (String) it.next();
                    map.put(StringFormat.concat("pref:", prefName), hashMap.get(prefName).toString());
                }
                EventLog.write(CoroutineUtils.withName(map, "tunables"));
            }
            deserializer.memberDeserializer = locationRequest.provider;
            // The default remote lookup is used only for a local request whose lookup flags equal
            // DEFAULT; this flag gates GNSS and IMU below and replaces the local field in the
            // request sent on.
            boolean useDefaultLookup = locationRequest.local && locationRequest.remoteLookup.equals(AddressFlags.DEFAULT);
            if (((Logger2) deserializer.components).isLoggable(2)) {
                ((Logger2) deserializer.components).log(2, "request: " + locationRequest);
                ((Logger2) deserializer.components).log(2, "sources: " + enumSet);
            }
            ((XpsScanner) deserializer.metadataVersion).setSuspended(true);
            ((XpsScanner) deserializer.metadataVersion).start();
            ((XpsScanner) deserializer.metadataVersion).onEnabledChanged(enumSet.contains(Sources.WIFI), enumSet.contains(Sources.RTT), enumSet.contains(Sources.BLE), enumSet.contains(Sources.CELL), enumSet.contains(Sources.GNSS) && useDefaultLookup, enumSet.contains(Sources.IMU) && useDefaultLookup && !locationRequest.isBackground());
            ProviderApi providerApi = (ProviderApi) deserializer.context;
            long periodMs = locationRequest.periodMs;
            long timeoutMs = locationRequest.timeoutMs;
            boolean remote = locationRequest.remote;
            boolean emergency = locationRequest.emergency;
            AddressFlags addressFlags = locationRequest.remoteLookup;
            boolean altitude = locationRequest.altitude;
            boolean powerSaving = locationRequest.powerSaving;
            LocationRequestListener listener = (LocationRequestListener) deserializer.containingDeclaration;
            synchronized (Lock.class) {
                synchronized (Lock.class) {
                }
            }
            // The deserializer's own listener, not the caller's, must be present, and period and
            // timeout must not be negative; by now the scanner has already started.
            if (listener == null || periodMs < 0 || timeoutMs < 0) {
                throw new IllegalArgumentException("listener, period and timeout must be set");
            }
            // Sends a fresh request that copies the caller's timing and flags, but carries the
            // deserializer's listener and the computed lookup flag in place of local.
            providerApi.start(new LocationRequest(listener, periodMs, timeoutMs, remote, useDefaultLookup, emergency, addressFlags, altitude, powerSaving, false, 0));
        }
    }

    @Override
    public final void run() {
        // Each case returns right after its job, so only one job runs per call.
        switch (this.taskId) {
            case 0:
                dispatchReceivers();
                return;
            case 1:
                reportLocation();
                return;
            case 2:
                registerSku();
                return;
            case 3:
                startWpsRequest();
                return;
            case 4: {
                // Applies the typeface in secondary to the helper's delegate; a null delegate
                // makes this a no-op.
                AppUtils appUtils = (AppUtils) ((LottieCacheHelper) this.primary).delegate;
                if (appUtils != null) {
                    appUtils.setTypeface((Typeface) this.secondary);
                    return;
                }
                return;
            }
            case 5:
            case 6:
            case 7:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
            case 8:
                pulseButtonTints();
                return;
            case 9:
                pulseRecordTints();
                return;
            case 10:
                pulseTextTints();
                return;
            case 11:
                pulseChartTints();
                return;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
            case 27:
                // Rethrows on whatever thread runs this task, with primary as the message and
                // secondary as the cause.
                throw new RuntimeException((String) this.primary, (Throwable) this.secondary);
            default: {
                // Rebuilds the network monitor's connection list from a connectivity broadcast;
                // the Context is in primary and the Intent in secondary.
                NetworkMonitor networkMonitor = (NetworkMonitor) ((DispatchingReceiver) this.target).target;
                Context context = (Context) this.primary;
                Bundle extras = ((Intent) this.secondary).getExtras();
                // Holding the monitor's lock keeps the clear, rebuild, publish and flush steps
                // from interleaving with other code that locks the same monitor.
                synchronized (networkMonitor) {
                    if (networkMonitor.logger.isLoggable(2)) {
                        networkMonitor.logger.error("got connectivity event [%s]", extras);
                    }
                    // The list is cleared only after the permission check passes, so a denied
                    // event leaves the previous list in place.
                    if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
                        networkMonitor.logger.error("network state access is not permitted, skipping event");
                    } else {
                        networkMonitor.networks.clear();
                        // The override reports a single entry with no type details: WifiConnected
                        // true gives network type 3, false gives 4, and the state is always 4.
                        if (TunableConfig.getBoolean("OverrideWifiConnected", "", false)) {
                            ArrayList networks = networkMonitor.networks;
                            int networkType = TunableConfig.getBoolean("WifiConnected", "", false) ? 3 : 4;
                            networks.add(new NetworkEntry(null, networkType, 4));
                        } else {
                            for (NetworkInfo networkInfo : networkMonitor.connectivityManager.getAllNetworkInfo()) {
                                int type = networkInfo.getType();
                                // 0 is mobile, 1 is Wi-Fi, anything else is reported as other
                                int networkType = type != 0 ? (type != 1 ? 1 : 3) : 4;
                                NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
                                if (networkMonitor.logger.isLoggable(2)) {
                                    networkMonitor.logger.error("found network: %s (%s) | %s", networkInfo.getTypeName(), networkInfo.getSubtypeName(), detailedState.name());
                                }
                                ArrayList networks = networkMonitor.networks;
                                // Keeps the raw platform type and subtype next to the mapped
                                // values.
                                LocationResult locationResult = new LocationResult(Integer.valueOf(networkInfo.getType()), Integer.valueOf(networkInfo.getSubtype()));
                                int state;
                                // Example: a connected Wi-Fi network maps to type 3 and state 4;
                                // an idle one maps to type 3 and state 5; states not listed, such
                                // as BLOCKED, map to 1.
                                switch (detailedState) {
                                    case IDLE:
                                    case SUSPENDED:
                                        state = 5;
                                        break;
                                    case AUTHENTICATING:
                                    case SCANNING:
                                    case OBTAINING_IPADDR:
                                    case CONNECTING:
                                        state = 3;
                                        break;
                                    case CONNECTED:
                                        state = 4;
                                        break;
                                    case DISCONNECTING:
                                    case DISCONNECTED:
                                    case FAILED:
                                        state = 2;
                                        break;
                                    default:
                                        state = 1;
                                        break;
                                }
                                networks.add(new NetworkEntry(locationResult, networkType, state));
                            }
                        }
                        // Listeners are notified with the rebuilt list before flush runs.
                        networkMonitor.publish();
                        networkMonitor.flush();
                    }
                }
                return;
            }
        }
    }
}
