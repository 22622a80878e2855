/*
 * Wraps a single required task identifier string received as a response entity.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ChecklistVlan(
    val task_id: String
)
