/*
 * Describes one vendor by name with its models; both default to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class VendorModel(
    val name: String? = null,
    val models: List<ModelsModel>? = null
)
