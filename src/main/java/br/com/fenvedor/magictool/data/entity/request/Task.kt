/*
 * Records a task in which only status is required, kept as a plain string rather than a Status,
 * while all other fields default to null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class Task(
    val id_result: String? = null,
    val subtask: String? = null,
    val status: String,
    val taskType: String? = null,
    val description: String? = null,
    val result: TaskResultModel? = null
)
