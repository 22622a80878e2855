/*
 * Wraps the vendor list under a scripts property, which is null when absent.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ScriptVendorModel(
    val scripts: VendorListModel? = null
)
