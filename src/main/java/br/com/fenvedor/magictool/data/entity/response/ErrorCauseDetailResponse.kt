/*
 * Holds one nullable error-cause detail; it is Serializable so an ErrorResponse that lists it can
 * be serialized too.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ErrorCauseDetailResponse(
    val detail: String?
) : Serializable
