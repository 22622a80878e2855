/*
 * Carries the same six fields as ExecCertDiscoverRequestModel, plus the phone's MAC and an integer
 * id.
 */
package br.com.fenvedor.magictool.data.entity.request

data class GetInfoCardRequestModel(
    val firmware: String,
    val passwordHgu: String,
    val ipHgu: String,
    val model: String,
    val speed: String,
    val macHgu: String,
    val macPhone: String,
    val id: Int
)
