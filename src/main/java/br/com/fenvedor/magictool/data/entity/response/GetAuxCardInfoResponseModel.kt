/*
 * Immutable response holder pairing an integer id with its services data.
 */
package br.com.fenvedor.magictool.data.entity.response

data class GetAuxCardInfoResponseModel(
    val id: Int,
    val services: ServicesAuxCardInfo
)
