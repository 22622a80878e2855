package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * Java serialization of this class also requires ExceptLanbevan to be Serializable. Every field may
 * be null.
 */
data class B2CScript(
    val pulling_checklist: Int?,
    val pulling_lanbevan: Int?,
    val network_checklist: List<String>?,
    val except_lanbevan: List<ExceptLanbevan>?): Serializable
