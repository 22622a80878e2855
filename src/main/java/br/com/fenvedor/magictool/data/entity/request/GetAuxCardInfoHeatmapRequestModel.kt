/*
 * Pairs an integer id with five required strings: RSSI, rx and tx link values, BSSID and HGU IP.
 */
package br.com.fenvedor.magictool.data.entity.request

data class GetAuxCardInfoHeatmapRequestModel(
    val id: Int,
    val rssi: String,
    val rxLink: String,
    val txLink: String,
    val bssid: String,
    val ipHgu: String
)
