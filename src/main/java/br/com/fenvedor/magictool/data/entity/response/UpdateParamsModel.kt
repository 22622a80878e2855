/*
 * Pairs a non-nullable boolean result with an optional message text.
 */
package br.com.fenvedor.magictool.data.entity.response

data class UpdateParamsModel(
    val msg: String?,
    val result : Boolean
)
