/*
 * Groups a category, id, characteristic list and specification; every field defaults to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class FenixService(
    val category: String? = null,
    val id: String? = null,
    val serviceCharacteristic: List<FenixServiceCharacteristic>? = null,
    val serviceSpecification: ServiceSpecification? = null
)
