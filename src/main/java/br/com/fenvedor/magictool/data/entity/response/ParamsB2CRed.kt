package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * lte is the inclusive upper RSSI bound of the red band.
 */
data class ParamsB2CRed(
    val lte: Int,
    val msg: String
) : Serializable
