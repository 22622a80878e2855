/*
 * Holds nullable address fields, including a list of geographic locations, and derives a one-line
 * street address from them.
 */
package br.com.fenvedor.magictool.data.entity.response

data class UrbanPropertyAddress(
    val city: String?,
    val cnl: String?,
    val cnlAcronym: String?,
    val geographicLocation: List<GeographicLocation>?,
    val network_owner: String?,
    val postCode: String?,
    val stateOrProvince: String?,
    val streetCode: String?,
    val streetName: String?,
    val streetNr: String?,
    val centralOffice: String?,
    val locality: String?,
    val telephonicArea: String?,
    val microarea: String?
) {
    /**
     * A null part prints as the text null, e.g. "Main St, null".
     */
    val address: String get() = "$streetName, $streetNr"
}
