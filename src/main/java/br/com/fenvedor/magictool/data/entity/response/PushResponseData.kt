/*
 * Immutable holder of three strings, each of which may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class PushResponseData(
    val id_client: String?,
    val id_order: String?,
    val path: String?
)
