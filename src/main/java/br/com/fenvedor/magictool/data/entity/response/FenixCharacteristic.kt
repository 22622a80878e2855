/*
 * Holds a nullable value and name, with no defaults.
 */
package br.com.fenvedor.magictool.data.entity.response

data class FenixCharacteristic(
    val value: String?,
    val name: String?
)
