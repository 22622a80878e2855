/*
 * Plain carrier for one task record; every field is a non-null string.
 */
package br.com.fenvedor.magictool.data.entity.response

data class OrderListTaskModel(
	val action: String,
	val id_result: String,
	val source: String,
	val status: String,
	val updated_at: String,
	val username: String
)
