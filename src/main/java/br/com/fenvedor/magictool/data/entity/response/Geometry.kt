/*
 * Holds a coordinate system name with X and Y coordinates, all kept as unparsed nullable strings.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Geometry(
    val coordinateSystem: String?,
    val coordinateX: String?,
    val coordinateY: String?
)
