/*
 * One heat-map band: HeatMap shows msg when a signal is at or above gte.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ParamsB2CGreen(
  val gte: Int,
  val msg: String
) : Serializable
