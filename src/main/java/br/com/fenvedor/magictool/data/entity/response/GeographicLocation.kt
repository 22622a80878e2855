/*
 * Wraps a nullable list of Geometry entries, each holding a coordinate system and X/Y strings.
 */
package br.com.fenvedor.magictool.data.entity.response

data class GeographicLocation(
    val geometry: List<Geometry>?
)
