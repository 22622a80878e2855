/*
 * Immutable response record whose fourteen fields are all nullable and default to null, so any
 * subset can be supplied.
 */
package br.com.fenvedor.magictool.data.entity.response

/**
 * Only bandwidth and cvlan are Int; copy and equality cover every field.
 */
data class SWTGeralData(
    val bandwidth: Int?=null,
    val cliente: String?=null,
    val createdAt: String?=null,
    val cvlan: Int?=null,
    val hostnameSwa: String?=null,
    val hostnameSwt: String?=null,
    val id: String?=null,
    val ipGerenciaGateway: String?=null,
    val ipGerenciaSwa: String?=null,
    val ipGerenciaSwt: String?=null,
    val portaSwa: String?=null,
    val prefixRedeGerencia: String?=null,
    val updated_at: String?=null,
    val vlanGerencia: String?=null
)
