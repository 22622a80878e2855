/*
 * Pairs a list of order entries with an actualDate string.
 */
package br.com.fenvedor.magictool.data.entity.response

data class OrderListResponseModel(
	val actualDate: String,
	val data: List<OrderListDataModel>
)
