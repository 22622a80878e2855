/*
 * Holds a validation result: an optional id, process id and action list, and a status that can
 * never be null.
 */
package br.com.fenvedor.magictool.data.entity.response

import validation.ValidationStatus

data class B2BCertResponse(
    val id: Int?,
    val process_id: String?,
    val status: ValidationStatus,
    val actions: List<RemoteAction>?
)
