/*
 * Holds one order from the order list, with its tasks looked up by task type.
 */
package br.com.fenvedor.magictool.data.entity.response

import br.com.fenvedor.magictool.data.entity.request.TaskType

data class OrderListDataModel(
	val _id: String,
	val created_at: String,
	val event: String,
	val id_vantive: Int?,
	val designador: String?,
	val product: String,
	val status: String,
	val tasks: List<OrderDetailConfigResult>?,
	val updated_at: String,
	val username: String
) {
	/**
	 * Null when tasks is null or no task matches; the first matching task wins.
	 */
	fun getStatus(taskType: TaskType): String? {
		return tasks?.firstOrNull { it.taskType == taskType.value }?.status
	}
}
