/*
 * Carries six required strings, among them the HGU firmware, password, IP and MAC.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ExecCertDiscoverRequestModel(
    val firmware: String,
    val passwordHgu: String,
    val ipHgu: String,
    val model: String,
    val speed: String,
    val macHgu: String
)
