package app.analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The heat map's usage events, sent to Firebase Analytics. Until a Firebase app is set up
 * (CustomApplication does it) nothing is sent.
 */
class Analytics private constructor() {

    /** Sends the events; origin and the last flag are kept for the callers' form and not used. */
    @JvmField
    val client = Client()

    class Client {
        fun logEvent(origin: String?, name: String, params: Bundle?, immediate: Boolean) = logEvent(name, params)

        fun logEvent(name: String, params: Bundle?) {
            val analytics = try {
                FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
            } catch (e: IllegalStateException) {
                null
            }
            analytics?.logEvent(name, params)
        }
    }

    companion object {
        private val INSTANCE = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE

        @JvmStatic
        fun instance(): Analytics = INSTANCE

        /** The event sender itself. */
        @JvmStatic
        fun get(): Client = INSTANCE.client
    }
}
