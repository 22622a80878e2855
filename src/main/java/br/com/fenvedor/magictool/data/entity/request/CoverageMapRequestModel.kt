/*
 * Groups the values for one coverage-map request in a data class, where only numRodada can be
 * reassigned after construction.
 */
package br.com.fenvedor.magictool.data.entity.request

data class CoverageMapRequestModel(
    val firmware: String,
    val passwordHgu: String,
    val ipHgu: String,
    val model: String,
    val speed: String,
    val macHgu: String,
    val macPhone: String,
    var numRodada: String
)
