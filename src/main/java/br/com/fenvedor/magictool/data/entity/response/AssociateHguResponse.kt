/*
 * Pairs a date string with a nested payload; either may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AssociateHguResponse(
    val actualDate: String?,
    val data: AssociateHguResponseData?
)
