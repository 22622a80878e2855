/*
 * Carries two status strings that are each checked against "OK".
 */
package br.com.fenvedor.magictool.data.entity.response

data class StatusResponse(
    val database: String?,
    val eta: String?,
) {
    /**
     * Null becomes empty, so "ok" passes and null fails.
     */
    fun etaIsSuccess(): Boolean {
        return (eta ?: "").uppercase() == "OK"
    }

    fun magicIsSuccess(): Boolean {
        return (database ?: "").uppercase() == "OK"
    }
}
