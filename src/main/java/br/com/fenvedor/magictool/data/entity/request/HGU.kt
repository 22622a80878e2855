/*
 * Holds an HGU's model, serial, MAC address and firmware, each of which may be null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class HGU (
    val model: String?,
    val serial: String?,
    val mac_address: String?,
    val firmware: String?
)
