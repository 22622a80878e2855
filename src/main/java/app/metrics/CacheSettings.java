/*
 * Takes a one-shot reading of device state for a location request. collect asks Android's
 * connectivity, traffic, battery, activity and storage services in turn and writes each reading
 * into a public field of a fresh instance. A missing service or unsupported counter leaves a
 * sentinel value instead of throwing.
 */
package app.metrics;

public final class CacheSettings {
    public long createdTime;
    public String label;
    public boolean flagged;
    public long firstSeen;
    public long lastSeen;
    public boolean active;
    public float cellRatio;
    public float apRatio;
    public float lacRatio;
    public float weight;

    /**
     * The device's observability metrics sent with a location request: uptime (ms), the active
     * network's type ("wifi", "cellular" or ""), whether it is metered and roaming, the mobile
     * data counter (-1 where unknown), the battery level and the memory and storage in use
     * (fractions; -1 and 0 where unknown).
     */
    public static CacheSettings collect(platform.Context2 context2) {
        android.content.Context context = context2.context;
        CacheSettings metrics = new CacheSettings();
        metrics.createdTime = android.os.SystemClock.elapsedRealtime();
        metrics.label = "";
        // lacRatio and firstSeen get fixed -1 sentinels; no other line in collect writes them.
        metrics.lacRatio = -1.0F;
        metrics.firstSeen = -1L;
        android.net.ConnectivityManager connectivity =
                (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = null;
        try {
            // A SecurityException is handled like having no network: label stays empty, and
            // flagged and active stay false.
            capabilities = connectivity == null ? null : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        } catch (SecurityException e) {
            capabilities = null;
        }
        if (capabilities != null) {
            if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) {
                metrics.label = "wifi";
            } else if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                metrics.label = "cellular";
            }
            // Both booleans are negations of the NOT_ capabilities, so a network lacking
            // NOT_ROAMING counts as roaming.
            metrics.flagged = !capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
            metrics.active = !capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        }
        long mobileRx = android.net.TrafficStats.getMobileRxBytes();
        long mobileTx = android.net.TrafficStats.getMobileTxBytes();
        // TrafficStats reports a negative value when a counter is unsupported, and one negative
        // side discards the sum: rx 1000 with tx -1 gives -1, not 999.
        metrics.lastSeen = mobileRx < 0 || mobileTx < 0 ? -1L : mobileRx + mobileTx;
        android.os.BatteryManager battery = (android.os.BatteryManager) context.getSystemService(android.content.Context.BATTERY_SERVICE);
        // Integer.MIN_VALUE marks a missing BatteryManager so that it fails the range check below;
        // capacity 73 becomes 0.73, while 101 or a negative value becomes -1.
        int capacity = battery == null ? Integer.MIN_VALUE : battery.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY);
        metrics.apRatio = capacity < 0 || capacity > 100 ? -1.0F : capacity / 100.0F;
        android.app.ActivityManager activities = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (activities != null) {
            android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
            activities.getMemoryInfo(memory);
            // Used-memory fraction: availMem of 1 GB out of a totalMem of 4 GB gives 0.75, and a
            // zero total leaves 0 rather than dividing by zero.
            metrics.cellRatio = memory.totalMem > 0 ? 1.0F - (float) memory.availMem / memory.totalMem : 0.0F;
        }
        android.os.StatFs storage = new android.os.StatFs(context.getFilesDir().getAbsolutePath());
        long total = storage.getTotalBytes();
        metrics.weight = total > 0 ? 1.0F - (float) storage.getAvailableBytes() / total : 0.0F;
        return metrics;
    }
}
