/*
 * Holds nullable name, speed and media text for an interface entry.
 */
package br.com.fenvedor.magictool.data.entity.response

data class InterfacesFeatures(
    val name: String?,
    val speed: String?,
    val media: String?
)
