/*
 * Only status_action is a non-null flag. status_validation and status_execution may be null, and
 * every other field is a nullable string.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ActionsResponse(
    val status_action: Boolean,
    val slid_configured: String?,
    val slid_order_eta: String?,
    val status_validation: Boolean?,
    val msg_user: String?,
    val network_owner: String?,
    val status_execution: Boolean?,
    val date_execution: String?,
    val designador: String?,
    val ordem_eta: String?,
)
