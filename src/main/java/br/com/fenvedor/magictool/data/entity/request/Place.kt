/*
 * Immutable location record whose six string fields are all required and non-null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class Place(
    val type: String,
    val city: String,
    val stateOrProvince: String,
    val telephonicArea: String,
    val cnl: String,
    val cnlAcronym: String
)
