package app.log

import androidx.work.CoroutineWorker

/**
 * Throws IllegalStateException on every call without touching either argument.
 */
suspend fun workerStoreCoroutine(setup: SetupActivity, worker: CoroutineWorker) {
    throw IllegalStateException("Not implemented")
}
