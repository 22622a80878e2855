/*
 * Place attributes like city, state and telephonic area; each field defaults to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class PlaceDTO(
    val type: String? = null,
    val city: String? = null,
    val stateOrProvince: String? = null,
    val telephonicArea: String? = null,
    val cnl: String? = null,
    val cnlAcronym: String? = null,
)
