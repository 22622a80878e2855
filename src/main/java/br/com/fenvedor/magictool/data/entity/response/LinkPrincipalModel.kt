/*
 * Holds one link's routing data as nullable values: client router, technology, PE interfaces, LAN,
 * WAN and loopback addresses with masks, speed and user VLAN.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization, since every property type used
 * is itself serializable.
 */
data class LinkPrincipalModel(
    val idRouterCliente: Int?,
    val routerCliente: Boolean?,
    val idSmart: String?,
    val idTecnologia: Int?,
    val idUnidadeVelocidadeLink: Int?,
    val interfacePePrincipal: String?,
    val ipLanCpe: String?,
    val ipLoopback: String?,
    val ipWanPe: String?,
    val mascaraLanCpe: String?,
    val mascaraWanPe: String?,
    val mascaraWanCpe: String?,
    val networkLanCPE: String?,
    val peBackup: String?,
    val pePrincipal: String?,
    val velocidadeLink: Int?,
    val vlanUsuario: String?
) : Serializable
