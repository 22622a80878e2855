/*
 * Carries nine optional text values such as client, VLANs, IP, gateway, IP range, port and
 * switches; any of them may be null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Attributes(
    val cliente: String?,
    val cvlan: String?,
    val ip: String?,
    val gerenciaVLAN: String?,
    val ipGatewaySwa: String?,
    val rangeIp: String?,
    val porta: String?,
    val swa: String?,
    val swt: String?
)
