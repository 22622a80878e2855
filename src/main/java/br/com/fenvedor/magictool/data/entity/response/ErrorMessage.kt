/*
 * Wraps a single nullable reason string; unlike its neighbours, it is not Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ErrorMessage(
    val reason: String?
)
