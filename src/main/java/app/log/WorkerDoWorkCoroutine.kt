package app.log

import androidx.work.CoroutineWorker

/**
 * Runs the worker's doWork and completes its future with the result or with the thrown exception.
 */
suspend fun workerDoWorkCoroutine(worker: CoroutineWorker) {
    try {
        worker.future.set(worker.doWork())
    } catch (e: Throwable) {
        worker.future.setException(e)
    }
}
