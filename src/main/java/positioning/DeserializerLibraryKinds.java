package positioning;

import android.content.Context;
import android.util.Log;
import app.async.LocationEventListener;
import app.async.ProviderApi;
import app.async.ScanCallback;
import app.async.XpsScanner;
import backend.BackendLookup;
import cache.Cache;
import checks.ParameterChecks;
import classes.ClassDeclaration;
import descriptors.Declaration;
import deserialization.Components;
import deserialization.MemberReader;
import deserialization.TypeContext;
import app.diagnostics.DiagnosticsHelper;
import engine.Engine;
import engine.Storage;
import common.CoroutineUtils;
import inject.InstanceSource;
import app.location.LocationFix;
import app.location.TunableConfig;
import logging.EventLog;
import logging.Logger2;
import metadata.FormatVersion;
import metadata.NameTable;
import metadata.TypeIndex;
import metadata.VersionRequirements;
import metrics.Metrics;
import modules.ModuleInfo;
import providers.SignalListener;
import app.radio2.IndexedCache;
import app.radio2.ScanCache;
import report.DeviceInfo;
import report.ProcessInfo;
import app.request.ScanSnapshot;
import scheduling.Clock;
import scheduling.Scheduler;
import settings.Settings;
import settings.SettingsStore;
import sources.ClassSource;
import text.StringHelper;
import app.util.LocationResult;
import app.wifi.WifiUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;

/**
 * The libraries' own code R8 merged into Deserializer: kotlin-reflect's deserialization context
 * (the nine-argument constructor, child contexts, module descriptor), Crashlytics' cached settings
 * and its process and device reports, and an instance factory of an embedded client engine. They
 * read internal members of kotlin-reflect and classes of libraries that are not served, and
 * cannot compile against them; nothing of the app starts them. Kept here as they stood; this file
 * is not built.
 */
public final class DeserializerLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class Deserializer implements SignalListener {
    public Object context;
    public Object containerSource;
    public Object memberDeserializer;
    public Object components;
    public Object nameResolver;
    public Object versionRequirementTable;
    public Object metadataVersion;
    public Object typeTable;
    public Object containingDeclaration;

    public Deserializer(Components components,
                        NameTable nameResolver,
                        Declaration containingDeclaration,
                        TypeIndex typeTable,
                        VersionRequirements
                                versionRequirementTable,
                        FormatVersion metadataVersion,
                        ClassSource containerSource,
                        TypeContext parentContext,
                        List typeParameters) {

        super();

        // Only these six are checked; container source, parent context and type parameters may be
        // null.
        ParameterChecks.checkNotNull(components, "components");
        ParameterChecks.checkNotNull(nameResolver, "nameResolver");
        ParameterChecks.checkNotNull(containingDeclaration, "containingDeclaration");
        ParameterChecks.checkNotNull(typeTable, "typeTable");
        ParameterChecks.checkNotNull(versionRequirementTable, "versionRequirementTable");
        ParameterChecks.checkNotNull(metadataVersion, "metadataVersion");

        this.components = components;
        this.nameResolver = nameResolver;
        this.containingDeclaration = containingDeclaration;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.containerSource = containerSource;

        // Label for the type context, e.g. Deserializer for "Foo".
        String name = "Deserializer for \"" + ((Declaration) this.containingDeclaration).getName() + '\"';

        ClassSource source = (ClassSource) this.containerSource;
        String containerFqName = source != null ? source.getDisplayName() : null;
        // Both a null source and a null display name give the placeholder.
        if (containerFqName == null) {
            containerFqName = "[container not found]";
        }

        // Built after the other fields are set because it receives this instance.
        this.context = new TypeContext(this,
                parentContext, typeParameters, name, containerFqName);

        // Set last; hasMemberDeserializer and canCollect read this field.
        this.memberDeserializer = new MemberReader(this);
    }

    @Override
    public final Object get() {
        // Instance-factory role: each field holds an InstanceSource, resolved in Engine's argument
        // order.
        Context appContext = (Context) ((InstanceSource) this.components).get();
        BackendLookup backends = (BackendLookup) ((InstanceSource) this.nameResolver).get();
        Scheduler scheduler = (Scheduler) ((InstanceSource) this.containingDeclaration).get();
        Storage storage = (Storage) ((InstanceSource) this.typeTable).get();

        Executor queue = (Executor) ((InstanceSource) this.versionRequirementTable).get();
        Metrics m = (Metrics) ((InstanceSource) this.metadataVersion).get();
        Cache firstCache = (Cache) ((InstanceSource) this.containerSource).get();
        Cache secondCache = (Cache) ((InstanceSource) this.context).get();

        Clock clock = (Clock) ((InstanceSource) this.memberDeserializer).get();
        return new Engine(appContext, backends, scheduler, storage,
                queue, m, firstCache, secondCache, clock);
    }

    public static Deserializer createChildDeserializer(Deserializer deserializer, ClassDeclaration descriptor, List typeParameters) {
        // The child shares this deserializer's name, type and requirement tables and version.
        return deserializer.createNested(descriptor, typeParameters,
                (NameTable) deserializer.nameResolver,
                (TypeIndex) deserializer.typeTable,
                (VersionRequirements) deserializer.versionRequirementTable,
                (FormatVersion) deserializer.metadataVersion);
    }

    /**
     * Loads cached settings from disk.
     *
     * @param cacheBehavior the cache behavior value
     * @return the cached settings, or {@code null}
     */
    public final Settings loadCachedSettings(int cacheBehavior) {

        Settings cachedSettings;
        try {
            // Behavior 2 skips the cache entirely; behavior 3 also returns expired settings.
            if (WifiUtils.equalsChecked(2, cacheBehavior)) {
                return null;
            }

            // Missing or unparsable data returns null, and so does any exception thrown in this
            // block.
            JSONObject cachedSettingsJson = ((SettingsStore) this.versionRequirementTable).read();
            if (cachedSettingsJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }

            cachedSettings = ((SettingsStore) this.containingDeclaration).parse(cachedSettingsJson);
            if (cachedSettings == null) {
                Log.e("FirebaseCrashlytics", "Failed to parse cached settings data.", null);
                return null;
            }
            logJson("Loaded cached settings: ", cachedSettingsJson);
            ((DiagnosticsHelper) this.typeTable).getClass();
            long currentTimestamp = System.currentTimeMillis();
            // Compared against wall-clock milliseconds; a value exactly equal to now does not
            // count as expired.
            boolean cachedSettingsExpired = cachedSettings.expiresAt < currentTimestamp;
            if (!WifiUtils.equalsChecked(3, cacheBehavior) && cachedSettingsExpired) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return null;
            }
        }
        catch (Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", ex);
            return null;
        }

        // This block only logs; if logging fails, the settings are still returned.
        try {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
            return cachedSettings;
        }
        catch (Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", ex);
            return cachedSettings;
        }
    }

    public final Settings getCurrentSettings() {
        // In this role the context holds an AtomicReference.
        return (Settings) ((AtomicReference) this.context).get();
    }

    public final ModuleInfo getModuleDescriptor() {
        return ((Components) this.components).moduleDescriptor;
    }

    public final ProcessInfo buildProcessInfo() {
        String missing = "";

        // Process-info role: each field is cast to the type of one property.
        if (((Integer) this.components) == null)
            missing += " pid";

        if (((String) this.containingDeclaration) == null)
            missing += " processName";

        // The first two names are appended directly, e.g. "Missing required properties: pid
        // processName".
        if (((Integer) this.nameResolver) == null)
            missing = StringHelper.appendPart(missing, " reasonCode");

        if (((Integer) this.typeTable) == null)
            missing = StringHelper.appendPart(missing, " importance");

        if (((Long) this.versionRequirementTable) == null)
            missing = StringHelper.appendPart(missing, " pss");

        if (((Long) this.containerSource) == null)
            missing = StringHelper.appendPart(missing, " rss");

        if (((Long) this.context) == null)
            missing = StringHelper.appendPart(missing, " timestamp");

        if (!missing.isEmpty())
            throw new IllegalStateException("Missing required properties:".concat(missing));

        // The last two values are optional and passed without a check.
        return new ProcessInfo(((Integer) this.components), ((String) this.containingDeclaration),
                ((Integer) this.nameResolver), ((Integer) this.typeTable),
                ((Long) this.versionRequirementTable), ((Long) this.containerSource),
                ((Long) this.context), ((String) this.memberDeserializer), ((List) this.metadataVersion));
    }

    public final DeviceInfo buildDeviceInfo() {
        String missing = "";

        if (((Integer) this.components) == null)
            missing += " arch";

        if (((String) this.containingDeclaration) == null)
            missing += " model";

        if (((Integer) this.nameResolver) == null)
            missing = StringHelper.appendPart(missing, " cores");

        if (((Long) this.typeTable) == null)
            missing = StringHelper.appendPart(missing, " ram");

        if (((Long) this.versionRequirementTable) == null)
            missing = StringHelper.appendPart(missing, " diskSpace");

        if (((Boolean) this.metadataVersion) == null)
            missing = StringHelper.appendPart(missing, " simulator");

        if (((Integer) this.containerSource) == null)
            missing = StringHelper.appendPart(missing, " state");

        if (((String) this.context) == null)
            missing = StringHelper.appendPart(missing, " manufacturer");

        if (((String) this.memberDeserializer) == null)
            missing = StringHelper.appendPart(missing, " modelClass");

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        // All nine values were checked above.
        return new DeviceInfo(((Integer) this.components), ((String) this.containingDeclaration),
                ((Integer) this.nameResolver), ((Long) this.typeTable),
                ((Long) this.versionRequirementTable), ((Boolean) this.metadataVersion),
                ((Integer) this.containerSource), ((String) this.context), ((String) this.memberDeserializer));
    }

    public final Deserializer createNested(Declaration descriptor,
                                           List typeParameters,
                                           NameTable nameResolver,
                                           TypeIndex typeTable,
                                           VersionRequirements
                                                   versionRequirementTableProto,
                                           FormatVersion metadataVersion) {

        ParameterChecks.checkNotNull(descriptor, "descriptor");
        ParameterChecks.checkNotNull(nameResolver, "nameResolver");
        ParameterChecks.checkNotNull(typeTable, "typeTable");
        ParameterChecks.checkNotNull(versionRequirementTableProto, "versionRequirementTable");
        ParameterChecks.checkNotNull(metadataVersion, "metadataVersion");

        // versions before 1.4 keep the parent's requirement table
        VersionRequirements requirements = metadataVersion.major < 1 || (metadataVersion.major == 1)
                && metadataVersion.minor < 4
                ? (VersionRequirements) this.versionRequirementTable : versionRequirementTableProto;

        // For example 1.3 or 0.9 keep this table, while 1.4 or 2.0 use the one passed in;
        // components, container source and this context carry over to the child.
        return new Deserializer((Components) this.components, nameResolver, descriptor,
                typeTable, requirements, metadataVersion, (ClassSource) this.containerSource,
                (TypeContext) this.context, typeParameters);
    }

    public static void logJson(String label,
                               JSONObject json) {
        // The message is built before the log-level check, so the JSON is serialized even when
        // debug logging is off.
        String message = StringHelper.newBuilder(label).append(json.toString()).toString();

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }
    }
}
