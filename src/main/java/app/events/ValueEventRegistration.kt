/*
 * Listens for a database value and turns it into app-update notices on the host activity.
 * createEvent wraps the changed value in a snapshot. onDataChange copies current_version,
 * current_apk and the beta map into the activity. It then compares the beta and current versions
 * with the fixed version 3.12.102 and shows the update banner when either is newer. Equality and
 * hashing use source, host and query together, and the registration handles only event type 5.
 */
package app.events

import app.ads.ActivityHolder
import app.view.ViewUtils
import com.google.firebase.database.DataSnapshot
import app.database.DatabaseError
import com.google.firebase.database.DatabaseReference as QueryReference
import coil.Coil as ImageLoaderProvider
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.ImageLoader as ImageViewLoader
import app.query.DataEvent
import app.query.EventRequest
import app.query.QuerySpec

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel

class ValueEventRegistration(
    @JvmField val source: DatabaseRepository,
    @JvmField val host: ActivityHolder,
    @JvmField val query: QuerySpec
) : Registration() {
    /**
     * Builds a new registration with the same source and host, leaving this one unchanged.
     */
    override fun withQuery(query: QuerySpec): Registration {
        return ValueEventRegistration(source, host, query)
    }

    override fun createEvent(change: EventRequest, query: QuerySpec): DataEvent {
        val requester = query.requester
        // The snapshot's reference comes from the source and the query's requester, and the
        // snapshot holds the change's value.
        val ref = QueryReference(source, requester)
        val snapshot = DataSnapshot(ref, change.valueSource)
        return DataEvent(this, snapshot)
    }

    override fun onError(error: DatabaseError) {
    }

    override fun onDataChange(dataEvent: DataEvent) {
        // After removal, later change notices are dropped.
        if (removed.get()) return
        val snapshot = dataEvent.snapshot
        val activity = host.activity

        // The stored value is cast to a map. Keys other than the three handled below are skipped.
        for ((key, value) in snapshot.ref.store.value as Map<String, *>) {
            when (key) {
                "current_version" -> activity.userSegment = value.toString()
                "current_apk" -> activity.userCode = value.toString()
                "beta" -> {
                    // beta holds a nested map, and only its version and apk entries are read.
                    val betaMap = value as Map<String, *>
                    for ((betaKey, betaVal) in betaMap) {
                        when (betaKey) {
                            "version" -> activity.userName = betaVal.toString()
                            "apk" -> activity.userEmail = betaVal.toString()
                        }
                    }
                }
            }
        }

        // Compares the remote beta and current versions against the installed version
        val segments = "3.12.102".split(".")
        val storeMajor = segments[0].toInt()
        val storeMinor = segments[1].toInt()
        val storePatch = segments[2].toInt()

        // userName holds the beta version read above. Each version string needs at least three
        // dot-separated integers, or split and toInt throw.
        val userParts = activity.userName.split(".")
        val betaMajor = userParts[0].toInt()
        val betaMinor = userParts[1].toInt()
        val betaPatch = userParts[2].toInt()

        // True when betaMajor > 3, or betaMajor is 3 and betaMinor > 12. On 3.12, a patch above 102
        // counts only for testers, and false without a user. For example, "3.12.103" shows only to
        // testers, while "3.13.0" shows to everyone.
        val showUserBeta: Boolean = when {
            betaMajor > storeMajor || (betaMajor == storeMajor && betaMinor > storeMinor) -> true
            betaMajor == storeMajor && betaMinor == storeMinor && betaPatch > storePatch -> {
                val user = activity.viewModel.user.d() as KeyCloakUserModel?
                user?.isTester() ?: false
            }
            else -> false
        }

        // isDebugMode records whether the beta banner should show.
        activity.isDebugMode = showUserBeta

        // userSegment holds current_version from the map.
        val versionSegments = activity.userSegment.split(".")
        val versionMajor = versionSegments[0].toInt()
        val versionMinor = versionSegments[1].toInt()
        val versionPatch = versionSegments[2].toInt()
        // Parts are compared in order, major first. For example, "3.12.103" and "3.13.0" both set this.
        activity.isUserActive = versionMajor > storeMajor || (versionMajor == storeMajor &&
            (versionMinor > storeMinor || (versionMinor == storeMinor && versionPatch > storePatch)))

        // The beta banner is set first. If the current version is also newer, the block below
        // overwrites the message and number, so the current release wins.
        if (activity.isDebugMode) {
            ViewUtils.show(activity.binding.clUpdateVersion)
            activity.binding.tvUpdateMessage.text = activity.getString(R.string.new_beta_version)
            activity.binding.tvVersionNumber.text = "Versão: ${activity.userName}"
        }

        if (activity.isUserActive) {
            ViewUtils.show(activity.binding.clUpdateVersion)
            activity.binding.tvUpdateMessage.text = activity.getString(R.string.new_version_available)
            activity.binding.tvVersionNumber.text = "Versão: ${activity.userSegment}"
            // Loads the refresh drawable into the version icon with the Coil loader for the icon's
            // context.
            val icVersion = activity.binding.icVersion
            val imageLoader = ImageLoaderProvider.get(icVersion.context)
            val imageRequest = ImageRequestBuilder(icVersion.context)
            imageRequest.data = R.drawable.ic_refresh
            ImageViewLoader.load(imageRequest, icVersion, imageLoader)
        }
    }

    override fun getQuery(): QuerySpec {
        return query
    }

    override fun equals(other: Any?): Boolean {
        // All three fields must match, which keeps equals consistent with hashCode.
        return (other is ValueEventRegistration) && other.host == host && other.source == source && other.query == query
    }

    /**
     * Compares by host alone, whatever the source and query.
     */
    override fun isSameHost(reg: Registration): Boolean {
        return reg is ValueEventRegistration && reg.host == host
    }

    override fun isSupportedEvent(event: Int): Boolean {
        // Only event type 5 reaches this registration.
        return event == 5
    }

    override fun hashCode(): Int {
        // Computes query + 31 × (source + 31 × host). For example, hashes 1, 2 and 3 for query,
        // source and host give 1 + 31 × (2 + 93) = 2946.
        return (query.hashCode() + (source.hashCode() + host.hashCode() * 31) * 31)
    }

    override fun toString(): String {
        return "ValueEventRegistration"
    }
}
