package app.aldenix

import app.auth.NetworkUtils
import app.items.ItemsRef
import app.time2.delay

suspend fun ItemsRef.dnsPing() {
    // Runs three pings one second apart, and only the last latency is kept.
    for (@Suppress("UNUSED_VARIABLE") index in 0..2) {
        delay(1000)
        this.value = NetworkUtils.pingLatency("8.8.8.8")
    }
}
