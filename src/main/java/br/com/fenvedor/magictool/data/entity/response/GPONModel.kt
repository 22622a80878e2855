/*
 * Serializable OLT/ONT record in which oltCartao, oltPorta and oltIdCliente are nullable Ints and
 * all other fields are nullable Strings.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class GPONModel(
    val idModeloOlt: String?,
    val idModeloOltBackup: String?,
    val idOnt: String?,
    val olt: String?,
    val oltCaboAlimentador: String?,
    val oltCartao: Int?,
    val oltFibraAlimentador: String?,
    val oltFibraDistribuidor: String?,
    val oltIdCliente: Int?,
    val oltPorta: Int?
) : Serializable
