/*
 * Models the result of configuring a slid, with every field nullable and defaulting to null so
 * callers may supply any subset.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ConfigureSlidResponseModel(
    val designador: String? = null,
    val ordem_eta: String? = null,
    val status_action: Boolean? = null,
    val msg_user: String? = null,
    val network_owner: String? = null,
    val status_execution: Boolean? = null,
    val date_execution: String? = null
)
