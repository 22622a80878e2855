/*
 * Holds 17 nullable fields with no defaults, so every value must be passed even when null; dates
 * and state stay raw strings, and place nests an UrbanPropertyAddress.
 */
package br.com.fenvedor.magictool.data.entity.response

data class FacilitiesResponseModel(
    val schemaLocation: String?,
    val type: String?,
    val category: String?,
    val description: String?,
    val hasStarted: Boolean?,
    val href: String?,
    val id: String?,
    val isServiceEnabled: Boolean?,
    val isStateful: Boolean?,
    val name: String?,
    val place: UrbanPropertyAddress?,
    val serviceCharacteristic: List<ServiceCharacteristic>?,
    val serviceSpecification: ServiceSpecification?,
    val serviceType: String?,
    val startDate: String?,
    val startMode: String?,
    val state: String?
)
