/*
 * Carries approval text, message, status and protocol id, plus a success flag derived from
 * approval.
 */
package br.com.fenvedor.magictool.data.entity.response

data class MessageStatusResponseModel(
    val approval: String?,
    val message: String?,
    val status: StatusResponse?,
    val protocol_id: String?
) {

    /**
     * Case-insensitive: "APROVADO" gives true; null or any other text gives false.
     */
    val isSuccess: Boolean
        get() = approval?.lowercase() == "aprovado"
}
