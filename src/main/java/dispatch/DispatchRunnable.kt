package dispatch

/**
 * Main-thread steps posted by the screens. Kind 17: a check screen got its result by push, so it
 * shows the check as finished (its result observers mark a failure when the reload fails).
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as CheckProgress).updateCheckState(2)
        }
    }
}

/** A check screen's progress: 0 waiting, 1 running, 2 finished, 3 failed. */
interface CheckProgress {
    fun updateCheckState(step: Int)
}
