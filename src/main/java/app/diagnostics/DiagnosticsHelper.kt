/*
 * Holds small helpers and a multi-purpose callback object shared across the app. The companion's
 * static functions each stand alone: a parenthesis-aware string match, typed binding of SQL
 * arguments, rebuilding a SavedStateHandle from a Bundle, creating a navigation back-stack entry,
 * and building default settings. Each DiagnosticsHelper instance serves many callback interfaces
 * at once, and its kind field, fixed at construction, picks the branch taken in parse,
 * matchesFilter, hasValue, create, construct and map. The remaining overrides either return fixed
 * values or log ProfileInstaller codes under their constant names.
 */
package app.diagnostics

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cell.CellFilterSource
import app.checks.ValueCheck
import app.cleanup.ScopedJobsViewModel
import com.google.firebase.FirebaseApp
import app.core.Conversions
import app.database.SqlProgram as SqlStatement
import app.entries.EntryKey
import app.events.TimedEntries
import app.events.TimedEntry
import androidx.activity.OnBackPressedCallback
import app.filter.EntryFilter
import app.format.Serializers
import app.location.LocationFix
import app.location.ValueParser
import app.panel.ActivitySolsaDexSummaryBinding
import app.panel.RemoteRepository
import androidx.profileinstaller.ProfileInstaller
import app.results.ResultHolder
import app.scan.ScanPair
import com.google.firebase.sessions.SessionGenerator
import app.settings.SettingsData
import app.settings.SettingsFlags
import app.settings.SettingsParser
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.time.ElapsedTime
import androidx.navigation.NavType
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavDestination
import app.util.ItemFilter
import app.util.Mapper
import app.view.ContentSpec
import positioning.AccessPoint
import positioning.Density as PointSource
import com.google.gson.internal.ObjectConstructor
import logging.EventMapper
import logging.EventPayloads
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID

/**
 * Implements several small callback interfaces at once; [kind] selects the behavior
 * of the methods that differ per use.
 */
class DiagnosticsHelper()
    : EventMapper, RemoteRepository, ProfileInstaller.DiagnosticsCallback,
    Continuation<Any?, Any?>, SettingsParser, EntryFilter, ValueCheck,
        ObjectConstructor<Any>, ValueParser, ItemFilter, ViewModelProvider.Factory {

    companion object {
        @JvmField
        var instance: DiagnosticsHelper? = null

        /**
         * Returns true if [current] equals [s], or if [current] is wrapped in one outer pair of
         * parentheses and its trimmed inner text equals [s].
         */
        @JvmStatic
        fun matchesWithParens(current: String, s: String?): Boolean {
            // A direct match returns at once, so an unwrapped string never reaches the parenthesis
            // scan.
            if (current == s) {
                return true
            }

            val length = current.length
            if (length == 0) {
                return false
            }

            // Stays true only until the first character has been checked; that first character is
            // the only one required to be '('.
            var empty = true

            // The first character must open a parenthesis that is only closed by the last character.
            var depth = 0
            // Tracks nesting depth. For "((a))" the depth runs 1, 2, 2, 1, 0 and reaches zero only
            // at the last index, so the outer pair wraps everything.
            for (i in 0 until length) {
                val c = current[i]
                if (empty && c != '(') {
                    return false
                }
                empty = false
                if (c == '(') {
                    depth++
                } else if (c == ')') {
                    depth--
                    if (depth == 0) {
                        if (i != length - 1) {
                            return false
                        }
                    }
                } else {
                    continue
                }
            }

            // Catches unbalanced input such as "((a)", which ends with depth 1.
            if (depth != 0) {
                return false
            }

            // Compare the trimmed text between the outer parentheses
            return current.substring(1, current.length - 1).trim() == s
        }

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            // FirebaseApp.getInstance() returns the default app and throws IllegalStateException
            // if it has not been initialized. The SessionGenerator component is then looked up
            // from that app and cast.
            return FirebaseApp.getInstance().get(SessionGenerator::class.java) as SessionGenerator
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun resolveTypeValue(
            value: TypedValue,
            previousType: NavType<*>?,
            typeValue: NavType<*>,
            typeName: String,
            source: String
        ): NavType<*> {

            // Uses identity (===), not equals. A null previous type adopts typeValue, and the same
            // instance passes through, so the first type seen fixes the type for later values.
            return if (previousType == null || previousType === typeValue) {
                return previousType ?: typeValue
            } else {
                // The message reports the expected type name, the kind of value found and the raw
                // TypedValue data.
                throw XmlPullParserException("Type is " + typeName + " but found " + source + ": " + value.data)
            }
        }

        @JvmStatic
        fun bindArguments(statement: SqlStatement, args: Array<Any?>?) {
            // A null array binds nothing and leaves earlier bindings on the statement unchanged.
            if (args == null) return
            for (i in args.indices) {
                val arg = args[i]
                // SQL parameters are 1-based, so args[0] binds to index 1.
                val index = i + 1
                // Floats are widened to double, while Int, Short and Byte are widened to long.
                // Booleans are stored as 1 or 0, so true at args[2] becomes bindLong(1L, 3). Any
                // other type throws IllegalArgumentException, naming the value and its index.
                when (arg) {
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(arg, index)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(arg, index)
                    is Int -> statement.bindLong(arg.toLong(), index)
                    is Short -> statement.bindLong(arg.toLong(), index)
                    is Byte -> statement.bindLong(arg.toLong(), index)
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(if (arg) 1L else 0L, index)
                    else -> throw IllegalArgumentException(
                           "Cannot bind $arg at index $index " +
                                "Supported types: Null, ByteArray, Float, Double, " +
                                   "Long, Int, Short, Byte, String")
                }
            }
        }

        @JvmStatic
        fun restoreSavedState(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (restoredState == null) {
                // With neither bundle, the handle starts empty. With only defaults, each default
                // key is copied as it stands.
                if (defaultState == null) return SavedStateHandle()
                val state = HashMap<String, Any?>()
                for (key in defaultState.keySet()) {
                    state[key] = defaultState.get(key)
                }
                return SavedStateHandle(state)
            }
            // The class loader must be set before reading the lists so that Parcelable values
            // unmarshal with classes visible to the lifecycle library.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            restoredState.classLoader = classLoader
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists, and the value at position n belongs to the key
            // at position n. Either list missing, or a length mismatch, is rejected rather than
            // pairing entries wrongly.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val states = mutableMapOf<String, Any?>()
            for (index in keys.indices) {
                // Each key is cast to String, so a non-String key throws ClassCastException.
                states[keys[index] as String] = values[index]
            }
            return SavedStateHandle(states)
        }

        @JvmStatic
        fun createStateOwner(
            context: Context?,
            c: NavDestination?,
            arguments: Bundle?,
            state: androidx.lifecycle.Lifecycle.State,
            w: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // A fresh random UUID serves as the entry id, so two entries made for the same
            // destination still differ.
            val id = UUID.randomUUID().toString()
            // The destination must be non-null, and the !! throws NullPointerException otherwise.
            // No saved state is passed, so the entry starts without restored state.
            return NavBackStackEntry.create(context, c!!, arguments, state, w, id, null)
        }

        @JvmStatic
        fun createDefaultConfig(e_: DiagnosticsHelper) =
            SettingsData(System.currentTimeMillis() + 3600*1000, ContentSpec(8, 4, 1)
                , SettingsFlags(true, false, false), 10.0,
                1.2, 60)
    }

    @JvmField
    var kind: Int = 11

    constructor(i: Int) : this() {
        this.kind = i
    }

    constructor(i: Int, j: Int) : this() {
        // Only 6, 13–21 and 23–29 are kept; everything else becomes 5. For example, (22, 0) yields
        // kind 5, so the kind-22 branch of hasValue is reachable only through the one-argument
        // constructor.
        when(i) {
            6 -> this.kind = 6
            in 13..21 -> this.kind = i
            in 23..29 -> this.kind = i
            else -> this.kind = 5
        }
    }

    override fun parse(json: String): Any {
        return when(this.kind) {
            // Kind 20 returns the text unchanged. Every other kind returns a boxed Float and
            // throws NumberFormatException when the text is not a number.
            20 -> json
            else -> java.lang.Float.valueOf(json)
        }
    }

    override fun matchesFilter(ui: Any?): Boolean {
        return when(this.kind) {
            // Each branch casts ui to the type it expects, so a mismatched object throws
            // ClassCastException rather than returning false.
            6 -> (ui as OnBackPressedCallback).isEnabled
            // True only when the map holds an entry under EntryKey.MAIN and that entry is active;
            // a missing entry gives false.
            7 -> ((ui as Map<*, *>)[EntryKey.MAIN] as TimedEntry?).let { p
                -> p != null && p.active
            }
            else -> !TimedEntries.defaultFilter.matchesFilter(ui as TimedEntry)
        }
    }

    override fun hasValue(ui: Any?): Boolean {
        return when(this.kind) {
            // Kind 22 tests for a non-null result value. Every other kind asks the
            // CellFilterSource whether it is ready.
            22 -> (ui as ResultHolder).value != null
            else -> (ui as CellFilterSource).isReady()
        }
    }

    override fun then(r: Task<Any?>): Any? {
        // A failed task is only logged with its exception. Both paths return null, so callers
        // chained on this continuation get no result.
        if (!r.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", r.getException())
            return (null as Any?)
        }
        return null
    }

    /**
     * The JSON is not read; every call returns fresh defaults, with the one-hour expiry measured
     * from the time of the call.
     */
    override fun parseSettings(e_: DiagnosticsHelper, jsonObject: JSONObject) = createDefaultConfig(e_)

    override fun <T : ViewModel> create(c1: Class<T>): T {
        // The cast to T is unchecked, so a requested class that does not match the kind's
        // ViewModel fails with ClassCastException in the caller.
        return when(this.kind) {
            0 -> ScopedJobsViewModel()
            else -> NavControllerViewModels.create()
        } as T
    }

    override fun shouldRetain(v: ActivitySolsaDexSummaryBinding) = false

    /** The same test as [hasValue], for callers that filter items. */
    override fun matches(item: Any?): Boolean = hasValue(item)

    fun resolveSpec(b: Mapper?, p: ScanPair, z: Boolean): ScanPair? {
        return null
    }

    fun applyValues(f1: Float, f2: Float, f3: Float, t: ActivityListener) {
        t.update(f1, 0.0f)
    }

    fun reset() {
    }

    override fun construct(): Any = when(this.kind) {
        // TreeSet and TreeMap order by natural ordering, so elements or keys added later must be
        // mutually Comparable.
        17 -> TreeSet<Any?>()
        18 -> ArrayList<Any?>()
        else -> TreeMap<Any?, Any?>()
    }

    override fun setSelected(v: ActivitySolsaDexSummaryBinding, selected: Boolean) {
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Unknown codes map to an empty string but are still logged. The data argument is not
        // read.
        val msg: String = when (code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", msg)
    }

    override fun onResultReceived(i1: Int, o1: Any?) {
        val msg: String = when (i1) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the three failure results are logged at error level with o1 as the cause. o1 must
        // then be a Throwable or null, or the cast throws.
        when (i1) {
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND, ProfileInstaller.RESULT_IO_EXCEPTION, ProfileInstaller.RESULT_PARSE_EXCEPTION -> Log.e("ProfileInstaller", msg, o1 as Throwable?)
            else -> Log.d("ProfileInstaller", msg)
        }
    }

    override fun map(
        o1: Any?,
        l: Long?,
        today: ElapsedTime?,
        ): LinkedHashMap<String, Any?>? {
        // Kind 2 serializes an AccessPoint; every other kind serializes a LocationFix. In both
        // branches a null input returns null.
        if (this.kind != 2) {
            val fix = o1 as LocationFix? ?: return null
            // LinkedHashMap keeps insertion order, so the base fields come first, then the keys in
            // the order they are put below.
            val map = LinkedHashMap<String, Any?>()
            EventPayloads.addBaseFields(fix, map, l, today)
            var source: String? = null
            val provider = fix.provider
            if (provider != null) {
                val subProvider = fix.label
                // Joins provider and label with an underscore, so provider "net" with label "a"
                // gives "net_a". The result is stored only near the end of the map, after "ncell".
                source = if (subProvider != null) String.format("%s_%s", provider, subProvider) else provider
            }
            // Each optional field is written only when present, so absent values leave out the key
            // entirely rather than storing null.
            if (fix.hasTime()) {
                map["timestamp"] = Conversions.formatTimestamp(fix.getTime())
            }
            if (fix.latitude != null) {
                map["latitude"] = fix.getLatitude()
            }
            if (fix.longitude != null) {
                map["longitude"] = fix.getLongitude()
            }
            if (fix.accuracy != null) {
                map["accuracy"] = fix.getAccuracy()
            }
            if (fix.satelliteCount != null) {
                map["nsat"] = fix.getSatelliteCount()
            }
            if (fix.apCount != null) {
                map["nap"] = fix.getApCount()
            }
            if (fix.cellCount != null) {
                map["ncell"] = fix.getCellCount()
            }
            if (source != null) {
                map["source"] = source
            }
            // Written only when true; consumers must treat a missing key as false.
            if (fix.smoothed) {
                map["smoothed"] = true
            }
            if (fix.hasAltitude()) {
                map["altitude"] = fix.getAltitude()
            }
            if (fix.hasAltitudeAccuracy()) {
                map["altitudeError"] = fix.getAltitudeAccuracy()
            }
            val agl = fix.aglHeight
            if (agl != null) {
                map["agl"] = agl
            }
            val aglError = fix.aglAccuracy
            if (aglError != null) {
                map["aglError"] = aglError
            }
            if (fix.hasSpeed()) {
                map["speed"] = fix.getSpeed()
            }
            val speedError = fix.speedAccuracy
            if (speedError != null) {
                map["speedError"] = speedError
            }
            if (fix.hasBearing()) {
                map["bearing"] = fix.getBearing()
            }
            val bearingError = fix.bearingAccuracy
            if (bearingError != null) {
                map["bearingError"] = bearingError
            }
            val remoteLookup = fix.lastAddress
            if (remoteLookup != null) {
                map["remoteLookup"] = Conversions.toMap(remoteLookup)
            }
            val timezone = fix.carrier
            if (timezone != null) {
                map["timezone"] = Conversions.toMap(timezone)
            }
            val streetAddress = fix.address
            if (streetAddress != null) {
                // Newlines are replaced with spaces so that a multi-line address is stored as one
                // line.
                map["streetAddress"] = streetAddress.toString().replace('\n', ' ')
            }
            val venue = fix.scanResult
            if (venue != null) {
                map["venue"] = Conversions.toMap(venue)
            }
            if (fix.hasExtras()) {
                map["extras"] = fix.extras
            }
            return map
        } else {
            val point = o1 as AccessPoint? ?: return null
            val map = LinkedHashMap<String, Any?>()
            // The mac, latitude, longitude and source keys are always written. The remaining keys
            // depend on the point's data.
            map["mac"] = point.location.toString()
            map["latitude"] = point.getLatitude()
            map["longitude"] = point.getLongitude()
            if (point.hasAltitude()) {
                map["altitude"] = point.getAltitude()
                // The altitude reference is written only together with an altitude, never alone.
                val altitudeReference = point.altitudeReference
                if (altitudeReference != null) {
                    map["altitudeReference"] = altitudeReference.toString()
                }
            }
            val source = point.density
            map["source"] = source.toString()
            // The extra userSource key is added only when the point's density is USER.
            if (source == PointSource.USER) {
                map["userSource"] = point.accuracy.toString()
            }
            val cfc = point.correctionFactor
            if (cfc != null) {
                map["cfc"] = cfc
            }
            val cfn = point.channelNumber
            if (cfn != null) {
                map["cfn"] = cfn
            }
            val extent = point.extent
            if (extent != null) {
                map["extent"] = extent
            }
            // Points with the flag set get rttCapable true. Their range bias is added only when it
            // is non-zero, so a zero bias and an absent bias look the same to consumers.
            if (point.userFlag) {
                map["rttCapable"] = true
                val rttRangeBias = point.bias
                if (rttRangeBias != 0.0) {
                    map["rttRangeBias"] = rttRangeBias
                }
            }
            val venue = point.rttSample
            if (venue != null) {
                map["venue"] = Serializers.venueMap(venue)
            }
            return map
        }
    }
}
