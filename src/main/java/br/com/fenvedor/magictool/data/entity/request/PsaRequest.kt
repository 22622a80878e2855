/*
 * Pairs a designador with a bss_system value; either may be null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class PsaRequest(
    val designador: String?,
    val bss_system: String?
)
