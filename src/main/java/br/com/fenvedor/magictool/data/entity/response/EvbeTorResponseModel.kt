/*
 * Top-level response wrapper with a date, optional errors and the EvbeTorDataModel payload, all
 * nullable.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class EvbeTorResponseModel(
    val actualDate: String?,
    val errors: ErrorResponse?,
    val data: EvbeTorDataModel?
): Serializable
