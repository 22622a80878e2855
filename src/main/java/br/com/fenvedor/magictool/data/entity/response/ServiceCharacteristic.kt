/*
 * Holds one characteristic: nullable id, name, specification value and value-type string.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ServiceCharacteristic(
    val id: String?,
    val name: String?,
    val value: JSONSpecification?,
    val valueType: String?
)
