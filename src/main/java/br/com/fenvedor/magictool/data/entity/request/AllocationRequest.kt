/*
 * Holds state, type, place and characteristic lists; only realocation_reason can be reassigned.
 */
package br.com.fenvedor.magictool.data.entity.request

data class AllocationRequest(
	val state: String,
	var realocation_reason: String,
	val type: String,
	val place: List<Place>,
	val characteristic: List<Characteristic>
)
