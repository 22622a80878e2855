/*
 * Holds error details; every field, including the nested ErrorResponse, may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class BaseErrorResponse(
    val error: ErrorResponse?,
    val code: String?,
    val detail: String?,
    val message: String?,
    val title: String?,
    val status: String?
)
