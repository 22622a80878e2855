/*
 * Pairs a required Order with an optional HGU; extra defaults to null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class CertRemoteRequest(
    val ordem: Order,
    val hgu: HGU?,
    val extra: Extra? = null
)
