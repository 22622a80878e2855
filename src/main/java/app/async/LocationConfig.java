package app.async;

import java.util.Locale;

import app.location.TunableConfig;
import app.scheduling.ActivityUtils;

/**
 * Location tunables.
 **/
public final class LocationConfig {

    /** Last-resort request buffer. */
    public final long lastResortRqBuffer;

    /** GPS tracking period. */
    public final long gpsTrackingPeriod;

    /** WiFi scan attempt minimum interval. */
    public final long wifiScanAttemptInterval;

    /** Duration of the initial scan aggregation period. */
    public final long initialAggregationTimeout;


    /** Maximum age of a carried-over WiFi location. */
    public final long maxWifiLocationAge;
    /** Maximum age of a carried-over cellular location. */
    public final long maxCellLocationAge;
    /** Default number of satellites for xPS. */
    public final int defaultXpsNsat;
    /** Minimum number of APs for xPS mode. */
    public final int xpsMinAps;
    /** Minimum number of BLEs for xPS mode. */
    public final int xpsMinBles;
    /** Minimum number of cells for xPS mode. */
    public final int xpsMinCells;
    /** Minimum number of signal types for xPS mode. */
    public final int xpsMinSignals;
    /** GPS horizontal accuracy that is considered good. */
    public final int xpsGoodGpsHpe;
    /** WPS horizontal accuracy that is considered adequate. */
    public final int xpsAdequateWpsHpe;
    /** GPS horizontal accuracy that is considered adequate. */
    public final int xpsAdequateGpsHpe;
    /** Threshold for the difference between two HPEs. */
    public final int xpsHpeDeltaThreshold;
    /** Scale factor for the WPS HPE. */
    public final float wpsHpeScaleFactor;
    /** Maximum distance for xPS. */
    public final int xpsMaxDistance;
    /** If set, the number of signals is added to the Location extras. */
    public final boolean enableSignalCountInLocationExtras;

    /**
     * Defaults are 10000 ms and 100 ms, each bounded 0..60000.
     */
    public final long wifiScanForRangingPeriod;
    public final long wifiRangingPeriod;

    public final long torlaNexInterval;

  /** Whether location smoothing is enabled. */
  public final boolean locationSmoothingEnabled;

  /** Device height in meters. */
  public final double deviceHeight;

    /** Threshold for carrying over a GPS location. */
    public final long gpsCarryOverThreshold;

    /**
     * getLong takes name, default, min and max, while getInt takes default, min, max and name.
     * Durations are in milliseconds and mostly bounded 0..60000.
     */
    public LocationConfig() {

        this.initialAggregationTimeout = TunableConfig.getLong("InitialScanAggregationTimeout", 3000L, 0L, 60000L);
        this.lastResortRqBuffer = TunableConfig.getLong("LastResortRqBuffer", 2000L, 0L, 60000L);
        // Only GpsTrackingPeriod accepts -1 as its lower bound.
        this.gpsTrackingPeriod = TunableConfig.getLong("GpsTrackingPeriod", 1000L, -1L, 30000L);
        this.wifiScanAttemptInterval = TunableConfig.getLong("WifiScanAttemptInterval", 1000L, 0L, 60000L);
        this.wifiScanForRangingPeriod = TunableConfig.getLong("WifiScanForRangingPeriod", 10000L, 0L, 60000L);
        this.wifiRangingPeriod = TunableConfig.getLong("WifiRangingPeriod", 100L, 0L, 60000L);
        this.torlaNexInterval = TunableConfig.getLong("TorlaNexInterval", 1000L, 0L, 60000L);
        this.gpsCarryOverThreshold = TunableConfig.getLong("GpsCarryOverThreshold", 5000L, 0L, 60000L);
        this.maxWifiLocationAge = TunableConfig.getLong("MaxWifiLocationAge", 5000L, 0L, 60000L);
        TunableConfig.getLong("MaxBleLocationAge", 5000L, 0L, 60000L);
        this.maxCellLocationAge = TunableConfig.getLong("MaxCellLocationAge", 20000L, 0L, 60000L);
        this.defaultXpsNsat = TunableConfig.getInt(1, 0, 99, "DefaultXpsNsat");
        this.xpsMinAps = TunableConfig.getInt(3, 0, 999, "XpsMinAps");
        this.xpsMinBles = TunableConfig.getInt(3, 0, 999, "XpsMinBles");
        this.xpsMinCells = TunableConfig.getInt(1, 0, 999, "XpsMinCells");
        // Bounded 0..2, unlike the other minimums.
        this.xpsMinSignals = TunableConfig.getInt(1, 0, 2, "XpsMinSignals");
        this.xpsGoodGpsHpe = TunableConfig.getInt(10, 0, 999, "XpsGoodGpsHpe");
        this.xpsAdequateWpsHpe = TunableConfig.getInt(80, 0, 999, "XpsAdequateWpsHpe");
        this.xpsAdequateGpsHpe = TunableConfig.getInt(50, 0, 999, "XpsAdequateGpsHpe");
        // Accepts negative values down to -999.
        this.xpsHpeDeltaThreshold = TunableConfig.getInt(3, -999, 999, "XpsHpeDeltaThreshold");
        this.wpsHpeScaleFactor = TunableConfig.getFloat("WpsHpeScaleFactor", 1.0F, 1000.0F);
        this.xpsMaxDistance = TunableConfig.getInt(500, 0, 100000, "XpsMaxDistance");
        // Signal count in extras is off by default, and smoothing is on.
        this.enableSignalCountInLocationExtras = TunableConfig.getBoolean("EnableSignalCountInLocationExtras", "", false);
        this.locationSmoothingEnabled = TunableConfig.getBoolean("LocationSmoothingEnabled", "", true);
        this.deviceHeight = TunableConfig.getDouble("DeviceHeight", 1.0D, 0.0D, 100.0D);
    }

    /**
     * Locale.ROOT keeps the decimal separator fixed whatever the device locale. The three periods
     * are printed as raw milliseconds, not through formatDuration.
     */
    @Override
    public final String toString() {
        return String.format(Locale.ROOT, "initialAggregation=%s, lastResort=%s, gpsPeriod=%d, wifiPeriod=%d, cellPeriod=%d, minAps=%d, minBles=%d, minCells=%d, minSignals=%d, goodGps=%d, adequateWps=%d, adequateGps=%d, hpeDelta=%d, wpsHpeScale=%.2f, smoothing=%s, height=%.1fm", ActivityUtils.formatDuration(this.initialAggregationTimeout), ActivityUtils.formatDuration(this.lastResortRqBuffer), this.gpsTrackingPeriod, this.wifiScanAttemptInterval, this.torlaNexInterval, this.xpsMinAps, this.xpsMinBles, this.xpsMinCells, this.xpsMinSignals, this.xpsGoodGpsHpe, this.xpsAdequateWpsHpe, this.xpsAdequateGpsHpe, this.xpsHpeDeltaThreshold, this.wpsHpeScaleFactor, this.locationSmoothingEnabled, this.deviceHeight);
    }
}
