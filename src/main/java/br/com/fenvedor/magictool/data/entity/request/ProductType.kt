/*
 * Pairs a product type's numeric id with its name; both may be null.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ProductType(
    val idProductType: Int?,
    val productType: String?
)
