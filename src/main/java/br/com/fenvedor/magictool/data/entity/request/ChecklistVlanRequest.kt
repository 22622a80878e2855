/*
 * Holds two required strings; id_fibra has no SerializedName annotation, unlike idFibra in
 * AllocationChecklistVlanRequest.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ChecklistVlanRequest(
	val sncliente: String,
	val id_fibra: String
)
