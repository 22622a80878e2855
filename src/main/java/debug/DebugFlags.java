package debug;

/** Build settings of the positioning code: version strings, names, and switches (all off). */
public final class DebugFlags {

    private DebugFlags() {
    }

    /** Verbose debug output of the engine. */
    public static final boolean enabled = false;

    public static final boolean profiling = false;

    public static final boolean DEFAULT_CDMA_ENABLED = false;

    public static final boolean remoteConfigEnabled = false;

    public static final boolean propertiesFileEnabled = false;

    public static final boolean allowSetPrototypes = false;

    public static final boolean internalLogEnabled = false;

    /** Version of the positioning client, sent in the user agent and meta header. */
    public static final String version = "1.0.0";

    public static final String DEFAULT = version;

    public static final String protocolVersion = "2.0";

    public static final String protoVersion = protocolVersion;

    public static final String logTag = "WPS";

    public static final String tunablesName = "wps_tunables";

    public static final String preferencesName = "wps";

    /** Prefix of the system properties that override a tunable. */
    public static final String keyPrefix = "debug.";

    /** A hidden WifiManager method to read scan results by, or null for the public call. */
    public static final String scanResultsMethodName = null;

    public static final String getScanResultsMethod = scanResultsMethodName;
}
