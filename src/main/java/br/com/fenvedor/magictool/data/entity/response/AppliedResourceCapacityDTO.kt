/*
 * Pairs a capacity amount with its resource list; both default to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class AppliedResourceCapacityDTO(
    val appliedCapacityAmount: String? = null,
    val resource: List<ResourceDTO>? = null
)
