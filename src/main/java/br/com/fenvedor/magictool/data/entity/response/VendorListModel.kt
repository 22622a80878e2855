/*
 * Wraps an optional list of vendors that defaults to null, not empty.
 */
package br.com.fenvedor.magictool.data.entity.response

data class VendorListModel(
    val vendor: List<VendorModel>? = null
)
