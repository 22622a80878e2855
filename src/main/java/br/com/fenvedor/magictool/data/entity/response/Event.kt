/*
 * Wraps a nullable ServiceOrder, so readers must handle an event that has none.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Event(
    val serviceOrder: ServiceOrder?
)
