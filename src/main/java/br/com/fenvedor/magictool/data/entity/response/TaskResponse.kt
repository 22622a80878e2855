/*
 * Holds one task record and sorts its status text, matched without regard to case, into completed,
 * failed, timeout and in-progress checks.
 */
package br.com.fenvedor.magictool.data.entity.response

data class TaskResponse (
        val args: Args,
        val created_at: String,
        val label: String,
        val result: Result,
        val status: String,
        val task_id: String,
        val message: String,
        val updated_at: String,
        val state: State? = null
) {
        fun isCompleted() = status.equals("COMPLETED", true)
        fun isFailed() = status.equals("FAILED", true)
        fun isInterval() = status.equals("INTERVAL", true) || status.equals("IN PROGRESS", true)
        /**
         * Same as isInterval, but PENDING also counts as in progress.
         */
        fun isInterval2() = status.equals("INTERVAL", true) || status.equals("IN PROGRESS", true)
                || status.equals("PENDING", true)

        fun isTimeout() = status.equals("TIMEOUT", true)
}
