package app.aldenix

import app.auth.NetworkUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun Ref.ObjectRef<String>.dnsPing() {
    // Runs three pings one second apart, and only the last latency is kept. The setting magictool.dns.address
    // points them at another host (a run here: this machine).
    for (@Suppress("UNUSED_VARIABLE") index in 0..2) {
        delay(1000)
        this.element = NetworkUtils.pingLatency(System.getProperty("magictool.dns.address", "8.8.8.8"))
    }
}
