/*
 * Describes a remote validation result; only status is declared non-null.
 */
package br.com.fenvedor.magictool.data.entity.response

import validation.ValidationStatus

data class CertRemoteResponse(
    val id: String?,
    val process_id: String?,
    val status: ValidationStatus,
    val actions: List<RemoteAction>?,
    val recommendation: String?
)
