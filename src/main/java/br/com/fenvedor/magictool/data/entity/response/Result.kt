/*
 * Wraps a single error string that may be null, so callers must check for null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Result(
    val error: String?
)
