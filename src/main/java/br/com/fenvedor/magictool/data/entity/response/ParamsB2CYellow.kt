/*
 * Serializable yellow band with gte and lte limits and its msg.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ParamsB2CYellow(
    val gte: Int,
    val lte: Int,
    val msg: String
) : Serializable
