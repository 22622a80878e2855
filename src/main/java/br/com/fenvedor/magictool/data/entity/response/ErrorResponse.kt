/*
 * Error body with a nullable message and a nullable list of causes, so callers must handle either
 * one being absent.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ErrorResponse (
    val msg: String?,
    val cause: List<ErrorCauseDetailResponse>?
) : Serializable
