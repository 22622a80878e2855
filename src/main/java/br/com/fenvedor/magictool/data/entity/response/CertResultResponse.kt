/*
 * Immutable holder of three nullable strings: process_id, protocol and approval.
 */
package br.com.fenvedor.magictool.data.entity.response

data class CertResultResponse(
    val process_id: String?,
    val protocol: String?,
    val approval: String?
)
