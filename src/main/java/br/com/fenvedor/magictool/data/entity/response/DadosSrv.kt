/*
 * Carries one boolean flag per service area and has no behaviour of its own.
 */
package br.com.fenvedor.magictool.data.entity.response

data class DadosSrv(
    val firmware: Boolean,
    val internet: Boolean,
    val iptv: Boolean,
    val lan: Boolean,
    val voip: Boolean,
    val wifi: Boolean
)
