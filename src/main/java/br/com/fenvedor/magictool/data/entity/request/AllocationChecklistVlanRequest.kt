package br.com.fenvedor.magictool.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is camelCase here, with "id_fibra" passed to SerializedName separately.
 */
data class AllocationChecklistVlanRequest(
	@b_2("id_fibra")
	val idFibra: String
)
