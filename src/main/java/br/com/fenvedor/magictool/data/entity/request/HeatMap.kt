/*
 * Holds one optional string field that defaults to null when omitted.
 */
package br.com.fenvedor.magictool.data.entity.request

data class HeatMap(
    val figure1: String? = null
)
