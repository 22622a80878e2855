package br.com.fenvedor.magictool.data.entity.request

import com.google.gson.annotations.SerializedName

/**
 * The property is camelCase here, with "id_fibra" passed to SerializedName separately.
 */
data class AllocationChecklistVlanRequest(
	@SerializedName("id_fibra")
	val idFibra: String
)
