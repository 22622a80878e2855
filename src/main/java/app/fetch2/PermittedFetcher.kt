package app.fetch2

import app.auth2.ActivityActionLambda
import coil.request.Options
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Runs the load while holding a permit of [semaphore]; the load itself is interruptible
 * when the calling coroutine is cancelled.
 */
class PermittedFetcher(
    val source: ImageSource,
    val context: Options,
    val semaphore: Semaphore,
    val holder: ExifOrientationPolicy
) : Decoder {
    /**
     * The permit is held for the whole blocking load and released when it returns or throws.
     * Cancelling the coroutine interrupts the thread running the load.
     */
    override suspend fun decode(): DecodeResult = semaphore.withPermit {
        runInterruptible(block = ActivityActionLambda(28, this)) as DecodeResult
    }
}
