/*
 * Same two fields as PsaRequest, but here both are required and non-null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ReenvioRequest(
    val designador: String,
    val bss_system: String
)
