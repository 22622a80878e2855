package backend

import api.KeycloakAuthApi
import app.auth.AppPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper

/**
 * The backend stand-in for one test, with the app pointed at it and, when given, the data of [seed] (a file
 * under src/test/resources/backend); afterwards the server and the app's Koin are stopped.
 */
open class LocalBackend(private val seed: String? = null) : ExternalResource() {
    lateinit var backend: BackendServer
        private set

    override fun before() {
        if (seed != null) System.setProperty(BackendServer.SEED_PROPERTY, "src/test/resources/backend/$seed")
        backend = BackendServer.start(0)
        System.setProperty("magictool.backend.url", backend.url())
    }

    override fun after() {
        GlobalContext.stopKoin()
        System.clearProperty("magictool.backend.url")
        if (seed != null) System.clearProperty(BackendServer.SEED_PROPERTY)
        backend.stop()
    }
}

/** The same, and signed in (the token stored as the sign-in screen stores it). */
class SignedInBackend(seed: String? = null) : LocalBackend(seed) {
    override fun before() {
        super.before()
        val koin = GlobalContext.get()
        val token = runBlocking { koin.get<KeycloakAuthApi>().requestTokenByPassword("senha", "tecnico", "mobile", "password") }
        koin.get<AppPreferences>().prefs.edit().putString("key_cloak_token", Gson().toJson(token)).commit()
    }

    /** Waits until the server keeps the order's task in [status] (an earlier report may arrive first). */
    fun awaitTask(id: String, type: String, status: String) = awaitOrder(id) { order ->
        order.getAsJsonArray("tasks")?.map { it.asJsonObject }?.firstOrNull { it.get("taskType")?.asString == type }
            ?.get("status")?.asString?.takeIf { it.contains(status) }
    }

    /** What [read] finds in the order (tracking/iat/{id}) as the server keeps it, once it is there. */
    fun <T> awaitOrder(id: String, read: (JsonObject) -> T?): T {
        val token = JsonParser.parseString(
            GlobalContext.get().get<AppPreferences>().prefs.getString("key_cloak_token", null)
        ).asJsonObject.get("access_token").asString
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val order = OkHttpClient().newCall(
                Request.Builder().url(System.getProperty("magictool.backend.url") + "/api/sys/v1/tracking/iat/$id")
                    .header("Authorization", "Bearer $token").build()
            ).execute().body!!.string()
            JsonParser.parseString(order).asJsonObject.getAsJsonObject("data")?.let(read)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("order $id never reached the server in that state")
    }
}
