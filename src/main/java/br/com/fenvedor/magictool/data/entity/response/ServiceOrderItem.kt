/*
 * One order item: action, id and service, each defaulting to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ServiceOrderItem(
    val action: String? = null,
    val id: String? = null,
    val service: FenixService? = null
)
