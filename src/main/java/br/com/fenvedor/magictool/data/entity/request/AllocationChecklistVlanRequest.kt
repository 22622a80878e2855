package br.com.fenvedor.magictool.data.entity.request

import ze.b_2

/**
 * The property is camelCase here, with "id_fibra" passed to b_2 separately.
 */
data class AllocationChecklistVlanRequest(
	@b_2("id_fibra")
	val idFibra: String
)
