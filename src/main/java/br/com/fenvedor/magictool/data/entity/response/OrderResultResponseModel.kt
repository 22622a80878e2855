/*
 * Wraps one order result; both fields may be null when absent.
 */
package br.com.fenvedor.magictool.data.entity.response

data class OrderResultResponseModel(
	val actualDate: String?,
	val data: OrderDetailResult?
)
