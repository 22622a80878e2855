/*
 * Immutable step record where only enable is non-nullable; metadata, actions and is_dynamic
 * default to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class CertStepsResponse(
    val id: Int?,
    val cert_type: String?,
    val seq: Int?,
    val enable: Boolean,
    val alias: String?,
    val metadata: Metadata? = null,
    val actions: List<Action>?=null,
    val is_dynamic: Boolean?=null
)
